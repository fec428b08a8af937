/*
 * Queries partner data by posting only the token as JSON to the queryPartner endpoint. A reply
 * with result 0 goes whole to rsp.rsp. Any other result goes to onFailed with the code and
 * strError, and a request error goes to the no-argument onFailed. A null body triggers no
 * callback.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.PartnerMessageRsp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PartnerMsgInteractorIml implements PartnerMsgInteractor {
    @Override
    public void req(String token, final PartnerMsgInteractorRsp rsp) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        JSONObject jsonObject = new JSONObject(map);
        String url = "https://api.service.example:8893/app/queryPartner";
        OkGo.<PartnerMessageRsp>post(url).upJson(jsonObject).execute(new JsonCallback<PartnerMessageRsp>() {
            @Override
            public void onSuccess(Response<PartnerMessageRsp> response) {
                PartnerMessageRsp partnerMessageRsp = response.body();
                // Checking for null before reading result keeps a missing body from throwing
                // inside the callback.
                if (partnerMessageRsp !=null){
                    if (partnerMessageRsp.result ==0){
                        rsp.rsp(partnerMessageRsp);
                    }else {
                        rsp.onFailed(partnerMessageRsp.result, partnerMessageRsp.strError);
                    }
                }
            }

            @Override
            public void onError(Response<PartnerMessageRsp> response) {
                super.onError(response);
                rsp.onFailed();
            }
        });
    }
}
