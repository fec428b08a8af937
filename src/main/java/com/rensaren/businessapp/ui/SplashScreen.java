/*
 * Shows the launch image and moves on to MainActivity, either after a 3000 ms delay or at once
 * when the countdown text is tapped. onCreate starts a background thread that installs the crash
 * handler and asks SophixManager to query and load a hot-fix patch. initData sends an update check
 * whose answer is kept in the static ConstantsParams.UPDATE flag, and then schedules navigation on
 * a main-thread Handler. The splashView progress and result callbacks are all empty.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.global.UnCeHandler;
import com.rensaren.businessapp.iView.splashView;
import com.rensaren.businessapp.model.UpDataBean;
import com.rensaren.businessapp.utils.AndroidUtil;
import com.rensaren.businessapp.utils.ConstantsParams;
import com.rensaren.businessapp.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.taobao.sophix.SophixManager;

public class SplashScreen extends BaseActivity implements splashView {
    @Bind(R.id.iv_splash)
    ImageView imageView;
    @Bind(R.id.countdown)
    TextView countdownView;
    private Handler handler;
    private Runnable runnable;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash-handler setup and the patch query run on their own thread, separate from the main
        // thread that draws the splash.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //初始化捕获
                init();
               //查询并加载热修复补丁
                SophixManager.getInstance().queryAndLoadNewPatch();
            }
        }).start();
    }
    /**
     * Replaces the process-wide default handler, so uncaught exceptions on every thread go to
     * UnCeHandler.
     */
    public void init() {
        //崩溃捕获类
        UnCeHandler catchExcep = new UnCeHandler(BaseApplication.getInstance());
        Thread.setDefaultUncaughtExceptionHandler(catchExcep);
    }

    /**
     * Posts the app's version name with appId 4 and an empty token. A result of 0 sets
     * ConstantsParams.UPDATE from checkForUpdate, where 1 means true and any other value false. A
     * non-zero result shows strError, and a null body changes nothing.
     */
    private void checkVersion() {
        OkGo.<UpDataBean>post("https://open.vendor.example:8890/app/checkForUpdate")

                .params("version", AndroidUtil.getVerName(BaseApplication.getContext()))
                .params("appId",4)
                .params("token","")
                .execute(new JsonCallback<UpDataBean>() {

                    @Override
                    public void onSuccess(Response<UpDataBean> response) {
                        UpDataBean upDataBean = response.body();
                        if (upDataBean != null) {
                            int result = upDataBean.result;
                            if (result == 0) {

                                if (upDataBean.getCheckForUpdate() == 1) {
                                    ConstantsParams.UPDATE = true;
                                } else {
                                    ConstantsParams.UPDATE = false;
                                }
                            } else {
                                ToastUtil.showStringToast(upDataBean.strError);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<UpDataBean> response) {
                        // On a network or parse error the flag stays unchanged, and only a toast
                        // is shown.
                        super.onError(response);
                        ToastUtil.showToast(R.string.net_error);
                    }
                });
    }

    @Override
    protected void initLayout() {
        // The launcher theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.AppTheme_Launcher);
        setContentView(R.layout.activity_splash_screen);
        visibilityButton(false);
        visibilityBack(false);
        setVisibilityBaseTitleBar(false);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // skipMemoryCache makes Glide skip its in-memory cache when loading the remote image.
        Glide.with(this).load("https://www.vendor.example/images/serviceAppImg/begin.png").skipMemoryCache(true).into(imageView);
    }

    @Override
    protected void initData() {
        checkVersion();
        // The Handler is created on the main thread, so the delayed runnable starts MainActivity
        // on that thread.
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);

                AppManager.getAppManager().finishActivity(SplashScreen.this);
            }
        };
        handler.postDelayed(runnable, 3000);
        // Tapping navigates at once and removes the pending runnable, so MainActivity is not
        // started a second time when 3000 ms pass.
        countdownView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(SplashScreen.this);
                if (runnable!=null){
                    handler.removeCallbacks(runnable);
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the 3000 ms are up opens no MainActivity afterwards.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showFailed(int errCode, String errMsg) {

    }

    @Override
    public void showNetWorkConnectError() {

    }
}
