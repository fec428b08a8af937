/*
 * Entry screen with three routes, each opening another activity on a click: tv_cd opens
 * SiteActivity, tv_online_cd opens SiteOnlineActivity, and the title-bar button opens
 * SiteMessageListActivity. initLayout sets the layout and binds the views, so initView, which
 * writes into tv_title_commit, needs initLayout to have run first.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;

/**
 *
 * 场地认证
 *
 */
public class StartSiteActivity extends BaseActivity {
    @Bind(R.id.tv_title_commit)
    TextView tv_title_commit;


    @OnClick(R.id.tv_cd)
    public void setServiceCode(){
        Intent intent=new Intent(this,SiteActivity.class);
        startActivity(intent);
    }
 @OnClick(R.id.tv_online_cd)
  public void setOnline(){
   Intent intent=new Intent(this,SiteOnlineActivity.class);
   startActivity(intent);
 }
    @OnClick(R.id.title_commit)
    public void setcommit(){
        Intent intent=new Intent(this,SiteMessageListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_start_site);
        // Binding must follow setContentView, because views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        setTitle("场地认证");
        visibilityButton(true);
        visibilityBack(true);
    }

    @Override
    protected void initView() {
        tv_title_commit.setText(R.string.renzheng_msg);

    }

    @Override
    protected void initData() {

    }
}
