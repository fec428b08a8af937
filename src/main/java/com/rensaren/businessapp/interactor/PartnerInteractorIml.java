/*
 * Posts mobile, name, contractNo and token as one JSON object to the cityPartnerCertification
 * endpoint. A parsed reply with result 0 is passed whole to showPartnerBean. Any other result goes
 * to onFailed with strError, and a request error goes to the no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.PartnerBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PartnerInteractorIml implements PartnerInteractor {
    @Override
    public void requestBean(String mobile, String name, String contractNo, String token, final PartnerInteractorListener listener) {
        String url = "https://api.service.example:8893/app/cityPartnerCertification";
        // All four values are Strings, so a Map<String,String> suffices. Because they share a
        // type, swapping arguments at the call site compiles but sends values under the wrong
        // keys.
        Map<String,String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("name",name);
        params.put("contractNo",contractNo);
        params.put("token",token);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<PartnerBean>post(url).upJson(jsonObject).execute(new JsonCallback<PartnerBean>() {
            @Override
            public void onSuccess(Response<PartnerBean> response) {
                PartnerBean bean = response.body();
                if (bean!=null){
                    if (bean.result==0){
                        listener.showPartnerBean(bean);
                    }else {
                        listener.onFailed(bean.result,bean.strError);
                    }
                }
            }

            @Override
            public void onError(Response<PartnerBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }
}
