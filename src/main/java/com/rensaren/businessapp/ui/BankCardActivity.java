/*
 * Screen for binding a bank card. The user fills six text fields and can request an SMS code for
 * the stored login phone. A presenter carries out both requests and reports back through the
 * BankCardView methods. Getting a code starts a one-minute countdown on the button, and submitting
 * checks the fields in order and sends them with the stored token. Error code 2 clears the session
 * and returns to login, and a successful response opens the withdrawal screen.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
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
import com.rensaren.businessapp.iView.BankCardView;
import com.rensaren.businessapp.model.BankCardBean;
import com.rensaren.businessapp.presenter.BankCardPresenterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;

public class BankCardActivity extends BaseActivity implements BankCardView{
    @Bind(R.id.s_name)
    EditText name;
    @Bind(R.id.s_ic_card)
    EditText card;
    @Bind(R.id.s_khr)
    EditText khr;
    @Bind(R.id.s_zh)
    EditText zh;
    @Bind(R.id.s_kh)
    EditText kahao;
    @Bind(R.id.s_msg_code)
    EditText msg;
    @Bind(R.id.s_phone)
    TextView phone;
    @Bind(R.id.s_get_code)
    Button getButton;
    //倒计时
    private CountDownTimer countDownTimer;
    @Bind(R.id.tv_title_commit)
    TextView textView;

    /**
     * Read from preferences in initData, and an empty string when none is stored. That value is
     * what the code request sends.
     */
    private String login_phone;

    private BankCardPresenterIml presenterIml;
    /**
     * Fields are checked top to bottom and only the first empty one is reported: with name and
     * card both blank, only the name toast appears. The presenter is called only when all six are
     * non-empty after trimming, and values are checked for emptiness only, not format.
     */
    @OnClick(R.id.title_commit)
    public void setCommit(){
        String xing = name.getText().toString().trim();
        String id_card = card.getText().toString().trim();
        String kaihuren = khr.getText().toString().trim();
        String kaifuhang = zh.getText().toString().trim();
        String kahao = this.kahao.getText().toString().trim();
        String msg = this.msg.getText().toString().trim();

        if (TextUtils.isEmpty(xing)){
            ToastUtil.showStringToast("姓名不能为空");
        }else if(TextUtils.isEmpty(id_card)){
            ToastUtil.showStringToast("身份证号不能为空");
        }else if(TextUtils.isEmpty(kaihuren)){
            ToastUtil.showStringToast("开户人不能为空");
        }else if(TextUtils.isEmpty(kaifuhang)){
            ToastUtil.showStringToast("开户行不能为空");
        }else if(TextUtils.isEmpty(kahao)){
            ToastUtil.showStringToast("请填写银行卡号");
        }else if(TextUtils.isEmpty(msg)){
            ToastUtil.showStringToast("请输入短信验证码");
        }else{
            // The token is read fresh on each submit and falls back to an empty string when
            // absent.
            String token = SPUtils.getString(BaseApplication.getContext(),"token","");
            presenterIml.RequestData(kaihuren,kaifuhang,kahao,xing,id_card,msg,token);
        }
    }
    @OnClick(R.id.s_get_code)
    public void setGet_code(){
        getPhoneCode(login_phone);
    }

    //发送验证码
    private void getPhoneCode(String login_phone) {
        // The countdown starts before the request goes out, so the button stays locked for the
        // full minute even if sending fails.
        startTime();
        presenterIml.sendCode(login_phone);
    }
    //开始计时
    private void startTime() {
        //倒计时
        //1分钟
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 45800 ms left shows as 45 followed by the seconds
                // suffix.
                getButton.setText(millisUntilFinished/1000+"秒后获取");
                getButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                getButton.setText("获取验证码");
                getButton.setClickable(true);
                // Clears the field once the countdown ends, so the later call in onDestroy has
                // nothing to cancel.
                stopTimer();
            }
        };
        countDownTimer.start();
    }
    //停止计时
    public void stopTimer(){
        // The null check makes repeated calls harmless, as when onFinish runs and then onDestroy.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bank_card);
        // Must follow setContentView, because binding looks views up in the layout just set. Every
        // @Bind field is null until this runs.
        ButterKnife.bind(this);
        visibilityBack(true);
        setTitle("绑定银行卡");
        visibilityButton(true);
    }

    @Override
    protected void initView() {
        // Relies on initLayout having already bound textView.
        textView.setText("保存");
    }

    @Override
    protected void initData() {
        login_phone = SPUtils.getString(BaseApplication.getContext(),"phoneNumber","");
        // The presenter receives this activity as its view, so its callbacks arrive in the methods
        // below. It must exist before either click handler runs.
        presenterIml = new BankCardPresenterIml(this);
        // An 11-digit value such as "12345678901" shows as "123****8901"; a shorter or missing one
        // keeps what it has of the first three.
        String tou = login_phone.substring(0,Math.min(3, login_phone.length()));
        String substring = login_phone.substring(Math.min(7, login_phone.length()));
        phone.setText(tou+"****"+substring);
    }

    //提示正在请求数据
    @Override
    public void showProgress() {
        showLoading();
    }

    //隐藏加载提示
    @Override
    public void hideProgress() {
        dismissLoading();
    }

    //显示请求成功
    @Override
    public void showSuccess() {
        ToastUtil.showStringToast("验证码已发送");
    }

    //显示请求失败
    @Override
    public void showFailed(int errCode, String errMsg) {
        // Code 2 tears down the whole activity stack and opens login, and only then removes the
        // stored token. Any other code just shows the server message.
        if (errCode == 2) {
            //token已过期 重新登陆
            ToastUtil.showStringToast(errMsg);
            //关闭前面所有的Activity
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            //清空Token
            SPUtils.clearByKey("token",BaseApplication.getContext());
        }else{
            ToastUtil.showStringToast(errMsg);
        }
    }

    //显示网络请求错误
    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }

    @Override
    public void ResonseBean(BankCardBean bankCardBean) {
        //跳转提现页面
        Intent intent = new Intent(BankCardActivity.this,BankTiXianActivity.class);
        // This screen is not finished, so going back from the withdrawal screen returns to the
        // filled-in form.
        startActivity(intent);
    }

    //摧毁页面关闭计时
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps later ticks from writing to the button of a destroyed screen.
        stopTimer();
    }
}
