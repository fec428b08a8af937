/*
 * Posts a score for one repair as a JSON body through OkGo and reports the LzyResponse outcome. A
 * result of 0 calls onSuccess, other codes call onFailed with strError, a transport error calls
 * the no-argument onFailed, and a null body calls nothing.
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

public class ScoreInteractorIml implements ScoreInteractor {
    @Override
    public void RequestData(String token,int id,int score,int status, final ScoreInteractorListener listener) {
        // 切记，上传JSON格式数据时，key的值最好与服务器端接收JSON的bean属性名保持一致
        Map<String, Object> params = new HashMap<>(); // 当然也可以通过定义一个Bean，来传递参数
        // The id argument goes out under the key repairInfoId, so callers must pass a repair's id
        // here.
        params.put("repairInfoId", id);
        params.put("score", score);
        // score and status are passed through unchanged as JSON numbers. No range is checked on
        // this side.
        params.put("status", status);
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);

        PostRequest<LzyResponse> request = OkGo.<LzyResponse>post("https://api.example:8893/app/afterSalesScore")
                .upJson(jsonObject);
        request.execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                LzyResponse lzyResponse = response.body();
                if (lzyResponse != null) {
                    int result = lzyResponse.result;
                    if (result == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result, lzyResponse.strError);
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
