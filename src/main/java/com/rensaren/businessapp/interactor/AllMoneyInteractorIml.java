/*
 * Posts the status, page number and token as JSON and routes the parsed MoneyBean reply to the
 * listener. Result 0 goes to showMoneyBean, any other result goes to onFailed with the server code
 * and strError, and an OkGo error goes to the no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.MoneyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AllMoneyInteractorIml implements AllMoneyInteractor {
    @Override
    public void RequestData(String token, int status, int pagenum, AllMoneyInteractorListener listener) {
        Map<String, Object>  map = new HashMap<>();
        // status is sent under buttonStatus and pagenum under pageNum. For example, status 1 and
        // page 2 post {buttonStatus:1, pageNum:2, token:...}.
        map.put("buttonStatus", status);
        map.put("pageNum", pagenum);
        map.put("token", token);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<MoneyBean>post("https://api.example:8893/app/getDetailList")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<MoneyBean>() {
                    @Override
                    public void onSuccess(Response<MoneyBean> response) {
                        MoneyBean body = response.body();
                        // A null body produces no callback at all.
                        if(body!=null){
                            int result = body.result;
                            if(result==0){
                                listener.showMoneyBean(body);
                            }else {
                                listener.onFailed(result,body.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MoneyBean> response) {
                        super.onError(response);
                        listener.onFailed();
                    }
                });

    }
}
