/*
 * Checks for an app update with an asynchronous OkGo POST and parses the reply into an UpDataBean.
 * When result is 0, the bean's checkForUpdate flag decides between onUpdateSuccess and NoUpdata.
 * Other codes go to onFailed with strError, a transport error calls the no-argument onFailed, and
 * a null body calls nothing.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.model.UpDataBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class SettingInteractorImpl implements SettingInteractor {
    @Override
    public void updateVersion(String version,int appId, final onSettingInteractorFinish listener) {
        // Unlike the other requests, this sends form parameters through params() instead of a JSON
        // body, and it goes to a different host and port.
        PostRequest<UpDataBean> request = OkGo
                .<UpDataBean>post("https://open.example:8890/app/checkForUpdate")
                .params("version",version)
                .params("appId", 4)
                .params("token", "");
        request.execute(new JsonCallback<UpDataBean>() {
            @Override
            public void onSuccess(Response<UpDataBean> response) {
                UpDataBean bean = response.body();
                if (bean != null) {
                    int result = bean.result;
                    if (result == 0) {
                        // Only a flag of exactly 1 reports an update. Any other value, such as 0
                        // or 2, is treated as no update.
                        if (bean.getCheckForUpdate()==1){
                            listener.onUpdateSuccess();
                        }else {
                            listener.NoUpdata();
                        }
                    } else {
                        listener.onFailed(result, bean.strError);
                    }
                }

            }

            @Override
            public void onError(Response<UpDataBean> response) {
                super.onError(response);
                listener.onFailed();
            }
        });
    }

    @Override
    public void exitApp(String token, onSettingInteractorFinish onSettingInteractorFinish) {

    }
}
