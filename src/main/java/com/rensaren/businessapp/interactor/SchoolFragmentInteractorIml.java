/*
 * Posts the page number and token as JSON through OkGo, parses the reply into a VideoBean and
 * passes it to onResponseVideo when result is 0. Other codes go to onFailed with strError, a
 * transport error calls the no-argument onFailed, and a null body calls nothing.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.VideoBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SchoolFragmentInteractorIml implements SchoolFragmentInteractor {
    @Override
    public void requestVideoBean(int page, String token, final SchoolFragmentInteractorListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The page is sent under pageNum, the same key the repair list request uses.
        map.put("pageNum", page);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<VideoBean> request = OkGo
                .<VideoBean>post("https://api.example:8893/app/getPlayInfo")
                .upJson(jsonObject);
        request.execute(new JsonCallback<VideoBean>() {
            @Override
            public void onSuccess(Response<VideoBean> response) {
                VideoBean bean = response.body();
                // Without this check a null body would throw on the result read. With it, the
                // listener simply hears nothing.
                if (bean != null) {
                    int result = bean.result;
                    if (result == 0) {
                        listener.onResponseVideo(bean);
                    } else {
                        listener.onFailed(result, bean.strError);
                    }
                }
            }

            @Override
            public void onError(Response<VideoBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }
}
