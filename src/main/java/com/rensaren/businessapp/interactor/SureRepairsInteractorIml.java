/*
 * Posts an order id, pay type and type as a JSON body and reports back through
 * SureRepairsListener. On success the bean and the pay type go to showBean, other codes go to
 * onFailed with the server text, and failed requests go to the no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.ReqOrderIdBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SureRepairsInteractorIml implements SureRepairsInteractor {
    /**
     * 维修确认付款时的支付数据
     *  @param orderId
     * @param payType
     * @param type
     * @param listener
     */
    @Override
    public void reqPayData(final String orderId, final int payType, int type, final SureRepairsListener listener) {
        Map<String, Object> params = new HashMap<>();
        // The token is a fixed string here and not a caller value.
        params.put("token", "YOUR_OPEN_API_TOKEN");
        params.put("orderId", orderId);
        params.put("payType", payType);
        params.put("type",type);

        JSONObject uploadJson = new JSONObject(params);

        PostRequest<ReqOrderIdBean> postRequest = OkGo.<ReqOrderIdBean>post("https://open.app-backend.example:8892/openapi/unifiedOrder")
                .upJson(uploadJson);

        postRequest.execute(new JsonCallback<ReqOrderIdBean>() {
            @Override
            public void onSuccess(Response<ReqOrderIdBean> response) {
                ReqOrderIdBean rsp = response.body();
                if (rsp != null) {
                    int result = response.body().getResult();
                    // Success is 1 in this response, not the 0 used by the other interactors in
                    // this package, so for example result 0 goes to onFailed(0, strError).
                    if (result == 1) { // 此时拿到支付id
                        // showBean's int argument is payType, so the type sent with the request is
                        // not handed back.
                        listener.showBean(rsp, payType);
                    } else {
                        listener.onFailed(result, rsp.getStrError());
                    }
                }
            }

            @Override
            public void onError(Response<ReqOrderIdBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }
}
