/*
 * Collects identity and payout-account details plus an SMS code and submits them through
 * ZhiFuBaoPresenterIml, which answers through the ZhiFuBaoView callbacks below. initLayout binds
 * the views, and initData creates the presenter and shows the stored login phone masked. Both the
 * code request and the submit go through that presenter, so initData must have run before either
 * button is tapped. A 60-second CountDownTimer locks the code button between requests and is
 * cancelled in onDestroy.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.ZhiFuBaoView;
import com.rensaren.businessapp.model.BankCardBean;
import com.rensaren.businessapp.presenter.ZhiFuBaoPresenterIml;
import com.rensaren.businessapp.utils.ConstantsParams;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;

public class ZhiFuBaoActivity extends BaseActivity implements ZhiFuBaoView {
    @Bind(R.id.tv_title_commit)
    TextView textView;
    @Bind(R.id.z_name)
    EditText name;
    @Bind(R.id.z_card)
    EditText card;
    @Bind(R.id.z_zfb_name)
    EditText z_zfb_name;
    @Bind(R.id.z_zh)
    EditText z_zh;
    @Bind(R.id.z_phone)
    TextView z_phone;
    @Bind(R.id.z_msg)
    EditText msg;
    @Bind(R.id.z_get_code)
    Button getButton;

    private ZhiFuBaoPresenterIml presenterIml;
    private String login_phone;

    //设置获取验证码
    @OnClick(R.id.z_get_code)
    public void setGetCode() {
        // Sends to the stored login phone, not the masked text shown in z_phone; an empty stored
        // value is passed on unchanged.
        getPhoneCode(login_phone);

    }

    //设置保存
    @OnClick(R.id.title_commit)
    public void setCommit() {
        String xing = name.getText().toString().trim();
        String id_card = card.getText().toString().trim();
        String tiname = z_zfb_name.getText().toString().trim();
        String zhanghu = z_zh.getText().toString().trim();
        String msg = this.msg.getText().toString().trim();
        // Checks run in form order and only the first empty field is reported; nothing is sent
        // until all five are filled.
        if (TextUtils.isEmpty(xing)) {
            ToastUtil.showStringToast("身份认证姓名不能为空");
        } else if (TextUtils.isEmpty(id_card)) {
            ToastUtil.showStringToast("身份证号不能为空");
        } else if (TextUtils.isEmpty(tiname)) {
            ToastUtil.showStringToast("提现姓名不能为空");
        } else if (TextUtils.isEmpty(zhanghu)) {
            ToastUtil.showStringToast("支付宝账号不能为空");
        } else if (TextUtils.isEmpty(msg)) {
            ToastUtil.showStringToast("请输入短信验证码");
        } else {

            // The token is read from shared preferences at submit time, defaulting to an empty
            // string.
            String token = SPUtils.getString(BaseApplication.getContext(), ConstantsParams.TOKEN, "");

            presenterIml.RequestData(tiname, zhanghu, xing, id_card, msg, token);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_zhi_fu_bao);
        ButterKnife.bind(this);
        visibilityBack(true);
        setTitle("绑定支付宝");
        visibilityButton(true);

    }

    @Override
    protected void initView() {
        // Needs the bind in initLayout to have run first, or textView is still null here.
        textView.setText("保存");
    }

    @Override
    protected void initData() {
        presenterIml = new ZhiFuBaoPresenterIml(this);
        login_phone = SPUtils.getString(BaseApplication.getContext(), ConstantsParams.PHONENUMBER, "");
        // Keeps the first three characters and everything from index 7 on, so an 11-digit number
        // shows its first three and last four digits around four stars; a shorter or missing one
        // keeps what it has of the first three.
        String tou = login_phone.substring(0, Math.min(3, login_phone.length()));
        String substring = login_phone.substring(Math.min(7, login_phone.length()));
        z_phone.setText(tou + "****" + substring);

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
        ToastUtil.showStringToast("验证码已发送");

    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // errCode 2 ends the session: the message is shown, all activities AppManager tracks are
        // finished, LoginActivity starts in a new task and the stored token is removed, so no
        // later screen reuses it. Other codes only show the message.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
            SPUtils.clearByKey(ConstantsParams.TOKEN, BaseApplication.getContext());

        } else {
            ToastUtil.showStringToast(errMsg);
        }

    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);

    }

    @Override
    public void ResonseBean(BankCardBean bankCardBean) {
        // A successful save moves on to AliTianXianActivity; this screen stays open and the bean's
        // contents are not read.
        Intent intent = new Intent(ZhiFuBaoActivity.this, AliTianXianActivity.class);
        startActivity(intent);
    }


    /**
     * 获取验证码
     */
    private void getPhoneCode(String phoneNumer) {
        // The countdown starts before the request, so the button is locked for 60 s even if
        // sending fails.
        startTime();
        presenterIml.sendCode(phoneNumer);

    }


    private CountDownTimer countDownTimer;

    private void startTime() {
        // Runs for 60000 ms with 1000 ms ticks; millisUntilFinished / 1000 drops the remainder, so
        // 59400 shows 59秒后获取, and the button stays unclickable until onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getButton.setText(millisUntilFinished / 1000 + "秒后获取");
                getButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                getButton.setText("获取验证码");
                getButton.setClickable(true);
                // Releases the finished timer so a later tap builds a fresh one.
                stopTimer();
            }
        };
        countDownTimer.start();
    }

    public void stopTimer() {
        // Cancelling and nulling makes a repeat call a no-op, as when onFinish has already cleared
        // the timer before onDestroy runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onTick and onFinish from touching getButton after the screen is
        // destroyed.
        stopTimer();
    }
}
