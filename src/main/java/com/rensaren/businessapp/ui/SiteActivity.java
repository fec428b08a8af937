/*
 * Collects a name and parking-lot service code for site certification, with the phone number
 * prefilled from saved preferences. It submits them with the stored token through the presenter
 * created in initData. A successful response arrives in showSiteBean, which passes the returned
 * bean to the next screen; error code 2 ends the session, and other errors are toasted. Touching
 * the background container hides the soft keyboard.
 */
package com.rensaren.businessapp.ui;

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
import com.rensaren.businessapp.iView.siteView;
import com.rensaren.businessapp.model.SiteBean;
import com.rensaren.businessapp.presenter.SitePresenterIml;
import com.rensaren.businessapp.utils.AndroidUtil;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;

public class SiteActivity extends BaseActivity implements siteView {


    @Bind(R.id.rl_tenement)
    RelativeLayout rl_tenement;

    @Bind(R.id.wuye_name)//姓名
    EditText name;

    @Bind(R.id.tv_wuye_number)//电话
    TextView tv_wuye_number;

    @Bind(R.id.wuye_fuwu_number)//停车场服务码
    EditText number;

    @Bind(R.id.apple)
    Button apple;

    private SitePresenterIml sitePresenterIml;

    @OnClick(R.id.apple)
    public void setApple(){

        // These locals shadow the bound fields of the same names, which is why the fields are read
        // through this.
        String name = this.name.getText().toString().trim();//姓名
        String number = this.number.getText().toString().trim();//停车场服务码
        String phone = tv_wuye_number.getText().toString().trim();//电话
        // The name is checked before the service code, so with both empty only the name prompt
        // shows; the phone is not checked and is empty when no number was saved.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showStringToast("请输入姓名");
            return;
        }else  if (TextUtils.isEmpty(number)){
            ToastUtil.showStringToast("请输入车场服务码");
            return;
        }else {
            // With no saved token the request is still sent, carrying an empty string.
            String token = SPUtils.getString(BaseApplication.getContext(), "token", "");
            sitePresenterIml.requestBean(phone,name,number,token);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_tenement);
        ButterKnife.bind(this);
        setTitle("场地认证");
        visibilityBack(true);

    }

    @Override
    protected void initView() {


        rl_tenement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏软件盘
                return AndroidUtil.hideKeyboard(SiteActivity.this, getCurrentFocus());
            }
        });

        // The label shows whatever number was saved under this key, or nothing if the key is
        // absent.
        String phone = SPUtils.getString(BaseApplication.getContext(), "phoneNumber", "");
        tv_wuye_number.setText(phone);
    }

    @Override
    protected void initData() {

        sitePresenterIml = new SitePresenterIml(this);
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

        // Same session-ending handling as the settings screen: only the token key is cleared
        // before login starts.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();

            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token", BaseApplication.getContext());
        } else {
            ToastUtil.showStringToast(errMsg);
        }
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);

    }

    @Override
    public void showSiteBean(SiteBean bean) {//请求车场成功

        Intent intent=new Intent(SiteActivity.this,AppleActivity.class);
        Bundle bundle=new Bundle();
        // The bean travels as a Serializable under the key siteBean, so the receiving screen must
        // read that same key.
        bundle.putSerializable("siteBean",bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
