/*
 * Posts a repair id, a solution description and a token as one JSON body, then maps the reply.
 * Result 0 calls onSuccess, other codes call onFailed with the server text, and failed requests
 * call the no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.LzyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YouselfInteractorIml implements YouselfInteractor {

    @Override
    public void RequestData(String token, String solveDesc, int repairInfoId, final YouselfInteractorListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("repairInfoId",repairInfoId);
        params.put("solveDesc",solveDesc);
        params.put("token", token);
        // The HashMap gives no key order, which does not matter because the JSON object is read by
        // key.
        JSONObject uploadJson = new JSONObject(params);
        PostRequest<LzyResponse> postRequest = OkGo.<LzyResponse>post("https://www.app-backend.example:8893/app/cloudRepairInfo").upJson(uploadJson);
        postRequest.execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                LzyResponse rsp = response.body();
                // With a null body no listener method runs.
                if (rsp != null) {
                    if (rsp.result == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rsp.result, rsp.strError);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse> response) {
                // The shared callback handling runs before the listener is told of the failure.
                super.onError(response);
                listener.onFailed();
            }
        });
    }
}
