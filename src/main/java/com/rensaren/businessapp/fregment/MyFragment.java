/*
 * Shows the account page. getLayoutId supplies the layout, and initView writes the title saved by
 * newInstance into the title view. initData fills the phone view from the value stored under
 * "phoneNumber" through SPUtils. Each row click starts one screen with mActivity as the Intent
 * context, except the user row, whose handler does nothing.
 */
package com.rensaren.businessapp.fregment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.ui.EarningsActivity;
import com.rensaren.businessapp.ui.MaintainActivity;
import com.rensaren.businessapp.ui.RepairsActivity;
import com.rensaren.businessapp.ui.SettingActivity;
import com.rensaren.businessapp.ui.StartPartnerActivity;
import com.rensaren.businessapp.ui.StartSiteActivity;
import com.rensaren.businessapp.utils.SPUtils;

public class MyFragment extends BaseFragment{

    /**
     * 标题文字
     */
    private static String title;

    /**
     * 标题
     */
    @Bind(R.id.tv_title)
    TextView textTitle;

    @Bind(R.id.my_user)
    RelativeLayout my_user;

    /**
     * 我的手机号
     */
    @Bind(R.id.tv_my_phone)
    TextView phone;

    /**
     * 我的报修管理
     */
    @Bind(R.id.my_baoxiu)
    RelativeLayout my_baoxiu;

    /**
     * 我的维修管理
     */
    @Bind(R.id.my_weixiu)
    RelativeLayout my_weixiu;

    /**
     * 我的收益
     */
    @Bind(R.id.my_shouyi)
    RelativeLayout my_shouyi;

    /**
     * 我要加入
     */
    @Bind(R.id.my_jiaru)
    RelativeLayout my_jiaru;

    @Bind(R.id.my_wuye)
    RelativeLayout my_wuye;

    /**
     * 我的设置
     */
    @Bind(R.id.my_setting)
    RelativeLayout my_setting;

    @OnClick(R.id.my_user)
    public void setMy_user(){

    }

    @OnClick(R.id.my_baoxiu)
    public void setMy_baoxiu(){
        // mActivity comes from BaseFragment. The click arrives through the debouncing listener, so
        // a fast double tap starts RepairsActivity only once.
        Intent intent = new Intent(mActivity, RepairsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_weixiu)
    public void setMy_weixiu(){
        Intent intent = new Intent(mActivity, MaintainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_shouyi)
    public void setMy_shouyi(){
        Intent intent = new Intent(mActivity, EarningsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_jiaru)
    public void setMy_jiaru(){
        Intent intent = new Intent(mActivity, StartPartnerActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_wuye)
    public void setMy_wuye(){
        Intent intent = new Intent(mActivity, StartSiteActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_setting)
    public void setMy_setting(){
        Intent intent = new Intent(mActivity, SettingActivity.class);
        startActivity(intent);
    }

    /**
     * The title goes into a static field rather than the fragment's arguments, so all instances
     * share it. Whichever newInstance call ran last decides the text that any instance shows when
     * its initView runs.
     */
    public static MyFragment newInstance(String fragmentTitle){
        title = fragmentTitle;
        return new MyFragment();
    }

    @Override
    protected void initData() {
        // If nothing is saved under the key, the empty default is written, so the view shows blank
        // text rather than keeping whatever the layout held.
        String phoneNumber = SPUtils.getString(BaseApplication.getContext(),"phoneNumber","");
        phone.setText(phoneNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        textTitle.setText(title);
    }

}
