/*
 * Implements HomeFrgInteractor with three OkGo JSON posts that share one listener type. Each reply
 * with result 0 goes to its own callback: onResponsePic, onResponseList or onSuccessPosition. Any
 * other result goes to onFailed with the server code and strError, and an OkGo error goes to the
 * no-argument onFailed. All three requests are tagged with this instance, so one cancel by that
 * tag through OkGo stops whichever are still pending. The class keeps no fields.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.HomeListBean;
import com.rensaren.businessapp.model.LoopPicBean;
import com.rensaren.businessapp.model.LzyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HomeFrgInteractorIml implements HomeFrgInteractor {
    @Override
    public void loopViewPic(int urlType, HomeFrgInteractorSuccess listener) {
        // Only urlType is sent; this request is the one of the three without a token.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("urlType", urlType);
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<LoopPicBean>post("https://api.example:8893/app/getStartPageImgePath")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<LoopPicBean>() {
                    @Override
                    public void onSuccess(Response<LoopPicBean> response) {
                        LoopPicBean body = response.body();
                        // A null body produces no callback, so the listener hears nothing for this
                        // request.
                        if (body != null) {
                            int result = body.result;
                            if (result == 0) {
                                listener.onResponsePic(body);
                            } else {
                                listener.onFailed(result, body.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LoopPicBean> response) {
                        super.onError(response);
                        listener.onFailed();
                    }
                });
    }

    @Override
    public void requestList(int pageNum, String token, HomeFrgInteractorSuccess listener) {
        Map<String, Object> hashMap = new HashMap<>();
        // pageNum is sent unchanged. For example, page 1 posts {pageNum:1, token:...}. The reply
        // arrives whole through onResponseList.
        hashMap.put("pageNum", pageNum);
        hashMap.put("token", token);
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<HomeListBean>post("https://api.example:8893/app/getDynamicMessage")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<HomeListBean>() {
                    @Override
                    public void onSuccess(Response<HomeListBean> response) {
                        HomeListBean body = response.body();
                        // As with the picture request, a null body ends here without a callback.
                        if (body != null) {
                            int result = body.result;
                            if (result == 0) {
                                listener.onResponseList(body);
                            } else {
                                listener.onFailed(result, body.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<HomeListBean> response) {
                        super.onError(response);
                        listener.onFailed();
                    }
                });
    }

    @Override
    public void RequestState(int dynamicMessageid, String token, int position, HomeFrgInteractorSuccess listener) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("dynamicMessageid", dynamicMessageid);
        JSONObject jsonObject = new JSONObject(hashMap);
        OkGo.<LzyResponse>post("https://api.example:8893/app/screenInfoById")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LzyResponse body = response.body();
                        if (body != null) {
                            int result = body.result;
                            if (result == 0) {
                                // Hands back the position given to this call, not anything from
                                // the reply. For example, a call with position 4 reports
                                // onSuccessPosition(4), so the caller can update row 4.
                                listener.onSuccessPosition(position);
                            } else {
                                listener.onFailed(result, body.strError);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        // The detail-free failure callback, reached on an OkGo error.
                        listener.onFailed();
                    }
                });
    }
}
