/*
 * Posts the token and feedback text as JSON with OkGo. Reply result 0 calls onSuccess, any other
 * result calls onFailed with the server code and strError, and an OkGo error calls the no-argument
 * onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.LzyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONObject;

public class FeedBackInteractorIml implements FeedBackInteractor {
    @Override
    public void reqParams(String token, String mFeedBackString,
                          FeedBackInteractorBack feedBackInteractorBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // mFeedBackString is sent under the key feedContent, next to token.
        map.put("feedContent", mFeedBackString);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<LzyResponse>post("https://api.example:8893/app/helpOrBack")
                .upJson(jsonObject)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // The reply is read as an LzyResponse, and only its result and strError
                        // fields are used.
                        LzyResponse lzyResponse = response.body();
                        if (lzyResponse.result == 0) {
                            feedBackInteractorBack.onSuccess();
                        } else {
                            feedBackInteractorBack.onFailed(lzyResponse.result,lzyResponse.strError);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        // The error path gives the listener no code or message.
                        feedBackInteractorBack.onFailed();
                    }
                });
    }
}
