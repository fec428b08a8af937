/*
 * Menu for partner certification, with three clickable entries that each open another screen: the
 * submit button opens the partner message list, the contract text goes through
 * PartnerActivity.PartnerLaunch, and the certification text opens OnlineActivity. None of them
 * finishes this screen.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;

public class StartPartnerActivity extends BaseActivity {
    @Bind(R.id.tv_title_commit)
    TextView tv_title_commit;
    @Bind(R.id.tv_hetong)
    TextView hetong;//合同
    @Bind(R.id.tv_online)
    TextView online;//认证
    /**
     * Opens PartnerMessageListActivity and keeps this screen on the back stack.
     */
    @OnClick(R.id.title_commit)
    public void setcommit(){
        Intent intent=new Intent(this,PartnerMessageListActivity.class);
        startActivity(intent);
    }
    //跳转合同
    @OnClick(R.id.tv_hetong)
    public void setHetong(){
        PartnerActivity.PartnerLaunch(this);
    }
    //跳转认证
    @OnClick(R.id.tv_online)
    public void setOnline(){
        Intent intent = new Intent(this,OnlineActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_start_partner);
        ButterKnife.bind(this);
        setTitle("合伙人认证");
        visibilityButton(true);
        visibilityBack(true);

    }

    @Override
    protected void initView() {
        // tv_title_commit can be set here because initLayout has already bound it.
        tv_title_commit.setText(R.string.renzheng_msg);
    }

    @Override
    protected void initData() {

    }
}
