/*
 * Posts the token as JSON with OkGo. Result 0 passes the parsed EarningsBean to showBean, any
 * other result passes the server code and strError to onFailed, and an OkGo error calls the
 * no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.EarningsBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Describe:收益 Iml
 */

public class EarningsInteractorIml implements EarningsInteractor {
    @Override
    public void requestData(String token, EarningsInteractorListener listener) {

        // The body has a single key, token. The request carries no tag, so it cannot be cancelled
        // by an OkGo tag.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<EarningsBean>post("https://api.example:8893/app/getMyIncome")
                .upJson(jsonObject)
                .execute(new JsonCallback<EarningsBean>() {
                    @Override
                    public void onSuccess(Response<EarningsBean> response) {
                        EarningsBean body = response.body();
                        // A null body ends the callback without calling either showBean or
                        // onFailed.
                        if (body != null) {
                            int result = body.result;
                            if (result == 0) {
                                listener.showBean(body);
                            } else {
                                listener.onFailed(result,body.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<EarningsBean> response) {
                        // The base class's error handling runs before the listener is told.
                        super.onError(response);
                        listener.onFailed();
                    }
                });
    }
}
