/*
 * Fetches site certification data with an asynchronous OkGo POST whose JSON body holds only the
 * token, and parses the reply into a SiteMessageRsp. A result of 0 is passed to rsp, other codes
 * to onFailed with strError, a transport error to the no-argument onFailed, and a null body
 * reaches nothing.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.SiteMessageRsp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SiteMsgInteractorIml implements SiteMsgInteractor {
    @Override
    public void req(String token, final SiteMsgInteractorRsp rsp) {
        Map<String, Object> map = new HashMap<>();
        // The token is the only field, so the server picks the site data from the token alone.
        map.put("token", token);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<SiteMessageRsp> post = OkGo.<SiteMessageRsp>post("https://api.example:8893/af/getSiteCertificationInformation").upJson(jsonObject);
        post.execute(new JsonCallback<SiteMessageRsp>() {
            @Override
            public void onSuccess(Response<SiteMessageRsp> response) {
                SiteMessageRsp siteMessageRsp = response.body();
                if (siteMessageRsp != null) {
                    int result = siteMessageRsp.result;
                    if (result == 0) {
                        rsp.rsp(siteMessageRsp);
                    } else {
                        // This reads result from the bean again instead of using the local copy.
                        // The value is the same, since nothing changes it in between.
                        rsp.onFailed(siteMessageRsp.result, siteMessageRsp.strError);
                    }
                }
            }

            @Override
            public void onError(Response<SiteMessageRsp> response) {
                super.onError(response);
                rsp.onFailed();
            }
        });
    }
}
