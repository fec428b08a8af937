/*
 * Displays a site's name, mobile number and parking name, taken from the "siteBean" intent extra.
 * The finish button closes this screen together with SiteActivity.
 */
package com.rensaren.businessapp.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.model.SiteBean;

/**
 * 重新申请停车场
 */
public class AppleActivity extends BaseActivity {

    @Bind(R.id.apple_name)
    TextView apple_name;
    @Bind(R.id.apple_phone)
    TextView apple_phone;
    @Bind(R.id.apple_renzheng)
    TextView apple_renzheng;
    @Bind(R.id.apple_finish)
    Button appleFinish;
    private SiteBean siteBean;

    @OnClick(R.id.apple_finish)
    public void setAppleFinish() {
        // SiteActivity is finished through AppManager first and the current activity second, so
        // one tap closes both.
        AppManager.getAppManager().finishActivity(SiteActivity.class);
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_apple);
        ButterKnife.bind(this);
        visibilityBack(true);
        setTitle("场地认证");
    }

    @Override
    protected void initView() {
        // The caller must supply a SiteBean under "siteBean". Without it, the extra is null and
        // the next line throws NullPointerException.
        siteBean = (SiteBean) getIntent().getSerializableExtra("siteBean");
        apple_renzheng.setText(siteBean.getParkingName());
        apple_phone.setText(siteBean.getMobile());
        apple_name.setText(siteBean.getName());
    }

    @Override
    protected void initData() {

    }
}
