/*
 * Drives the processing-scheme flow, each step a JSON POST through OkGo: fetching handling types,
 * submitting a scheme with invoice prices and free-service details, and fetching transfer data.
 * loadDdata and requestData read the token from SPUtils themselves, while getZhuanJieData takes it
 * as an argument. A reply with result 0 goes to the matching success callback. Any other result
 * goes to onFailed with the code and strError, and a request error goes to the no-argument
 * onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.ProcessBean;
import com.rensaren.businessapp.model.ZhuanDanBean;
import com.rensaren.businessapp.utils.SPUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProcessInteratorIml implements ProcessInterator {

    @Override
    public void loadDdata(final int groupPosition, final ProcessInteratorListener listener) {
        // The token is read at call time, so a value saved to SPUtils later is picked up without
        // recreating this object.
        String token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        //获取处理方案
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);
        String url = "https://api.service.example:8893/app/getHandleType";
        // groupPosition is never sent to the server. The callback captures it and echoes it to
        // onSuccessBean, so a request made for group 2 returns onSuccessBean(bean, 2) and the
        // caller can tell which group replied.
        OkGo.<ProcessBean>post(url).upJson(jsonObject).
                execute(new JsonCallback<ProcessBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ProcessBean> response) {
                        ProcessBean bean = response.body();
                        if (bean != null) {
                            int result = bean.getResult();
                            if (result == 0) {
                                listener.onSuccessBean(bean, groupPosition);
                            } else {
                                listener.onFailed(bean.getResult(), bean.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<ProcessBean> response) {
                        listener.onFailed();
                    }
                });
    }

    @Override
    public void requestData(int type_seclect_id, String desc, String NoPiao, String zengzhi, String putong, int repairInfoId, int freeStatus, String msg, int toPersonId, final ProcessInteratorListener listener) {
        // Same token lookup as loadDdata, so the caller supplies every field except the token.
        String token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        String url = "https://api.service.example:8893/app/subScheme";
        Map<String, Object> params = new HashMap<>();
        // Parameter names and JSON keys differ: type_seclect_id becomes handleTypeId, zengzhi
        // becomes appreInvoicePice, NoPiao becomes noInvoicePice, putong becomes ordInvoicePice,
        // desc becomes svr_prodesc and msg becomes freeReason. desc, NoPiao, zengzhi and putong
        // are adjacent Strings in the signature, so swapping two of them compiles but posts values
        // under the wrong keys.
        params.put("token", token);
        params.put("handleTypeId", type_seclect_id);
        params.put("appreInvoicePice", zengzhi);
        params.put("noInvoicePice", NoPiao);
        params.put("ordInvoicePice", putong);
        params.put("svr_prodesc", desc);
        // The int fields repairInfoId, freeStatus and toPersonId go out as JSON numbers, while the
        // three prices stay strings exactly as received.
        params.put("repairInfoId", repairInfoId);
        params.put("freeStatus", freeStatus);
        params.put("freeReason", msg);
        params.put("toPersonId", toPersonId);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<LzyResponse>post(url).upJson(jsonObject).execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse> response) {
                LzyResponse bean = response.body();
                if (bean != null) {
                    int result = bean.getResult();
                    if (result == 0) {
                        // A submission only needs its result code; nothing else from the body
                        // reaches the listener.
                        listener.onSuccess();
                    } else {
                        listener.onFailed(bean.getResult(), bean.strError);
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LzyResponse> response) {
                listener.onFailed();
            }
        });


    }

    @Override
    public void getZhuanJieData(String token, final ProcessInteratorListener listener) {
        //获取转接数据
        String url = "https://api.service.example:8893/app/getCityPerson";
        // Unlike the two methods above, the token here comes from the caller rather than from
        // SPUtils.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);

        OkGo.<ZhuanDanBean>post(url).upJson(jsonObject).execute(new JsonCallback<ZhuanDanBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ZhuanDanBean> response) {
                ZhuanDanBean bean = response.body();
                if (bean != null) {
                    int result = bean.getResult();
                    if (result == 0) {
                        // On result 0 the parsed bean is passed whole to onZhuanDanBean.
                        listener.onZhuanDanBean(bean);
                    } else {
                        listener.onFailed(bean.getResult(), bean.strError);
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ZhuanDanBean> response) {
                listener.onFailed();
            }
        });

    }
}
