/*
 * Shows the partner record that PartnerActivity received, with name, phone, contract validity and
 * business name, taken from the serialized PartnerBean in the intent. Its one button closes
 * PartnerActivity by class and then makes a second finishActivity call through AppManager.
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
import com.rensaren.businessapp.model.PartnerBean;

public class PartnerMessageActivity extends BaseActivity {

    @Bind(R.id.h_name)
    TextView name;
    @Bind(R.id.h_phone)
    TextView phone;
    @Bind(R.id.h_time)
    TextView time;
    @Bind(R.id.h_city)
    TextView city;
    @Bind(R.id.partner_finish)
    Button partner_finish;

    @OnClick(R.id.partner_finish)
    public void setPartner_finish(){
        // PartnerActivity is finished by class first; the no-argument call follows.
        AppManager.getAppManager().finishActivity(PartnerActivity.class);
        AppManager.getAppManager().finishActivity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_partner_message);
        ButterKnife.bind(this);
        visibilityBack(true);
        setTitle("合伙人认证");

    }

    @Override
    protected void initView() {
        // Expects the "partner" extra put by PartnerActivity.showPartnerBean; this screen is not
        // opened any other way.
        PartnerBean bean = (PartnerBean) getIntent().getSerializableExtra("partner");
        // The business name goes into the view bound as city.
        name.setText(bean.getName());
        phone.setText(bean.getMobile());
        time.setText(bean.getContractValidity());
        city.setText(bean.getBusinessName());
    }

    @Override
    protected void initData() {

    }



}
