/*
 * Handles login and SMS-code requests with OkGo JSON posts that report to one listener. A login
 * reply with result 0 saves the returned token and the mobile number through SPUtils, then calls
 * onSuccess. A code reply with result 0 calls getCodeSuccess. Any other result goes to onFailed
 * with the server code and strError, and an OkGo error goes to the no-argument onFailed. The saved
 * token is the only state this class leaves behind.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.model.LoginBean;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Describe: LoginInteractor Iml
 */

public class LoginInteractorIml implements LoginInteractor {
    @Override
    public void onLoginInteractor(final String mobile, String smsCode, final onLoginFinishInteractor loginFinishInteractor) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<LoginBean>post("https://api.example:8893/app/login")
                .upJson(jsonObject)
                .execute(new JsonCallback<LoginBean>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        LoginBean body = response.body();
                        // A null body means no preferences are written and no callback is made.
                        if (null != body) {
                            int result = body.result;
                            if (result == 0) {
                                // Both values are saved before onSuccess is called, so the writes
                                // have already been issued when the listener is notified. The
                                // saved values replace any earlier ones under the keys token and
                                // phoneNumber.
                                SPUtils.putString(BaseApplication.getContext(), "token", body.token);
                                SPUtils.putString(BaseApplication.getContext(), "phoneNumber", mobile);
                                loginFinishInteractor.onSuccess();
                            } else {
                                // On failure the earlier token and phone number are left as they
                                // were.
                                loginFinishInteractor.onFailed(  result,body.strError );
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError( response );
                        loginFinishInteractor.onFailed();
                    }
                });
    }

    @Override
    public void onLoginInteractorCode(String phone, onLoginFinishInteractor loginFinishInteractor) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        JSONObject jsonObject = new JSONObject(map);
        // Posts the same mobile-only body to the same endpoint as BankCardInteractorIml.sendCode,
        // but success goes to getCodeSuccess rather than onSuccess.
        OkGo.<LzyResponse>post("https://api.example:8893/app/appRegSms")
                .upJson(jsonObject)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LzyResponse body = response.body();
                        // A null body leaves the listener without a reply.
                        if (null != body) {
                            int result = body.result;
                            if (result == 0) {
                                loginFinishInteractor.getCodeSuccess();
                            } else {
                                loginFinishInteractor.onFailed(  result,body.strError );
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError( response );
                        loginFinishInteractor.onFailed();
                    }
                });
    }
}
