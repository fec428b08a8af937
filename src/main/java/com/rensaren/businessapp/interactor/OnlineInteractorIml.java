/*
 * Fetches site data as a ShangQuanBean and submits an online application, both by POST through
 * OkGo. req sends only the token as a JSON body, while commitMsg sends form fields plus files.
 * Both callbacks treat result 0 as success, forward other results with strError, and report
 * request errors through the no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.ShangQuanBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OnlineInteractorIml implements OnlineInteractor {

    @Override
    public void req(String token, final OnlineInteractorrsp rsp) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);
        String url = "https://api.service.example:8893/app/getSite";
        OkGo.<ShangQuanBean>post(url).upJson(jsonObject).execute(new JsonCallback<ShangQuanBean>() {
            @Override
            public void onSuccess(Response<ShangQuanBean> response) {
                ShangQuanBean bean = response.body();
                if (bean != null) {
                    if (bean.result == 0) {
                        // On result 0 the whole parsed bean is handed to showShangQuanBean; a null
                        // body calls nothing at all.
                        rsp.showShangQuanBean(bean);
                    } else {
                        rsp.onFailed(bean.result, bean.strError);
                    }
                }
            }

            @Override
            public void onError(Response<ShangQuanBean> response) {
                super.onError(response);
                rsp.onFailed();
            }
        });
    }

    @Override
    public void commitMsg(String token, String name, String idCard, int bid, List<File> fileList, final OnlineInteractorrsp rsp) {
        String url = "https://api.service.example:8893/app/onlineApplication";
        // Unlike req, this request uses form params rather than upJson. The int bid is sent as a
        // form value, and addFileParams attaches every file in fileList under the one key "file".
        OkGo.<LzyResponse>post(url)
                .params("token", token)
                .params("name", name)
                .params("idCard", idCard)
                .params("bid", bid)
                .addFileParams("file", fileList)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LzyResponse resp = response.body();
                        if (resp != null) {
                            if (resp.result == 0) {
                                // Only the result code is read here; the reply body is not passed
                                // on to the listener.
                                rsp.onSuccess();
                            } else {
                                rsp.onFailed(resp.result, resp.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        rsp.onFailed();
                    }
                });
    }
}
