/*
 * Implements RepairsMessage with three asynchronous JSON POSTs: fetching one repair's detail for
 * two stages and reporting arrival on site. Each builds a small map of token and repair id, posts
 * it through OkGo and lets a JsonCallback parse the reply. A result of 0 goes to the
 * stage-specific listener method, any other code to onFailed with the server's strError, and a
 * transport error to the no-argument onFailed. A null body calls nothing.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.RepairsDeatailBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RepairsMessageInteratcorIml implements RepairsMessage {

    @Override
    public void requestDiDa(int repairInfoId,String token,final RepairsMessageListener listener) {
        Map<String, Object> params = new HashMap<>();
        // This request uses the key repairInfoId with a capital I, while the two detail requests
        // below use repairinfoId. Each is sent as spelled.
        params.put("repairInfoId", repairInfoId);
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse> request = OkGo.<LzyResponse>post("https://api.example:8893/app/arrivalSiteTime")
                .upJson(jsonObject);
        request.execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                LzyResponse lzyResponse = response.body();
                if (lzyResponse != null) {
                    int result = lzyResponse.result;
                    // Success calls onDiDaSuccess rather than the base onSuccess, so a listener
                    // that only handles onSuccess will not notice the arrival being recorded.
                    if (result==0){
                        listener.onDiDaSuccess();
                    }else {
                        listener.onFailed(result,lzyResponse.strError);
                    }

                }
            }
            @Override
            public void onError(Response<LzyResponse> response) {
                // The base class handles the error response first, then the caller is told without
                // a code or message.
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void RequestData(String token,int repairinfoId, final RepairsMessageListener listener) {
        Map<String, Object> map=new HashMap<>();
        map.put("token",token);
        // Insertion order here does not fix field order, because a HashMap-backed JSONObject has
        // no defined key order.
        map.put("repairinfoId",repairinfoId);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<RepairsDeatailBean> request = OkGo.<RepairsDeatailBean>post("https://api.example:8893/app/getRepairDetail")
                .upJson(jsonObject);
        request.execute(new JsonCallback<RepairsDeatailBean>() {
            @Override
            public void onSuccess(Response<RepairsDeatailBean> response) {
                RepairsDeatailBean repairsBean = response.body();
                if (repairsBean != null) {
                    int result = repairsBean.result;

                    // Both detail requests hand a successful bean to the same showRepairsBean, so
                    // the listener gets the same callback for either stage.
                    if (result==0){
                        listener.showRepairsBean(repairsBean);
                    }else {
                        listener.onFailed(result,repairsBean.strError);
                    }
                }
            }
            @Override
            public void onError(Response<RepairsDeatailBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void MaintainRequestData(String token, int repairinfoId,final RepairsMessageListener listener) {
        Map<String, Object> map=new HashMap<>();
        map.put("token",token);
        map.put("repairinfoId",repairinfoId);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<RepairsDeatailBean> request = OkGo.<RepairsDeatailBean>post("https://api.example:8893/app/maintenanceProcess")
                .upJson(jsonObject);
        request.execute(new JsonCallback<RepairsDeatailBean>() {
            @Override
            public void onSuccess(Response<RepairsDeatailBean> response) {
                RepairsDeatailBean repairsBean = response.body();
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
            public void onError(Response<RepairsDeatailBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }
}
