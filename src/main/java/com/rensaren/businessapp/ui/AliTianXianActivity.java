/*
 * Shows the account bound for withdrawals and lets the user either withdraw the available cash or
 * remove the binding. initLayout reads the stored token and asks the presenter for account data.
 * The presenter reports back through the BankTiXianView callbacks, and showBean fills the views
 * and keeps bankInfoId and cash for the two button handlers. Both handlers confirm in a dialog
 * before calling the presenter with the same token and id.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.BankTiXianView;
import com.rensaren.businessapp.model.TiXianBean;
import com.rensaren.businessapp.presenter.AliPreseterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;

import de.greenrobot.event.EventBus;

/**
 * 支付宝提现
 */
public class AliTianXianActivity extends BaseActivity implements BankTiXianView {

    @Bind(R.id.tv_status)
    TextView status;
    @Bind(R.id.tv_jiebang)
    TextView jiebagn;
    @Bind(R.id.tv_tixian_bank)
    TextView bank;
    @Bind(R.id.tv_tixian_name)
    TextView name;
    @Bind(R.id.tv_tixian_kahao)
    TextView kahao;
    @Bind(R.id.sqtx)
    Button sqtx;
    private AliPreseterIml preseterIml;
    /**
     * bankInfoId and cash stay 0 until showBean runs, so an action confirmed before then sends 0
     * for both.
     */
    private int bankInfoId;
    private String token;
    /**
     * A whole-number amount that the withdrawal dialog shows and then sends unchanged. For
     * example, 150 is displayed as "将提现150元到绑定账号" and sent as a request for 150.
     */
    private int cash;

    @OnClick(R.id.tv_jiebang)
    public void setJiebagn() {
        // Only the positive button calls the presenter. The negative button has no listener, and
        // the dialog can be cancelled by touching outside it or pressing back.
        new CircleDialog.Builder(this)
                .setTitle("温馨提示")
                .setText("支付宝将解除绑定")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preseterIml.RequestJieBang(token, bankInfoId);
                    }
                })
                .setNegative("取消", null)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setWidth(0.7f)
                .show();
    }

    @OnClick(R.id.sqtx)
    public void setSqtx() {
        new CircleDialog.Builder(this)
                .setTitle("温馨提示")
                .setText("将提现" + cash + "元到绑定账号")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preseterIml.RequsetTiXian(token, cash, bankInfoId);
                    }
                })
                .setNegative("取消", null)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setWidth(0.7f)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_kiting);
        // Binding must follow setContentView, because the binder looks up the ids in the layout
        // that was just set.
        ButterKnife.bind(this);
        setTitle("支付宝提现");
        visibilityBack(true);
        // The token is read once here and reused by both button handlers and the initial request.
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        preseterIml = new AliPreseterIml(this);
        preseterIml.GetTiXian(token);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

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
        ToastUtil.showStringToast("提现成功");
        // The unbinding callback posts the same string, so an EventBus subscriber cannot tell the
        // two outcomes apart.
        EventBus.getDefault().post("TiXianSuccess");
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // Code 2 ends the session: every activity is finished, the login screen is started and the
        // stored token is removed. Any other code only shows the message.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token", BaseApplication.getContext());
        }else {
            ToastUtil.showStringToast(errMsg);
        }
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }

    @Override
    public void showBean(TiXianBean bean) {
        String cashAccount = bean.getCashAccount();
        kahao.setText(cashAccount);
        String bankName = bean.getBank();
        bank.setText(bankName);
        String account_holder = bean.getAccountHolder();
        name.setText(account_holder);
        int cashStatus = bean.getCashStatus();
        // A status of 0 shows the status text and greys out the withdraw button. Any other value
        // hides the text and re-enables clicks. setClickable(false) holds because the binder
        // attached the click listener earlier, and setting a listener makes a view clickable
        // again.
        if (cashStatus == 0) {
            status.setVisibility(View.VISIBLE);
            sqtx.setClickable(false);
            sqtx.setBackgroundResource(R.color.button_gray);
        } else {
            status.setVisibility(View.GONE);
            sqtx.setClickable(true);
            sqtx.setBackgroundResource(R.color.button_color);
        }
        bankInfoId = bean.getBankInfoId();
        cash = bean.getCash();
    }

    @Override
    public void showJieBang() {
        ToastUtil.showStringToast("解绑成功");
        EventBus.getDefault().post("TiXianSuccess");
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        preseterIml.onDestory();
    }
}
