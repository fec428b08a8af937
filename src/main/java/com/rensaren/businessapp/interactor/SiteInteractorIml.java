/*
 * Posts the caller's mobile, name, service code and token as a JSON body through OkGo, then hands
 * a SiteBean whose result is 0 to showSiteBean. Other codes go to onFailed with strError, a
 * transport error calls the no-argument onFailed, and a null body calls nothing.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.SiteBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SiteInteractorIml implements SiteInteractor {
    @Override
    public void requestBean(String mobile, String name, String parkingServiceCode, String token,final SiteInteractorListener listener) {
        // All four values are strings, so every field is sent as a JSON string.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("parkingServiceCode", parkingServiceCode);
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);

        PostRequest<SiteBean> request = OkGo
                .<SiteBean>post("https://api.example:8893/app/propertyCertification")
                .upJson(jsonObject);
        request.execute(new JsonCallback<SiteBean>() {
            @Override
            public void onSuccess(Response<SiteBean> response) {
                SiteBean siteBean=response.body();
                // Any non-zero code, for example 3, goes to onFailed(3, strError). The SiteBean is
                // passed on only when the code is 0.
                if (siteBean!=null){
                    int result=siteBean.result;
                    if (result==0){
                        listener.showSiteBean(siteBean);
                    }else {
                        listener.onFailed(result,siteBean.strError);
                    }
                }
            }

            @Override
            public void onError(Response<SiteBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });

    }
}
