/*
 * Shows one repair order's details and offers the action buttons that fit its handling type and
 * status. initLayout binds the views and reads the order id from the intent. initView sets up the
 * process list and the two zoomable images, and initData reads the stored token and asks the
 * presenter for the order. The presenter answers through the RepairsMessageView callbacks, and
 * showBean fills every field and rewires bt1 and bt2. The token, the order id and the contact
 * number are shared by the click handlers. A successful arrival request and certain EventBus
 * strings both call requestData again, so the screen updates after actions taken here or in other
 * screens.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.RepairsDetailAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.RepairsMessageView;
import com.rensaren.businessapp.model.RepairsDeatailBean;
import com.rensaren.businessapp.presenter.RepairsMessagePresenterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MaintainMessageActivity extends BaseActivity implements RepairsMessageView{

    @Bind(R.id.message_recycler)
    LRecyclerView mRecyclerView;

    @Bind(R.id.bt1)
    Button bt1;
    @Bind(R.id.final_desc)
    TextView final_desc;
    @Bind(R.id.bt2)
    Button bt2;

    @Bind(R.id.tv_title_commit)
    TextView tv_title_commit;
    @Bind(R.id.repair_message_status)
    TextView repair_message_status;
    @Bind(R.id.repair_danhao)
    TextView repair_danhao;
    @Bind(R.id.detail_time)
    TextView detail_time;
    @Bind(R.id.detail_phone)
    TextView phone;
    @Bind(R.id.detail_parking_name)
    TextView parking_name;
    @Bind(R.id.detail_type)
    TextView detail_type;
    @Bind(R.id.gz_desc)
    TextView gz_desc;
    @Bind(R.id.jiejue_desc)
    TextView jiejue_desc;
    @Bind(R.id.maint_image)
    PhotoView mImg1;
    @Bind(R.id.maintain_img2)
    PhotoView mImg2;
    @Bind(R.id.chulifangshi)
    TextView chulifangshi;

    /**
     * Starts empty so the adapter built in initView has a list before the first response arrives.
     * showBean replaces this reference with the bean's list instead of adding to it.
     */
    private List<RepairsDeatailBean.RepairProcessListBean> mList=new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RepairsDetailAdapter repairsDetailAdapter;
    private String token;
    /**
     * Holds -1 when the intent carries no "repairinfoId" extra. It is sent to the presenter and
     * passed on to other screens under the keys "repairInfoId" and "infoId".
     */
    private int repairinfoId;
    /**
     * Stays null until mImg1 is first tapped. Each tap stores mImg1's current bounds, and the
     * close animation on mImg2 shrinks back to them.
     */
    private Info mRectF;//imageVIew所在的区域位置信息

    private RepairsMessagePresenterIml presenterIml;

    /**
     * Set only in showBean, so titleCommit dials whatever number the latest response held.
     */
    private String mobile;//联系电话

    @OnClick(R.id.title_commit)
    public void titleCommit() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is only assigned by the view binding in initLayout, so these lines must stay
        // after super.onCreate. Clearing the text leaves just the phone icon on the title button.
        tv_title_commit.setText("");
        tv_title_commit.setBackgroundResource(R.drawable.tell_phone);

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_maintain_message);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitle("维修详情");
        visibilityBack(true);
        visibilityButton(true);
        repairinfoId=getIntent().getIntExtra("repairinfoId",-1);
    }

    @Override
    protected void initView() {
        // RepairsDetailAdapter is wrapped in LRecyclerViewAdapter because LRecyclerView takes the
        // wrapper. Pull refresh and load more are turned off, so the list shows only the rows set
        // by showBean.
        repairsDetailAdapter=new RepairsDetailAdapter(this,mList);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(repairsDetailAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // The layout manager reports that it can never scroll vertically, so the list does not
        // scroll on its own.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Tapping the small image shows mImg2 and animates it out from mImg1's on-screen bounds.
        // Those bounds are captured on every tap, so they stay correct if mImg1 has moved.
        mImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImg2.setVisibility(View.VISIBLE);
                mRectF = mImg1.getInfo();
                mImg2.animaFrom(mRectF);
            }
        });
        // Zoom gestures are enabled on the enlarged image only.
        mImg2.enable();
        mImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animates back into the bounds saved by the last mImg1 tap, and hides mImg2 only
                // once that animation finishes.
                mImg2.animaTo(mRectF, new Runnable() {
                    @Override
                    public void run() {
                        mImg2.setVisibility(View.GONE);
                    }
                });
            }
        });

    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no token is stored. It is read once here, so a token
        // saved later is not seen by this screen.
        token= SPUtils.getString(BaseApplication.getContext(),"token","");
        // The presenter has to exist before requestData runs, and the button handlers set in
        // showBean also call it.
        presenterIml=new RepairsMessagePresenterIml(this);
        requestData();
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
        if (errCode==2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            // The intent is built with the application context and the new-task flag, so the login
            // screen opens in its own task while all the others are being finished.
            Intent intent=new Intent(BaseApplication.getContext(),LoginActivity.class);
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
    public void showBean(RepairsDeatailBean bean) {
        String finallyProDesc=bean.getFinallyProDesc();
        final_desc.setText(finallyProDesc);
        String faultDesc=bean.getFaultDesc();
        String solveDesc=bean.getProDesc();
        String desc=bean.getStatusDesc();
        String faultType=bean.getFaultType();
        String parkingName=bean.getParkingName();
        String repairNumber=bean.getRepairNumber();
        String repairTime=bean.getRepairTime();
        // Kept in a field because titleCommit reads it later.
        mobile=bean.getMobile();

        gz_desc.setText(faultDesc);
        jiejue_desc.setText(solveDesc);
        phone.setText(mobile);
        detail_time.setText(repairTime);
        repair_message_status.setText(desc);
        repair_danhao.setText(repairNumber);
        detail_type.setText(faultType);
        parking_name.setText(parkingName);
        chulifangshi.setText(bean.getProType());

        // The bean's list replaces mList, and the adapter is given the new reference through
        // setmList.
        mList=bean.getRepairProcessList();
        repairsDetailAdapter.setmList(mList);

        // The same path is loaded into the hidden enlarged view and the visible thumbnail, and
        // each shows R.drawable.img if the load fails.
        Glide.with(mImg2.getContext())
                .load(bean.getImgPath())
                .centerCrop()
                .error(R.drawable.img)
                .crossFade()
                .into(mImg2);

        Glide.with(mImg1.getContext())
                .load(bean.getImgPath())
                .centerCrop()
                .error(R.drawable.img)
                .crossFade()
                .into(mImg1);

        // Types 1, 2 and 3 share one status table, and type 2 differs only in bt2's labels for
        // statuses 4 and 5. Status 2 opens ProcessActivity. Status 4 sends the arrival request and
        // shows bt1 for NewZhuanDanActivity, and status 5 opens MaintainYouselfActivity. Statuses
        // 3, 6 and any other value show the status text on a grey button that cannot be pressed.
        int handleTypeId=bean.getProTypeId();
        if (handleTypeId==1){
            int status=bean.getStatus();
            if (status==2){
                bt1.setVisibility(View.GONE);
                bt2.setText("接单");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,ProcessActivity.class);
                        // The extra key here is "repairInfoId" with a capital I. It differs from
                        // the "repairinfoId" key that initLayout reads.
                        intent.putExtra("repairInfoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else if (status==3){
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                // A listener attached to bt2 by an earlier response stays on the button. Turning
                // clickable off afterwards is what stops taps from reaching it.
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }else if (status==4){
                bt2.setText("已联系");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenterIml.requestDiDa(repairinfoId,token);
                    }
                });
                // Status 4 is the only case that shows bt1, and every other branch hides it again,
                // so a refresh into another status removes it.
                bt1.setVisibility(View.VISIBLE);
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,NewZhuanDanActivity.class);
                        intent.putExtra("repairInfoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else if (status==5){
                bt1.setVisibility(View.GONE);
                bt2.setText("故障排除");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,MaintainYouselfActivity.class);
                        // MaintainYouselfActivity receives the id under the key "infoId" instead
                        // of "repairInfoId".
                        intent.putExtra("infoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else if (status==6){
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }else {
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }
        }else if (handleTypeId==2){
            int status=bean.getStatus();
            if (status==2){
                bt1.setVisibility(View.GONE);
                bt2.setText("接单");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,ProcessActivity.class);
                        intent.putExtra("repairInfoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else if (status==3){
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }else if (status==4){
                // Type 2 shows a different label at status 4, but the click still sends the same
                // arrival request as types 1 and 3.
                bt2.setText("抵达现场");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenterIml.requestDiDa(repairinfoId,token);
                    }
                });
                bt1.setVisibility(View.VISIBLE);
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,NewZhuanDanActivity.class);
                        intent.putExtra("repairInfoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else if (status==5){
                bt1.setVisibility(View.GONE);
                bt2.setText("故障解决");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,MaintainYouselfActivity.class);
                        intent.putExtra("infoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else if (status==6){
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }else {
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }
        }else if (handleTypeId==3){
            int status=bean.getStatus();
            if (status==2){
                bt1.setVisibility(View.GONE);
                bt2.setText("接单");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,ProcessActivity.class);
                        intent.putExtra("repairInfoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else if (status==3){
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }else if (status==4){
                bt2.setText("已联系");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenterIml.requestDiDa(repairinfoId,token);
                    }
                });
                bt1.setVisibility(View.VISIBLE);
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,NewZhuanDanActivity.class);
                        intent.putExtra("repairInfoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else if (status==5){
                bt1.setVisibility(View.GONE);
                bt2.setText("故障排除");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,MaintainYouselfActivity.class);
                        intent.putExtra("infoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else if (status==6){
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }else {
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }
        }else {
            int status=bean.getStatus();
            if (status==2){
                bt1.setVisibility(View.GONE);
                bt2.setText("接单");
                bt2.setClickable(true);
                bt2.setBackgroundResource(R.color.button_color);
                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MaintainMessageActivity.this,ProcessActivity.class);
                        intent.putExtra("repairInfoId",repairinfoId);
                        startActivity(intent);
                    }
                });
            }else {
                bt1.setVisibility(View.GONE);
                bt2.setText(bean.getStatusDesc());
                bt2.setClickable(false);
                bt2.setBackgroundResource(R.color.button_gray);
            }
        }
    }

    @Override
    public void DiDaSuccess() {
        requestData();
    }

    /**
     * EventBus delivers each String posted to the default bus here on the main thread, matched by
     * the method's name. Only the two exact strings below trigger a reload, and any other string
     * is ignored.
     */
    public void onEventMainThread(String str) {
        if (str.equals("MaintainYouselfCommitSuccess")){
            requestData();
        }else if (str.equals("JieDan_success")){
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        // The unregister pairs with the single register in initLayout, so events stop reaching
        // this activity once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void requestData(){
        // Called from initData, from DiDaSuccess and from the two events. It needs presenterIml,
        // which is created in initData, so calling it earlier would throw a NullPointerException.
        presenterIml.maintainRequestData(token,repairinfoId);
    }
}
