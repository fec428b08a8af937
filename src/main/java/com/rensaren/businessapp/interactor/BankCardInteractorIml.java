/*
 * Sends the two requests of BankCardInteractor with OkGo. One is a bind request built from seven
 * string fields; the other is a code request carrying only a mobile number. Both replies follow
 * the same rule: result 0 means success, any other result goes to onFailed with the server code
 * and strError, and an OkGo error goes to the no-argument onFailed. The two requests share no
 * state.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.BankCardBean;
import com.rensaren.businessapp.model.LzyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BankCardInteractorIml implements BankCardInteractor {
    @Override
    public void ResquestData(String strCardName, String bank, String accountNo,
                             String idcardName, String identityCardNo, String strYanZhengMa, String token, BankCardInteractorListener listener) {
        // Parameter names differ from the server keys: strCardName goes to accountHolder,
        // accountNo to cashAccount, identityCardNo to idnumber and strYanZhengMa to smsCode. bank,
        // idcardName and token keep their names.
        Map<String, Object> map = new HashMap<>();
        map.put("accountHolder", strCardName);
        map.put("bank", bank);
        map.put("cashAccount", accountNo);
        map.put("idcardName", idcardName);
        map.put("idnumber", identityCardNo);
        map.put("smsCode", strYanZhengMa);
        map.put("token", token);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<BankCardBean>post("https://api.example:8893/app/bindBank")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<BankCardBean>() {
                    @Override
                    public void onSuccess(Response<BankCardBean> response) {
                        BankCardBean body = response.body();
                        if(body!=null){
                            int result = body.result;
                            if(result==0){
                                // The whole BankCardBean goes to showBean. sendCode reports
                                // success through onSuccess instead, so one listener can tell
                                // which request finished.
                                listener.showBean(body);
                            }else {
                                listener.onFailed(result,body.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BankCardBean> response) {
                        super.onError(response);
                        listener.onFailed();
                    }
                });
    }

    @Override
    public void sendCode(String phone, BankCardInteractorListener listener) {
        // Posts the same mobile-only body to the same endpoint as
        // LoginInteractorIml.onLoginInteractorCode, but reports success through onSuccess rather
        // than getCodeSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<LzyResponse>post("https://api.example:8893/app/appRegSms")
                .upJson(jsonObject)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LzyResponse body = response.body();
                        // A null body leaves the listener without any callback.
                        if (null != body) {
                            int result = body.result;
                            if (result == 0) {
                                listener.onSuccess();
                            } else {
                                listener.onFailed(  result,body.strError );
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError( response );
                        listener.onFailed();
                    }
                });
    }
}
