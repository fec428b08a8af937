/*
 * Shows a paged list of money detail entries with pull-to-refresh, load-more and a tappable empty
 * view. initData reads the stored token, creates the presenter and asks for page 0, and the
 * answers come back through the MoneyView callbacks. showMoneyBean stores the server total, clears
 * mList on page 0 and adds the page's entries through the adapter. Both failure callbacks step the
 * page number back and end the loading state. Load-more keeps asking for the next page until the
 * entries added reach the total.
 */
package com.rensaren.businessapp.fregment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.MoneyAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.MoneyView;
import com.rensaren.businessapp.model.MoneyBean;
import com.rensaren.businessapp.presenter.AllMoneyPresenterIml;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllMoneyFragment extends BaseFragment implements MoneyView {
    private MoneyAdapter adapter;
    @Bind(R.id.money_list) LRecyclerView mRecyclerView;
    @Bind(R.id.empty) LinearLayout empty;
    /**
     * Entries added through addItems since the last refresh; load-more compares it with
     * TOTAL_COUNTER.
     */
    private int mCurrentCounter = 0;
    /**
     * Page number sent to the presenter, starting at 0; a failed request rolls it back by one.
     */
    private int mCurrent = 0;
    /**
     * Total from the latest response; while it is still 0, a load-more finds 0 < 0 false and sets
     * no-more at once.
     */
    private int TOTAL_COUNTER = 0;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private AllMoneyPresenterIml presenterIml;
    private String token;
    /**
     * Passed to refreshComplete on every reply, success or failure.
     */
    private static final int REQUEST_COUNT = 10;
    private List<MoneyBean.DetailListBean> detailList =new ArrayList<>();
    private List<MoneyBean.DetailListBean> mList=new ArrayList<>();

    @Override
    protected void initData() {
        token = SPUtils.getString(BaseApplication.getContext(), "token","");
        presenterIml = new AllMoneyPresenterIml(this);
        requestData(mCurrent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
            // The empty layout is handed to the list here, and tapping it reloads page 0.
            mRecyclerView.setEmptyView(empty);
            adapter = new MoneyAdapter(mActivity,mList);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mLRecyclerViewAdapter);
            final DividerDecoration divider= new DividerDecoration.Builder(mActivity)
                    .setHeight(R.dimen.default_divider_height)
                    .setPadding(R.dimen.default_divider_padding)
                    .setColorResource(R.color.gray)
                    .build();
            mRecyclerView.addItemDecoration(divider);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
            mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Both counters are reset so the reply is handled as page 0 and the old
                    // entries are cleared.
                    mCurrentCounter = 0;
                    mCurrent = 0;
                    requestData(mCurrent);
                }
            });
            mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Example: with a total of 25 and 20 entries added, the next page is
                    // requested; once 25 are added, the footer shows no-more instead.
                    if (mCurrentCounter < TOTAL_COUNTER) {
                        mCurrent++;
                        requestData(mCurrent);
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                }
            });
            mRecyclerView.setHeaderViewColor(R.color.button_color, R.color.text_color ,android.R.color.white);
            mRecyclerView.setFooterViewColor(R.color.button_color, R.color.text_color, android.R.color.white);

            mRecyclerView.setFooterViewHint("拼命加载中", "--已经全部为您呈现了--", "网络不给力啊，点击再试一次吧");
            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for page 0 without resetting mCurrent or mCurrentCounter.
                requestData(0);
            }
        });
    }
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    private void addItems(List<MoneyBean.DetailListBean> list) {
        adapter.addAll(list);
        mCurrentCounter += list.size();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // Error code 2 closes every activity through AppManager, opens login in a new task and
        // removes the stored token; other codes only show a toast and end loading.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();// 销毁所有Activity
            // 返回到登录界面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 将新建的Task置于栈顶
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        } else {
            ToastUtil.showStringToast(errMsg);
            // A failed page is asked again by the next load-more, not skipped.
            if (mCurrent > 0) mCurrent -= 1;
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            notifyDataSetChanged();
        }
    }

    @Override
    public void showNetWorkConnectError() {
        // A failed page is asked again by the next load-more, not skipped.
        if (mCurrent > 0) mCurrent -= 1;
        ToastUtil.showToast(R.string.net_error);
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        notifyDataSetChanged();
    }

    @Override
    public void showMoneyBean(MoneyBean moneyBean) {
        // Stored before the early return, so load-more sees the latest total even when nothing is
        // added.
        TOTAL_COUNTER = moneyBean.getTotalCount();
        if (mCurrent == 0) mList.clear();
        // If the adapter already holds at least the total, for example 25 rows of 25, the page is
        // dropped and only the loading state ends.
        int itemCount = adapter.getItemCount();
        if (itemCount >= TOTAL_COUNTER) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            notifyDataSetChanged();
            return;
        }
        // A null or empty list adds nothing but still ends the loading state below.
        detailList = moneyBean.getDetailList();
        if (detailList != null && detailList.size() > 0) {
            addItems(detailList);
        }
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        notifyDataSetChanged();
    }

    /**
     * 发起网络请求
     * @param page 页码
     */
    public void requestData(int page) {
        // The middle argument is always 0 from this fragment; only the page varies.
        presenterIml.RequestData(token,0,page);
    }
}
