/*
 * Handles phone-number login with an SMS code. Both requesting a code and logging in are first
 * checked locally, then handed to LoginPresenterIml, which answers through the LoginView callbacks
 * below. Requesting a code starts a 60-second countdown that locks the get-code button. On
 * success, the string stored under "token" in SPUtils is registered as the JPush alias by posting
 * MSG_SET_ALIAS to mHandler. mAliasCallback posts that message again after a timeout. The activity
 * then opens MainActivity.
 */
package com.rensaren.businessapp.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.global.NativeClass;
import com.rensaren.businessapp.iView.LoginView;
import com.rensaren.businessapp.presenter.LoginPresenterIml;
import com.rensaren.businessapp.utils.AndroidUtil;
import com.rensaren.businessapp.utils.CharCheckUtil;
import com.rensaren.businessapp.utils.Logger;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Set;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Message code that mHandler turns into a JPush alias call; both registerJpush and the timeout
     * retry in mAliasCallback send it.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final String TAG = "JPush设置===";
    @Bind(R.id.login_phone)
    EditText phone;
    @Bind(R.id.login_code)
    EditText code;
    @Bind(R.id.get_code)
    Button getButton;
    @Bind(R.id.login_button)
    Button button;
    @Bind(R.id.ll_login)
    LinearLayout login;
    private LoginPresenterIml loginPresenterIml;
    private CountDownTimer countDownTimer;

    /**
     * Stops with a toast if the trimmed number is empty or fails CharCheckUtil.isPhoneNum; only a
     * number that passes both checks reaches sendCode.
     */
    @OnClick(R.id.get_code)
    public void setGetButton() {
        String phoneNumber = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showStringToast("请输入手机号");
        } else {

            boolean phoneNum = CharCheckUtil.isPhoneNum(phoneNumber);

            if (!phoneNum) {
                ToastUtil.showStringToast("请输入正确的手机号");
            } else {
                sendCode(phoneNumber);
            }
        }
    }


    private void sendCode(String phoneNumber) {
        // The countdown starts before the request goes out, so the button stays locked for the
        // full 60 seconds whatever the request's outcome; no callback here stops the timer early.
        startTime();
        loginPresenterIml.sendCode(phoneNumber);
    }


    private void startTime() {
        // Runs 60,000 ms with a tick every 1,000 ms; integer division turns, for example, 45,800
        // ms left into a label of 45 seconds.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getButton.setText(millisUntilFinished / 1000 + "秒后获取");
                // Unclickable is set again on every tick, so taps are refused for the whole run;
                // changing the text alone would not block them.
                getButton.setClickable(false);

            }

            @Override
            public void onFinish() {
                getButton.setText("获取验证码");
                getButton.setClickable(true);
                // Clears the field so a later stopTimer from onDestroy finds nothing left to
                // cancel.
                stopTimer();
            }
        };

        countDownTimer.start();
    }

    /**
     * The null check makes repeat calls do nothing, which lets both onFinish and onDestroy call
     * it.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @OnClick(R.id.login_button)
    public void setButton() {
        String login_phone = phone.getText().toString().trim();
        String login_code = code.getText().toString().trim();
        // The code is only required to be non-empty; its format is not checked here, unlike the
        // phone number.
        if (TextUtils.isEmpty(login_phone) || TextUtils.isEmpty(login_code)) {
            ToastUtil.showStringToast("手机号或验证码不能为空!");

        } else {
            boolean phoneNum = CharCheckUtil.isPhoneNum(login_phone);
            if (!phoneNum) {
                ToastUtil.showStringToast("请输入正确的手机号");
            } else {
                loginPresenterIml.sendLogin(login_phone, login_code);
            }
        }
    }


    @Override
    protected void initSlidable() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NativeClass().init();
        loginPresenterIml = new LoginPresenterIml(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

        }


    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login);
        setVisibilityBaseTitleBar(false);
        // Must follow setContentView, because the views are looked up in the layout it inflates.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // Touching the root layout hides the soft keyboard; hideKeyboard's return value decides
        // whether the touch counts as consumed.
        login.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return AndroidUtil.hideKeyboard(LoginActivity.this, view);
            }
        });

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Focus jumps to the code field whenever an edit leaves exactly 11 characters,
                // including deleting from 12 down to 11.
                if (charSequence.length() == 11) {
                    code.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {
        // Runtime permission requests apply only from Android M; below that, permissions are
        // granted at install. The Boolean is false unless all three permissions were granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (!aBoolean) {
                                ToastUtil.showToast(R.string.request_permission);
                            }
                        }
                    });

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick stops updating getButton once the activity is gone.
        stopTimer();

    }


    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void showSuccess() {

        // Alias registration is only queued here; if it fails early it just shows a toast, and
        // navigation to MainActivity goes ahead regardless.
        registerJpush();//极光推送设置





        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishActivity();

    }

    /**
     * An empty token or one rejected by CharCheckUtil.isValidTagAndAlias ends registration with a
     * toast; otherwise the token travels as the message's obj.
     */
    private void registerJpush() {
        String token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showStringToast("设置推送失败!");
            return;
        }
        //校验token能否作为别名
        if (!CharCheckUtil.isValidTagAndAlias(token)) {
            ToastUtil.showStringToast("服务器返回token异常,推送失败");
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS,token));

    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        ToastUtil.showStringToast(errMsg);
    }

    @Override
    public void showGetCodeSuccess() {
        ToastUtil.showStringToast("验证码发送成功");
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * alias call and the delayed retry run on that thread. Any message code other than
     * MSG_SET_ALIAS is only logged.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.i(TAG, "Set alias in handler.");
                    // Only the alias is passed; the library reports the outcome to mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Logger.i(TAG, "设置失败==" + msg.what);
            }
        }
    };



    /**
     * Code 0 is logged as success and codes other than 6002 are only logged. 6002, the timeout,
     * re-posts the same alias, so retries keep coming every 60,000 ms while timeouts continue.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Logger.i(TAG,logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Logger.i(TAG,logs);

                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Logger.i(TAG,logs);

            }

        }
    };
}
