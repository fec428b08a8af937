/*
 * Sends three requests to the after-sale service endpoints: a paged list fetch, a status change on
 * a repair record, and an arrival notice. Each is a JSON POST through OkGo with the token in the
 * body. Every callback follows the same rule. A parsed body with result 0 goes to the listener's
 * success path. Any other result goes to onFailed with the server's code and strError. A request
 * error goes to the no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.MaintainBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MaintainInteractorIml implements MaintainInteractor {
    @Override
    public void requestData(int pageNum, String token, final MaintainInteractorListener listener) {
        // Object values let the int page number be boxed and serialized as a JSON number, so
        // pageNum 2 and token "t" become a body like {"pageNum":2,"token":"t"}. HashMap keeps no
        // key order, which a JSON object does not need.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("token", token);

        //獲取列表數據
        JSONObject jsonObject = new JSONObject(params);
        String url = "https://api.service.example:8893/app/getAfterSaleServiceList";
        OkGo.<MaintainBean>post(url)
                .upJson(jsonObject).execute(new JsonCallback<MaintainBean>() {
            @Override
            public void onSuccess(Response<MaintainBean> response) {
                MaintainBean bean = response.body();
                // A null body passes neither check, so no listener method is called for that
                // response.
                if (bean != null) {
                    if (bean.result == 0) {
                        listener.showBean(bean);
                    } else {
                        // Example: a body with result 5 reaches onFailed(5, strError), and
                        // showBean is not called.
                        listener.onFailed(bean.result, bean.strError);
                    }
                }
            }

            @Override
            public void onError(Response<MaintainBean> response) {
                // Runs the shared JsonCallback error handling first. The listener then gets the
                // no-argument onFailed, which carries no code or message.
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void requestJieDan(int repairInfoId, int status, String token, final MaintainInteractorListener listener) {
        String url = "https://api.service.example:8893/app/receiveOrder";
        Map<String, Object> params = new HashMap<>();
        params.put("repairInfoId", repairInfoId);
        params.put("token", token);
        params.put("status", status);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<LzyResponse>post(url).upJson(jsonObject).execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                LzyResponse lzyResponse = response.body();
                if (lzyResponse != null) {
                    if (lzyResponse.result == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(lzyResponse.result, lzyResponse.strError);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void requestDiDa(int repairInfoId, String token, final MaintainInteractorListener listener) {
        String url = "https://api.service.example:8893/app/arrivalSiteTime";
        Map<String, Object> params = new HashMap<>();
        params.put("repairInfoId", repairInfoId);
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<LzyResponse>post(url).upJson(jsonObject).execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                LzyResponse lzyResponse = response.body();
                if (lzyResponse != null) {
                    if (lzyResponse.result == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(lzyResponse.result, lzyResponse.strError);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }
}
