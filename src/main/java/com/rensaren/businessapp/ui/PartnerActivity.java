/*
 * Collects a partner's name and contract number, with the phone number taken from saved
 * preferences, and sends them with the saved token through PartnerPresenterIml. Results come back
 * through the PartnerView callbacks. showPartnerBean passes the returned bean to
 * PartnerMessageActivity, and error code 2 ends the session and returns to login.
 */
package com.rensaren.businessapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.PartnerView;
import com.rensaren.businessapp.model.PartnerBean;
import com.rensaren.businessapp.presenter.PartnerPresenterIml;
import com.rensaren.businessapp.utils.AndroidUtil;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;

public class PartnerActivity extends BaseActivity implements PartnerView {

    @Bind(R.id.rl_partner)
    RelativeLayout rl_partner;
    @Bind(R.id.partner_number)
    EditText partner_number;
    @Bind(R.id.partner_name)
    EditText partner_name;
    @Bind(R.id.partner_phone)
    TextView partner_phone;
    @Bind(R.id.partner)
    Button partner;
    private PartnerPresenterIml presenterIml;
    private String token;

    /**
     * Only name and contract number are checked. The phone is not checked, as initView fills it
     * from preferences, possibly empty.
     */
    @OnClick(R.id.partner)
    public void setPartner(){
        String name = partner_name.getText().toString().trim();
        String phone = partner_phone.getText().toString().trim();
        String number = partner_number.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtil.showStringToast("请输入姓名");
        }else if (TextUtils.isEmpty(number)){
            ToastUtil.showStringToast("请输入合作合同编码");
        }else {
            presenterIml.requestBean(phone,name,number,token);
        }
    }

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void PartnerLaunch(Context context){
        Intent intent = new Intent(context, PartnerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token and presenter are set up here in onCreate, not in initData, so setPartner and
        // onDestroy can use them.
        token = SPUtils.getString(BaseApplication.getContext(),"token","");
        presenterIml = new PartnerPresenterIml(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_partner);
        ButterKnife.bind(this);
        setTitle("合伙人认证");
        visibilityBack(true);
    }

    @Override
    protected void initView() {
        // Touching the root layout hides the soft keyboard for the focused view. hideKeyboard's
        // return value decides whether the touch is consumed.
        rl_partner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return AndroidUtil.hideKeyboard(PartnerActivity.this, PartnerActivity.this.getCurrentFocus());
            }
        });
        partner_phone.setText(SPUtils.getString(BaseApplication.getContext(),"phoneNumber",""));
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

    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // Error code 2 means the session ended: toast, close every activity, open login in a new
        // task, then remove the stored token.
        if (errCode == 2){
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        }else {
            ToastUtil.showStringToast(errMsg);
        }

    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }

    @Override
    public void showPartnerBean(PartnerBean bean) {
        // The bean goes under the "partner" key that PartnerMessageActivity reads in initView.
        Intent intent = new Intent(this,PartnerMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("partner",bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after super.onDestroy.
        presenterIml.onDestory();
    }
}
