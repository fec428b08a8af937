/*
 * Shows a two-column, pull-to-refresh grid of partner records fetched through
 * PartnerMsgPresenterIml. initLayout binds the views, initView sets up the grid, its dividers and
 * the refresh and empty-view listeners, and initData reads the stored token, creates the presenter
 * and sends the first request. The presenter answers through the PartnerMsgView callbacks: rsp
 * fills the adapter, while showFailed and showNetWorkConnectError only report. Each of these three
 * ends the refresh and redraws the list. Refresh and retry both repeat the same single request
 * with the same token.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.PartnerAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.PartnerMsgView;
import com.rensaren.businessapp.model.PartnerMessageRsp;
import com.rensaren.businessapp.presenter.PartnerMsgPresenterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 合伙人信息列表
 */
public class PartnerMessageListActivity extends BaseActivity implements PartnerMsgView{
    /**
     * Both bound fields are set by ButterKnife.bind in initLayout and are null before that call.
     */
    @Bind(R.id.partnerlist) LRecyclerView lRecyclerView;
    @Bind(R.id.il_empty) LinearLayout empty;
    private PartnerMsgPresenterIml presenter;
    /**
     * Read once in initData; when no token is stored it becomes the empty string and is still
     * sent.
     */
    private String token;
    private PartnerAdapter partnerAdapter;
    /**
     * Wraps partnerAdapter; the redraws below go through this wrapper because it is what the
     * LRecyclerView holds.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_partner_message_list);
        setTitle("合伙人认证信息");
        ButterKnife.bind(this);
        visibilityBack(true);
    }

    @Override
    protected void initView() {
        // The empty layout doubles as a retry button through its click listener below.
        lRecyclerView.setEmptyView(empty);
        lRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        partnerAdapter = new PartnerAdapter(this);
        //设置Adapter
        lRecyclerViewAdapter = new LRecyclerViewAdapter(partnerAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontal(R.dimen.default_divider_padding)
                .setVertical(R.dimen.default_divider_padding)
                .setColorResource(R.color.gray)
                .build();
        //设置分割线
        lRecyclerView.addItemDecoration(divider);
        lRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        lRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新的箭头图标
        lRecyclerView.setHeaderViewColor(R.color.text_color, R.color.text_color, android.R.color.white);//设置头部加载颜色
        lRecyclerView.setFooterViewColor(R.color.text_color, R.color.text_color, android.R.color.white);//设置底部加载颜色
        lRecyclerView.setFooterViewHint("拼命加载中", "--已经全部为您呈现了--", "网络不给力啊，点击再试一次吧");//设置底部加载文字提示
        // With load-more off, the only way to reload is a full refresh of the whole list.
        lRecyclerView.setLoadMoreEnabled(false);
        // These listeners read presenter and token when fired, not when registered, so they use
        // whatever initData stored.
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.req(token);
            }
        });
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.req(token);
            }
        });
    }

    @Override
    protected void initData() {
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        presenter = new PartnerMsgPresenterIml(this);
        presenter.req(token);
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
        // An error code of 2 closes every activity tracked by AppManager, opens LoginActivity in a
        // new task and removes the stored token; any other code only shows the message.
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
        // Each callback ends the refresh state, so failures close the pull-to-refresh the same way
        // a normal response does.
        lRecyclerView.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
        lRecyclerView.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void rsp(PartnerMessageRsp bean) {
        List<PartnerMessageRsp.CityPartnerInfo> partnerRspLists = bean.getPartnerRspLists();
        // A null or empty list leaves the adapter's earlier rows in place rather than clearing
        // them.
        if (partnerRspLists != null&&partnerRspLists.size()>0){
            partnerAdapter.setDataList(partnerRspLists);
        }
        lRecyclerView.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }
}
