/*
 * Implements RepairsMessage1 with three asynchronous JSON POSTs through OkGo. One fetches a repair
 * awaiting confirmation, and two submit its confirmation to the same endpoint. sureDingDan sends
 * the invoice and price values it is given and passes the reply bean to showquerenBean. bySelf
 * sends the same seven keys with invoice, invoiceNumber, servicePrice and useInvoice set to empty
 * strings, and reports only onSuccess. Across all three, a result of 0 means success, other codes
 * go to onFailed with strError, transport errors go to the no-argument onFailed, and a null body
 * calls nothing.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.QueRenBean;
import com.rensaren.businessapp.model.RepairsDetailBean1;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RepairsMessageInteratcorIml1 implements RepairsMessage1 {
    @Override
    public void RequestData(String token, int repairinfoId,final RepairsMessageListener listener) {
        Map<String, Object> map=new HashMap<>();
        map.put("token",token);
        // Sent as repairinfoId here, while both submissions use repairInfoId. Each key is posted
        // exactly as spelled.
        map.put("repairinfoId",repairinfoId);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<RepairsDetailBean1> request = OkGo.<RepairsDetailBean1>post("https://api.example:8893/app/getTobeconfirmed")
                .upJson(jsonObject);
        request.execute(new JsonCallback<RepairsDetailBean1>() {
            @Override
            public void onSuccess(Response<RepairsDetailBean1> response) {
                RepairsDetailBean1 repairsBean = response.body();
                if (repairsBean != null) {
                    int result = repairsBean.result;
                    if (result==0){
                        listener.showRepairsBean(repairsBean);
                    }else {
                        listener.onFailed(result,repairsBean.strError);
                    }

                }
            }
            @Override
            public void onError(Response<RepairsDetailBean1> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void sureDingDan(String token, int confirm, String invoice, String invoiceNumber, int repairInfoId, int servicePrice, int useInvoice,final RepairsMessageListener listener) {
        Map<String, Object> map=new HashMap<>();
        map.put("token",token);
        map.put("confirm",confirm);
        map.put("invoice",invoice);
        map.put("invoiceNumber",invoiceNumber);
        map.put("repairInfoId",repairInfoId);
        map.put("servicePrice",servicePrice);
        map.put("useInvoice",useInvoice);
        JSONObject jsonObject = new JSONObject(map);
        // This shares its endpoint with bySelf. The two differ only in the field values sent and
        // in which listener method reports success.
        PostRequest<QueRenBean> request = OkGo.<QueRenBean>post("https://api.example:8893/app/subFeedbackInfo")
                .upJson(jsonObject);
        request.execute(new JsonCallback<QueRenBean>() {
            @Override
            public void onSuccess(Response<QueRenBean> response) {
                QueRenBean queRenBean = response.body();
                if (queRenBean != null) {
                    int result = queRenBean.result;
                    if (result==0){
                        // The reply bean is passed on only here. bySelf discards it on success.
                        listener.showquerenBean(queRenBean);
                    }else {
                        listener.onFailed(result,queRenBean.strError);
                    }


                }
            }
            @Override
            public void onError(Response<QueRenBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void bySelf(String token, int confirm, int repairInfoId,final RepairsMessageListener listener) {
        Map<String, Object> map=new HashMap<>();
        map.put("token",token);
        map.put("confirm",confirm);
        // Empty strings keep all seven keys present in the body, so it has the same shape as the
        // sureDingDan request.
        map.put("invoice","");
        map.put("invoiceNumber","");
        map.put("repairInfoId",repairInfoId);
        // servicePrice and useInvoice are sent as empty JSON strings here, whereas sureDingDan
        // sends them as integers.
        map.put("servicePrice","");
        map.put("useInvoice","");
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<QueRenBean> request = OkGo.<QueRenBean>post("https://api.example:8893/app/subFeedbackInfo")
                .upJson(jsonObject);
        request.execute(new JsonCallback<QueRenBean>() {
            @Override
            public void onSuccess(Response<QueRenBean> response) {
                QueRenBean queRenBean = response.body();
                if (queRenBean != null) {
                    int result = queRenBean.result;
                    if (result==0){
                        // Only the base onSuccess is called, so showquerenBean never fires for
                        // this path.
                        listener.onSuccess();
                    }else {
                        listener.onFailed(result,queRenBean.strError);
                    }

                }
            }
            @Override
            public void onError(Response<QueRenBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }
}
