/*
 * A second implementation of BankTiXianInteractor that posts JSON bodies with OkGo and maps each
 * reply onto the listener. Result 0 calls the method's success callback: showGetBean, onSuccess or
 * showJieBang. Any other result calls onFailed with the server code and strError, and an OkGo
 * error calls the no-argument onFailed. Compared with AliInteractorIml, only GetTiXian differs: it
 * uses another endpoint and tags its request. The other two methods send identical requests.
 * Nothing is stored between calls.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.TiXianBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Because each method reports through a distinct callback, one listener can serve all three
 * requests at once without mixing up the replies.
 */
public class BankTiXianInteractorIml implements BankTiXianInteractor {
    @Override
    public void GetTiXian(String token, BankTiXianInteractorListener listener) {
        Map<String, Object>  map = new HashMap<>();
        map.put("token", token);
        JSONObject jsonObject = new JSONObject(map);
        // GetTiXian is the only request here tagged with this instance, so cancelling by that tag
        // affects it alone.
        OkGo.<TiXianBean>post("https://api.example:8893/app/bankEnchashmentView")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<TiXianBean>() {
                    @Override
                    public void onSuccess(Response<TiXianBean> response) {
                        TiXianBean body = response.body();
                        // A null body produces neither showGetBean nor onFailed.
                        if(body!=null){
                            int result = body.result;
                            if(result==0){
                                listener.showGetBean(body);
                            }else {
                                listener.onFailed(result,body.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<TiXianBean> response) {
                        // The base class's onError runs first. The listener then gets the
                        // detail-free onFailed.
                        super.onError(response);
                        listener.onFailed();
                    }
                });
    }

    @Override
    public void RequsetTiXian(String token, int money, int bankID, BankTiXianInteractorListener listener) {
        // money travels as cash and bankID as bankInfoId. For example, money 50 and bankID 3 post
        // {token:..., cash:50, bankInfoId:3}.
        Map<String, Object>  hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("cash", money);
        hashMap.put("bankInfoId", bankID);
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<LzyResponse>post("https://api.example:8893/app/applyForCash")
                .upJson(jsonObject)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LzyResponse body = response.body();
                        // As with the other replies, a null body ends here without telling the
                        // listener.
                        if(body!=null){
                            int result = body.result;
                            if(result==0){
                                // Only result and strError are read from the LzyResponse, so
                                // success is signalled through the plain onSuccess.
                                listener.onSuccess();
                            }else {
                                listener.onFailed(result,body.strError);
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

    @Override
    public void RequestJieBang(String token, int bankInfoId, BankTiXianInteractorListener listener) {
        // Sends just the token and the card id. A successful reply goes to showJieBang, keeping it
        // distinct from an onSuccess raised by RequsetTiXian on the same listener.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("bankInfoid", bankInfoId);
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<LzyResponse>post("https://api.example:8893/app/unbundling")
                .upJson(jsonObject)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LzyResponse body = response.body();
                        if(body!=null){
                            int result = body.result;
                            if(result==0){
                                listener.showJieBang();
                            }else {
                                listener.onFailed(result,body.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        // Reached on an OkGo error. No code or message is passed on.
                        listener.onFailed();
                    }
                });
    }
}
