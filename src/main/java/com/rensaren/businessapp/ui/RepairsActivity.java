/*
 * Shows repair records in a pull-to-refresh, load-more list, where tapping a row opens a detail
 * screen and two row buttons send requests. Every load goes through the presenter with a page
 * index and the stored token. The presenter answers through the RepairsView callbacks:
 * ResponseBean appends rows and updates the paging counters, and the failure callbacks report the
 * error. initView relies on initLayout having already bound the views, created the presenter and
 * read the token. String messages from EventBus reload the first page.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.RepairsAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.RepairsView;
import com.rensaren.businessapp.model.RepairsBean;
import com.rensaren.businessapp.presenter.RepairsPresenterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RepairsActivity extends BaseActivity implements RepairsView {


    /**
     * Shown in place of the list when it has no rows, and tapping it requests page 0.
     */
    @Bind(R.id.il_empty)
    LinearLayout empty;
    private RepairsPresenterIml presenterIml;
    private RepairsAdapter mDataAdapter;
    @Bind(R.id.repairs_list)
    LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private String token;

    private static final int REQUEST_COUNT = 10;
    /**
     * These counters are static, so every instance of this activity shares them and they keep
     * their values across recreation until onRefresh resets the last two. TOTAL_COUNTER holds the
     * size of the latest page, mCurrentCounter the rows added since the last refresh, and mCurrent
     * the last page index requested.
     */
    private static int TOTAL_COUNTER = 0;
    private static int mCurrentCounter = 0;
    private static int mCurrent = 0;
    /**
     * Starts empty and is handed to the adapter. ResponseBean later points this field at the
     * latest page's list, which the click handlers index by position.
     */
    private List<RepairsBean.RepairInfoListBean> repairInfoList = new ArrayList<RepairsBean.RepairInfoListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_warranty);
        ButterKnife.bind(this);
        visibilityBack(true);
        setTitle("报修记录");
        presenterIml = new RepairsPresenterIml(this);
        // Read once here. An absent value yields the empty-string default, which every later
        // presenter call reuses.
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        mRecyclerView.setEmptyView(empty);
        mDataAdapter = new RepairsAdapter(this, repairInfoList);
        // The list takes this wrapper rather than the row adapter, so item clicks are registered
        // on the wrapper while the two row-button listeners are set on mDataAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //添加分界线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.gray)
                .build();
        mRecyclerView.addItemDecoration(divider);
        //设置layoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新加载动画效果
        mRecyclerView.setRefreshProgressStyle(23);
        //设置下拉刷新Item
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setHeaderViewColor(R.color.text_color, R.color.text_color, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.text_color, R.color.text_color, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "--已经全部为您呈现了--", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging by returning both counters to 0 and requesting page 0;
                // rows already in the adapter are not removed here.
                mCurrentCounter = 0;
                mCurrent = 0;
                requestData(mCurrent);
            }
        });
        // More pages are requested only while the rows added since the last refresh are fewer than
        // TOTAL_COUNTER. Otherwise the footer is put in its no-more state.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    mCurrent += 1;
                    requestData(mCurrent);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Called after both listeners are set, so the refresh it starts is handled by onRefresh.
        mRecyclerView.refresh();

        //设置item的点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (repairInfoList != null) {
                    // Status 3 opens RepairsMessageActivity1 and any other status opens
                    // RepairsMessageActivity; both get the row's id as the "repairinfoId" extra.
                    if (repairInfoList.get(position).getStatus() == 3) {
                        Intent intent = new Intent(RepairsActivity.this, RepairsMessageActivity1.class);
                        intent.putExtra("repairinfoId", repairInfoList.get(position).getRepairInfoId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(RepairsActivity.this, RepairsMessageActivity.class);
                        intent.putExtra("repairinfoId", repairInfoList.get(position).getRepairInfoId());
                        startActivity(intent);
                    }
                }
            }
        });


        mDataAdapter.setOnButtonClickListener(new RepairsAdapter.ButtonOnClickListenerInteractor() {
            @Override
            public void onClick(View v, int position) {
                // Both row buttons send the tapped row's id and the stored token to the presenter,
                // each as a different request.
                presenterIml.requestCuiDan(token, repairInfoList.get(position).getRepairInfoId());

            }
        });

        mDataAdapter.setPaichuOnClickListener(new RepairsAdapter.PaiChuOnClickListener() {
            @Override
            public void paiChuonClick(View v, int position) {
                presenterIml.reqSureOk(token, repairInfoList.get(position).getRepairInfoId());
            }
        });

        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onRefresh, this leaves the paging counters as they are.
                requestData(0);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showSuccess() {
        ToastUtil.showStringToast("提交成功");
        // Reloads page 0 without resetting mCurrentCounter or mCurrent, so the reloaded rows add
        // to the existing count.
        requestData(0);

    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // Error code 2 ends the session: every activity is finished, the login screen starts in a
        // new task and the stored token is removed. Other codes show the message and end the
        // loading indicator.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token", BaseApplication.getContext());
        } else {
            ToastUtil.showStringToast(errMsg);
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            notifyDataSetChanged();
        }
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        notifyDataSetChanged();
    }


    private void requestData(int mCurrent) {
        presenterIml.requestData(mCurrent, token);
    }


    @Override
    public void ResponseBean(RepairsBean bean) {
        this.repairInfoList = bean.getRepairInfoList();
        // A null page adds no rows and leaves TOTAL_COUNTER unchanged; an empty one clears them.
        // The loading indicator is still ended below.
        if (repairInfoList != null) {
            // TOTAL_COUNTER becomes this page's size. For example, a page of 10 rows sets it to
            // 10, and addItems then raises mCurrentCounter by 10.
            TOTAL_COUNTER = repairInfoList.size();
            addItems(repairInfoList);
        }
        mRecyclerView.refreshComplete(REQUEST_COUNT);

    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The row count added here is what the load-more check compares with TOTAL_COUNTER.
     */
    private void addItems(List<RepairsBean.RepairInfoListBean> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    /**
     * EventBus calls this method on the main thread, so the list can be touched directly. The two
     * recognised messages both reload page 0, and any other string is ignored.
     */
    public void onEventMainThread(String msg) {
        if (msg.equals("YouselfCommitSuccess")) {
            requestData(0);
        } else if (msg.equals("scoreSuccess")) {
            requestData(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initLayout, so the bus stops holding and delivering to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
