/*
 * Shows a paged, pull-to-refresh list of repair records and opens detail or processing screens
 * from item taps. initLayout binds views, creates the presenter, reads the saved token and
 * registers for EventBus; initView then uses those fields to wire the adapter and listeners, and
 * starts a refresh. Every request goes through the presenter with a page index and the token. The
 * presenter answers through ResponseBean, showSuccess, showFailed or showNetWorkConnectError, and
 * each of these except showSuccess ends the refresh indicator. The paging counters are static, so
 * all instances of this activity share them.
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
import com.rensaren.businessapp.adapter.MaintainAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.MaintainView;
import com.rensaren.businessapp.model.MaintainBean;
import com.rensaren.businessapp.presenter.MaintainPresenterIml;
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

public class MaintainActivity extends BaseActivity implements MaintainView {

    // 初始化参数
    private MaintainAdapter mDataAdapter;
    /**
     * Set to the size of the last response list; load-more asks for another page only while
     * mCurrentCounter is below it.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Passed to refreshComplete as the page size on every response path.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Counts items added through addItems since the last pull-to-refresh; mCurrent below is the
     * page index sent to the presenter.
     */
    private static int mCurrentCounter = 0;
    private static int mCurrent = 0;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    @Bind(R.id.il_empty)
    LinearLayout empty;
    @Bind(R.id.repairs_list)
    LRecyclerView mRecyclerView;
    /**
     * The adapter is built from this list, but ResponseBean reassigns the field, so the click
     * handlers index whatever list the field holds at click time.
     */
    private List<MaintainBean.GetRepairInfoListBean> repairInfoList = new ArrayList<>();
    private MaintainPresenterIml presenterIml;
    /**
     * Read once in initLayout with "" passed as the default, and sent unchanged with every
     * request.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_warranty);
        visibilityBack(true);
        ButterKnife.bind(this);
        setTitle("维修记录");

        presenterIml = new MaintainPresenterIml(this);
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        // Paired with unregister in onDestroy; String events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initView() {
        // 配置空布局
        mRecyclerView.setEmptyView(empty);
        // 设置适配
        mDataAdapter = new MaintainAdapter(this, repairInfoList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.gray).build();

        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);

        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets both counters so paging restarts from page 0.
                mCurrentCounter = 0;
                mCurrent = 0;
                requestData(mCurrent);
            }
        });
        // 上拉加载更多数据
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: the first load returns 10 items, so TOTAL_COUNTER is 10 and addItems
                // raises mCurrentCounter from 0 to 10; 10 < 10 is false, so setNoMore is called
                // instead of requesting page 1.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    mCurrent += 1;
                    // loading more
                    requestData(mCurrent);
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.text_color, R.color.text_color, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.text_color, R.color.text_color, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "--已经全部为您呈现了--", "网络不给力啊，点击再试一次吧");
        // Starts a refresh once the list is configured; nothing else in this file requests data at
        // startup.
        mRecyclerView.refresh();
        // 设置点击监听
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MaintainActivity.this, MaintainMessageActivity.class);
                // The detail screen receives the id under "repairinfoId" with a lowercase i, while
                // ProcessActivity below uses "repairInfoId"; each receiver must read its own key.
                intent.putExtra("repairinfoId", repairInfoList.get(position).getRepairInfoId());
                startActivity(intent);
            }
        });
        mDataAdapter.setOnJieDanOnClicklistener(new MaintainAdapter.JieDanOnClicklistener() {
            @Override
            public void onClickLister(View view, int position) {
                Intent intent = new Intent(MaintainActivity.this, ProcessActivity.class);
                int repairInfoId = repairInfoList.get(position).getRepairInfoId();
                intent.putExtra("repairInfoId",repairInfoId);
                startActivity(intent);
            }
        });
        mDataAdapter.setDiDaOnClickListener(new MaintainAdapter.DiDaOnClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                int repairInfoId = repairInfoList.get(position).getRepairInfoId();
                // The presenter reports success through showSuccess, which reloads page 0.
                presenterIml.requestDiDa(repairInfoId, token);
            }
        });
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     // Retries page 0 without resetting the paging counters.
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
        requestData(0);
    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // Error code 2 ends the session: it finishes all activities, starts login as a new task
        // and removes the stored token.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token", BaseApplication.getContext());
        } else {
            ToastUtil.showStringToast(errMsg);
            // Ends the refresh or load-more indicator, as ResponseBean and showNetWorkConnectError
            // also do.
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

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void ResponseBean(MaintainBean bean) {
        // A null list skips adding items but still ends the refresh. Example: 7 records set
        // TOTAL_COUNTER to 7 and raise mCurrentCounter by 7.
        repairInfoList = bean.getGetRepairInfoList();
        // 如果获得的数据不为空，则加载
        if (repairInfoList != null) {
            TOTAL_COUNTER = repairInfoList.size();
            addItems(repairInfoList);
        }
        mRecyclerView.refreshComplete(REQUEST_COUNT);
    }

    private void requestData(int page) {
        presenterIml.requestData(page, token);
    }

    private void addItems(List<MaintainBean.GetRepairInfoListBean> list) {
        mDataAdapter.addAll(list);
        // Only onRefresh resets this counter, so it grows by each added list's size until the next
        // pull-to-refresh.
        mCurrentCounter += list.size();
    }

    public void onEventMainThread(String msg) {
        // Both messages reload page 0, and any other string is ignored.
        if (msg.equals("MaintainYouselfCommitSuccess")) {
            requestData(0);
        } else if (msg.equals("JieDan_success")) {
            requestData(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initLayout, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
