/*
 * Sends two POST requests to the backend and reports each outcome to a SiteOnlineInteractorRsp.
 * req uploads the certification form fields together with the image files, and reqType sends only
 * the token as a JSON body and hands the parsed type bean back. In both callbacks, result 0 means
 * success and any other code goes to onFailed with the server text. A failed request goes to the
 * no-argument onFailed.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.SiteOnlinTypeBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SiteOnlineInteractorIml implements SiteOnlineInteractor {
    @Override
    public void req(String token, String name, String idCard, String parkName, int industryId, double longitude, double latitude, String address, List<File> imgFile, final SiteOnlineInteractorRsp interactorRsp) {
        // Chained params become form fields, and numbers go through OkGo's typed params overloads.
        // addFileParams puts every image under the same file key and makes the request multipart.
        PostRequest<LzyResponse> postRequest = OkGo.<LzyResponse>post("https://www.app-backend.example:8893/af/siteCertification")
                .params("token", token)
                .params("name",name)
                .params("idNumber",idCard)
                .params("parkingName",parkName)
                .params("industryId",industryId)
                .params("longitude",longitude)
                .params("latitude",latitude)
                .params("address",address)
                .addFileParams("file",imgFile);

        // execute is asynchronous, so this method returns at once and the listener is called later
        // from the callback.
        postRequest.execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {

                LzyResponse rsp = response.body();
                // A null body leaves the listener uncalled, so the caller hears neither success
                // nor failure in that case.
                if(rsp != null){
                    // For example, result 3 leads to onFailed(3, strError).
                    if(rsp.result == 0){
                        interactorRsp.onSuccess();
                    }else{
                        interactorRsp.onFailed(rsp.result, rsp.strError);
                    }

                }

            }

            @Override
            public void onError(Response<LzyResponse> response) {
                // The base JsonCallback handling runs first, then the listener gets the
                // no-argument onFailed, which carries no code or message.
                super.onError(response);
                interactorRsp.onFailed();
            }
        });
    }

    @Override
    public void reqType(String token, final SiteOnlineInteractorRsp interactorRsp) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);

        // The one-entry map becomes a JSON object with a single token key, which upJson sends as
        // the request body in place of form fields.
        JSONObject uploadJson = new JSONObject(params);

        PostRequest<SiteOnlinTypeBean> postRequest = OkGo.<SiteOnlinTypeBean>post("https://www.app-backend.example:8893/af/getIndustryType").upJson(uploadJson);

        postRequest.execute(new JsonCallback<SiteOnlinTypeBean>() {
            @Override
            public void onSuccess(Response<SiteOnlinTypeBean> response) {

                SiteOnlinTypeBean rsp = response.body();
                if(rsp != null){
                    if(rsp.result == 0){
                        // On success the whole parsed bean goes to rsp rather than onSuccess, so
                        // the caller reads the types from it.
                        interactorRsp.rsp(rsp);
                    }else{
                        interactorRsp.onFailed(rsp.result, rsp.strError);
                    }

                }

            }

            @Override
            public void onError(Response<SiteOnlinTypeBean> response) {
                super.onError(response);
                interactorRsp.onFailed();
            }
        });
    }
}
