/*
 * Sends two JSON POSTs that report through the same listener type. sendCode sends only the mobile
 * number and answers with onSuccess. ResquestData sends the account holder, cash account, ID name,
 * ID number, SMS code and token, and hands the parsed BankCardBean to showBean. In both, result 0
 * is success, other codes reach onFailed with the server text, and failed requests reach the
 * no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.BankCardBean;
import com.rensaren.businessapp.model.LzyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZhifubaoInteractorIml implements ZhifuBaoInteractor {
    @Override
    public void ResquestData(String accountHolder, String cashAccount, String idcardName, String idnumber, String smsCode, String token, final ZhifuBaoInteractorListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountHolder",accountHolder);
        params.put("cashAccount",cashAccount);
        params.put("idcardName",idcardName);
        params.put("idnumber",idnumber);
        // The SMS code is forwarded as given, and nothing here checks it against an earlier
        // sendCode call.
        params.put("smsCode",smsCode);
        params.put("token",token);
        JSONObject uploadJson = new JSONObject(params);
        PostRequest<BankCardBean> postRequest = OkGo.<BankCardBean>post("https://www.app-backend.example:8893/app/bindAlipay").upJson(uploadJson);
        postRequest.execute(new JsonCallback<BankCardBean>() {
            @Override
            public void onSuccess(Response<BankCardBean> response) {
                BankCardBean rsp = response.body();
                if (rsp != null) {
                    if (rsp.result == 0) {
                        // On success the caller gets the whole bean rather than onSuccess, unlike
                        // sendCode.
                        listener.showBean(rsp);
                    } else {
                        listener.onFailed(rsp.result, rsp.strError);
                    }
                }
            }

            @Override
            public void onError(Response<BankCardBean> response) {
                // The base callback's error handling runs before the listener is told.
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void sendCode(String mobile, final ZhifuBaoInteractorListener listener) {
        // This map is typed String to String and holds no token, so this request carries only the
        // mobile number.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);

        JSONObject uploadJson = new JSONObject(params);

        PostRequest<LzyResponse> postRequest = OkGo.<LzyResponse>post("https://www.app-backend.example:8893/app/appRegSms")
                .upJson(uploadJson);

        postRequest.execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                LzyResponse rsp = response.body();
                // A null body leaves the listener uncalled.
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
                super.onError(response);
                listener.onFailed();
            }
        });
    }
}
