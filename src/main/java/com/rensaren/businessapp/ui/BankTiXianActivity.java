/*
 * Withdrawal screen for a bound bank card. When the layout is set, it reads the stored token and
 * asks the presenter for card and balance details, which come back through showBean. The card id
 * and amount from that response are kept in fields and reused by two confirmation dialogs: one
 * unbinds the card, the other withdraws the whole amount. Either success posts the same string
 * event on EventBus and closes the screen through AppManager, and error code 2 sends the user back
 * to login.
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
import com.rensaren.businessapp.presenter.BankTiXianPreseterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;

import de.greenrobot.event.EventBus;

//提现界面
public class BankTiXianActivity extends BaseActivity implements BankTiXianView{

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

    /**
     * Stays 0 until showBean runs, and so does cash. Confirming a dialog before the details arrive
     * sends 0 for both.
     */
    private int bankInfoId;
    private BankTiXianPreseterIml preseterIml;
    private int cash;
    /**
     * Read once in initLayout and reused for all three presenter requests.
     */
    private String token;

    @OnClick(R.id.tv_jiebang)
    public void setJiebagn(){
        // Nothing is sent until the user confirms. Cancel, a tap outside or back just closes the
        // dialog.
        new CircleDialog.Builder(BankTiXianActivity.this)
                .setTitle("温馨提示")
                .setText("银行卡将解除绑定")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preseterIml.RequestJieBang(token,bankInfoId);
                    }
                })
                .setNegative("取消",null)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setWidth(0.7f)
                .show();

    }
    @OnClick(R.id.sqtx)
    public void setSqtx(){
        new CircleDialog.Builder(BankTiXianActivity.this)
                .setTitle("温馨提示")
                .setText("将提现"+cash+"元到绑定账号")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preseterIml.RequsetTiXian(token,cash,bankInfoId);
                    }
                })
                .setNegative("取消",null)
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
        ButterKnife.bind(this);
        setTitle("银行卡提现");
        visibilityBack(true);
        // The token and presenter are set up here rather than in initData, so the details request
        // starts right after the views are bound.
        token = SPUtils.getString(BaseApplication.getContext(),"token","");
        preseterIml = new BankTiXianPreseterIml(this);
        //请求数据
        preseterIml.GetTiXian(token);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    //显示请求中
    @Override
    public void showProgress() {
        showLoading();
    }
    //显示请求结束
    @Override
    public void hideProgress() {
        dismissLoading();
    }
    //显示提现成功
    @Override
    public void showSuccess() {
        ToastUtil.showStringToast("提现成功");
        //返回上级页面更新数据
        EventBus.getDefault().post("TiXianSuccess");
        // The event string is the same one showJieBang posts, so a subscriber cannot tell a
        // withdrawal from an unbinding by the event alone.
        AppManager.getAppManager().finishActivity();
    }
    //显示请求失败
    @Override
    public void showFailed(int errCode, String errMsg) {
        // Code 2 closes every activity, opens login and then removes the token. Other codes only
        // show the message.
        if (errCode == 2){
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        }else{
            ToastUtil.showStringToast(errMsg);
        }
    }
    //获取网络失败
    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }
    //展示数据
    @Override
    public void showBean(TiXianBean bean) {
        String cashAccount = bean.getCashAccount();//银行卡号
        kahao.setText(cashAccount);
        String bank_name = bean.getBank();//银行类型
        bank.setText(bank_name);
        String accountHolder = bean.getAccountHolder();//持卡人姓名
        name.setText(accountHolder);
        int cashStatus = bean.getCashStatus();//是否允许提现
        // Status 0 shows the notice, grays the button and makes it unclickable. Any other value
        // hides the notice and restores the button. Both branches set all three, so a repeat call
        // can switch either way.
        if (cashStatus == 0){
            status.setVisibility(View.VISIBLE);
            sqtx.setClickable(false);
            sqtx.setBackgroundResource(R.color.button_gray);
        }else{
            status.setVisibility(View.GONE);
            sqtx.setClickable(true);
            sqtx.setBackgroundResource(R.color.button_color);
        }
        // Stored for later clicks. The unbind dialog reads bankInfoId only when confirmed.
        bankInfoId = bean.getBankInfoId();
        cash = bean.getCash();
    }

    @Override
    public void showJieBang() {
        //解除绑定成功
        ToastUtil.showStringToast("解绑成功");
        EventBus.getDefault().post("TiXianSuccess");
        AppManager.getAppManager().finishActivity();
    }
}
