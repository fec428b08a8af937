/*
 * Posts the token, a repair record id and a solve description as JSON to the faultSolve endpoint
 * and maps the reply onto the listener. Result 0 gives onSuccess, any other result gives onFailed
 * with the server's code and strError, and a request error gives the no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.LzyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MaintainYouselfInteractorIml implements MaintainYouselfInteractor {
    @Override
    public void RequestData(String token, String solveDesc,int repairInfoId, final MaintainYouselfInteractorListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("repairInfoId", repairInfoId);
        params.put("solveDesc",solveDesc);
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);
        String url = "https://api.service.example:8893/app/faultSolve";
        OkGo.<LzyResponse>post(url)
                .upJson(jsonObject).execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                LzyResponse bean = response.body();
                // A null body ends the callback without telling the listener anything.
                if (bean != null) {
                    if (bean.result == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(bean.result, bean.strError);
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
