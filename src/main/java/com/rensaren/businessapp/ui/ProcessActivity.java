/*
 * Collects a repair plan for one order and submits it through ProcessPresenterIml. The user writes
 * a description and picks a handling type from a one-group expandable list whose children are
 * fetched when the group is opened. The user then either enters up to three prices or switches to
 * in-store mode, which has its own text field. An optional transfer target comes from a city wheel
 * that showZhuanDanBean fills and that reports back through onAddressChange. setCommit checks and
 * normalizes the inputs and sends them with repairInfoId, freeStatus and bidId; showSuccess posts
 * an EventBus event and closes the screen.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.ProcessExpandableAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.ProcessView;
import com.rensaren.businessapp.model.GroupModel;
import com.rensaren.businessapp.model.ProcessBean;
import com.rensaren.businessapp.model.ZhuanDanBean;
import com.rensaren.businessapp.presenter.ProcessPresenterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.rensaren.businessapp.widget.iosCitysWhell.view.ChooseAddressWheelZD;
import com.rensaren.businessapp.widget.iosCitysWhell.view.listener.OnAddressChangeListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单维修方案
 */
public class ProcessActivity extends BaseActivity implements ProcessView, OnAddressChangeListener {
    @Bind(R.id.fangan_desc) EditText fangan_desc;
    @Bind(R.id.no_piao) EditText no_piao;
    @Bind(R.id.putong_piao) EditText putong_piao;
    @Bind(R.id.zz_piao) EditText zz_piao;
    @Bind(R.id.iv_mianfei) ImageView iv_mianfei;
    @Bind(R.id.et_mf) EditText editText;//到店取零时显示的输入框
    @Bind(R.id.ll_piao) LinearLayout ll_piao;
    @Bind(R.id.process_expandableListView) ExpandableListView typeListView;
    @Bind(R.id.tv_ren) TextView tv_ren;
    private ProcessPresenterIml processPresenterIml;
    private ChooseAddressWheelZD chooseAddressWheel;//转接城市
    private List<GroupModel> type_groupArray;//处理方式分组列表
    /**
     * Set only by a child click in the handling list; stays 0 until then.
     */
    private int type_seclect_id;//方案类型案id
    /**
     * Non-empty only after a child click; setCommit refuses to submit while it is empty.
     */
    private String groupModelTitle;//选择的方案标题
    /**
     * Holds at most one list, the children of the single group, replaced on each showBean.
     */
    private List<List<ProcessBean.GetHandleTypeListBean>> type_child_groupArray;
    private ProcessExpandableAdapter expandableAdapter;
    /**
     * Stays 0 unless onAddressChange reports a choice, and is sent as is.
     */
    private int bidId = 0;//转接城市标识
    /**
     * isSelect and freeStatus move together: isSelect true means freeStatus 0, false means 1.
     */
    private boolean isSelect = false;//是否到店默认false不是
    private int repairInfoId;
    private int freeStatus = 1;
    @OnClick(R.id.zhuan_jie)//获取可转接城市信息
    public void setZhuanJie(){
        // The answer arrives in showZhuanDanBean, which opens the city wheel.
        processPresenterIml.getZhuanJieData(SPUtils.getString(BaseApplication.getContext(),"token",""));
    }
    @OnClick(R.id.ll_mianfei)//到店取零切换
    public void setIv_mianfei(){
        // Switching into in-store mode shows the et_mf field and hides the ll_piao price block;
        // switching back reverses both.
        if (!isSelect){
            iv_mianfei.setBackgroundResource(R.drawable.ico_choose01);//到店取零
            editText.setVisibility(View.VISIBLE);
            freeStatus = 0;
            isSelect = true;
            ll_piao.setVisibility(View.GONE);
        }else {
            iv_mianfei.setBackgroundResource(R.drawable.ico_choose02);
            editText.setVisibility(View.GONE);
            freeStatus = 1;
            isSelect = false;
            ll_piao.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.title_commit)//提交
    public void setCommit(){
        String desc = fangan_desc.getText().toString().trim();
        String NoPiao = no_piao.getText().toString().trim();
        String zengzhi = zz_piao.getText().toString().trim();
        String putong = putong_piao.getText().toString().trim();
        // Checks run in order and stop at the first failure: description, then handling type,
        // then, outside in-store mode, the no_piao price.
        if (TextUtils.isEmpty(desc)){
            ToastUtil.showStringToast("请描述解决方案");
            return;
        }
        else if (TextUtils.isEmpty(groupModelTitle)){
            ToastUtil.showStringToast("请选择处理方式");
            return;
        }
        if (!isSelect){//不是到店取零
            if (TextUtils.isEmpty(NoPiao)){
                ToastUtil.showStringToast("请输入维修价钱!");
                return;
            }
            //未填写的开票价格按不开票价格计
            if (TextUtils.isEmpty(putong)){
                putong = NoPiao;
            }
            if (TextUtils.isEmpty(zengzhi)){
                zengzhi = NoPiao;
            }
            // parseInt needs whole-number text; a decimal or any other text throws
            // NumberFormatException here.
            int n = Integer.parseInt(NoPiao);
            int p = Integer.parseInt(putong);
            int z = Integer.parseInt(zengzhi);
            // The three ints are parsed once, so these checks compare the typed values: putong
            // ends as max(n, p) and zengzhi as max(n, p, z). Example: n=100, p=150, z=90 keeps
            // putong "150"; z<n sets zengzhi to "100", then z<p sets it to "150".
            if (p<n){
                putong = NoPiao;
            }
            if (z<n){
                zengzhi = NoPiao;
            }
            if (z<p){
                zengzhi = putong;
            }
        }else {
            // In-store mode sends all three prices as "0", together with freeStatus 0 and the
            // et_mf text.
            NoPiao = "0";
            zengzhi = "0";
            putong = "0";
        }
        // A missing intent extra gives 0, which passes this check; only -1 is rejected.
        if (repairInfoId != -1){
            processPresenterIml.requestData(type_seclect_id,desc,NoPiao,zengzhi,putong,repairInfoId,freeStatus,editText.getText().toString().trim(),bidId);
        }else{
            ToastUtil.showStringToast("订单号为空");
        }
    }
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_process);
        ButterKnife.bind(this);
        setTitle("解决方案");
        visibilityBack(true);
        visibilityButton(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent.
        repairInfoId = getIntent().getIntExtra("repairInfoId",0);
    }

    @Override
    protected void initView() {
        chooseAddressWheel = new ChooseAddressWheelZD(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
        processPresenterIml = new ProcessPresenterIml(this);
        // initList runs after the presenter is created; its listeners read processPresenterIml
        // when clicked.
        initList();
    }

    @Override
    protected void initData() {
    }

    private void initList() {
        type_groupArray = new ArrayList<>();
        type_child_groupArray = new ArrayList<>();
        typeListView.setGroupIndicator(null);
        // A single placeholder group with an empty title; the chosen handling type later becomes
        // its title.
        type_groupArray.add(new GroupModel("", 0));
        expandableAdapter = new ProcessExpandableAdapter(this, type_groupArray, R.layout.fangan_type_list, type_child_groupArray, R.layout.process_list_item);
        typeListView.setAdapter(expandableAdapter);
        expandableAdapter.notifyDataSetChanged();
        typeListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, final View v, int groupPosition, long id) {
                //展开，或者关闭
                if (typeListView.isGroupExpanded(groupPosition)) {
                    typeListView.collapseGroup(groupPosition);
                } else {
                    // Returning true below stops the list from expanding by itself; expansion
                    // happens in showBean once children have arrived, so the group never opens
                    // without children.
                    processPresenterIml.LoadData(groupPosition);
                }
               return true;
            }
        });

        typeListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Selecting a child closes the list and writes the child's handle_desc into the
                // group's title, which setCommit then checks through groupModelTitle.
                if (typeListView.isGroupExpanded(groupPosition)) {
                    typeListView.collapseGroup(groupPosition);
                }
                GroupModel groupModel = type_groupArray.get(groupPosition);
                List<ProcessBean.GetHandleTypeListBean> child_checklist = type_child_groupArray.get(groupPosition);
                if (child_checklist != null) {
                    ProcessBean.GetHandleTypeListBean childModel = child_checklist.get(childPosition);
                    if (childModel != null) {
                        String type_name = childModel.getHandle_desc();
                        groupModel.setTitle(type_name);
                        groupModelTitle  = groupModel.getTitle();
                        type_seclect_id = childModel.getId();
                    }
                }
                return false;
            }
        });
    }
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showSuccess() {
        //通知接单成功
        EventBus.getDefault().post("JieDan_success");
        // Subscribers to the string event "JieDan_success" learn of the submission before this
        // screen is finished.
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // An error code of 2 closes all tracked activities, opens LoginActivity and removes the
        // stored token; other codes only show the message.
        if (errCode == 2){
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(),LoginActivity.class);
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
    public void showBean(ProcessBean bean, int groupPosition) {
        List<ProcessBean.GetHandleTypeListBean> getHandleTypeList = bean.getGetHandleTypeList();
        // A null or empty list leaves the group closed and its previous children in place.
        if (getHandleTypeList != null && getHandleTypeList.size() > 0) {
            // The list replaces the earlier one in type_child_groupArray (there is one group).
            // onChildClick reads it back by groupPosition.
            type_child_groupArray.clear();
            type_child_groupArray.add(getHandleTypeList);
            expandableAdapter.notifyDataSetChanged();
            typeListView.expandGroup(groupPosition, true);
        }

    }

    @Override
    public void showZhuanDanBean(ZhuanDanBean bean) {
        List<ZhuanDanBean.AfterCityPersonBean> afterCityPerson = bean.getAfterCityPerson();
        // The wheel opens, anchored to tv_ren, only when there is at least one transfer entry.
        if (afterCityPerson!=null&&afterCityPerson.size()>0){
            chooseAddressWheel.setProvince(afterCityPerson);
            chooseAddressWheel.show(tv_ren);
        }else {
            ToastUtil.showStringToast("暂无转接人");
        }
    }

    @Override
    public void onAddressChange(String province, String city, String district ,int bid) {
        // A callback with a null province or city changes neither the label nor bidId.
        if (province != null&& city != null) {
            tv_ren.setText(province+" "+city);
            bidId = bid;
        }
    }
}
