/*
 * Loads repair-form data and submits a fault report with an image through OkGo. RequestData,
 * RequestDataType and RequestDataStop all post the same token-only JSON to toFaultRepair and
 * receive a RepairFrgBean. They differ only in routing the reply to showBean, RspType or RspStop,
 * and the last two echo groupPosition. requestUpImage instead sends form fields and one image file
 * to faultRepair. In every callback, result 0 means success, other results go to onFailed with
 * strError, and request errors go to the no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.RepairFrgBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RepairFrgInteractorIml implements RepairFrgInteractor {
    @Override
    public void RequestData(String token, final RepairFrgInteractorListener listener) {

        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        JSONObject jsonObject = new JSONObject(map);
        String url ="https://api.service.example:8893/app/toFaultRepair";
        OkGo.<RepairFrgBean>post(url).upJson(jsonObject).execute(new JsonCallback<RepairFrgBean>() {
            @Override
            public void onSuccess(Response<RepairFrgBean> response) {
                RepairFrgBean bean= response.body();
                // A null body reaches none of the listener methods.
                if (bean!=null){
                    if (bean.result ==0){
                        listener.showBean(bean);
                    }else {
                        listener.onFailed(bean.result, bean.strError);
                    }
                }
            }

            @Override
            public void onError(Response<RepairFrgBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void RequestDataType(String token,final int  groupPosition, final RepairFrgInteractorListener listener) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        JSONObject jsonObject = new JSONObject(map);
        // Same endpoint and body as RequestData, so the server sees identical requests; only the
        // client-side callback differs.
        String url ="https://api.service.example:8893/app/toFaultRepair";
        OkGo.<RepairFrgBean>post(url).upJson(jsonObject).execute(new JsonCallback<RepairFrgBean>() {
            @Override
            public void onSuccess(Response<RepairFrgBean> response) {
                RepairFrgBean bean= response.body();
                if (bean!=null){
                    if (bean.result ==0){
                        listener.RspType(bean,groupPosition);
                    }else {
                        listener.onFailed(bean.result, bean.strError);
                    }
                }
            }

            @Override
            public void onError(Response<RepairFrgBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void RequestDataStop(String token, final int groupPosition, final RepairFrgInteractorListener listener) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        JSONObject jsonObject = new JSONObject(map);
        String url ="https://api.service.example:8893/app/toFaultRepair";
        OkGo.<RepairFrgBean>post(url).upJson(jsonObject).execute(new JsonCallback<RepairFrgBean>() {
            @Override
            public void onSuccess(Response<RepairFrgBean> response) {
                RepairFrgBean bean= response.body();
                if (bean!=null){
                    if (bean.result ==0){
                        listener.RspStop(bean,groupPosition);
                    }else {
                        listener.onFailed(bean.result, bean.strError);
                    }
                }
            }

            @Override
            public void onError(Response<RepairFrgBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void requestUpImage(String token, int parkingId, int faultTypeId, String faultdesc, String mobile, String filePath, final RepairFrgInteractorListener listener) {
        // The single path is wrapped in a list to pass it to addFileParams. A null filePath makes
        // new File throw NullPointerException before any request is built, and whether the file
        // exists is not checked here.
        List<File> file = new ArrayList<>();
        file.add(new File(filePath));
        String url ="https://api.service.example:8893/app/faultRepair";
        // Form params with a file part are sent rather than a JSON body. The int ids go as form
        // values, and the image goes under the key "imageFile".
        OkGo.<LzyResponse>post(url)
                .params("token", token)
                .params("parkingId", parkingId)
                .params("faultTypeId", faultTypeId)
                .params("faultdesc", faultdesc)
                .params("mobile", mobile)
                .addFileParams("imageFile", file)
                .execute(new JsonCallback<LzyResponse>() {

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LzyResponse lzyResponse= response.body();
                        if (lzyResponse!=null){
                            if (lzyResponse.result ==0){
                                // Only the result code is checked; the listener gets onSuccess
                                // without the body.
                                listener.onSuccess();
                            }else {
                                listener.onFailed(lzyResponse.result, lzyResponse.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        // Shared JsonCallback error handling runs first, then the listener gets
                        // the no-argument onFailed.
                        super.onError(response);
                        listener.onFailed();
                    }
                });
    }
}
