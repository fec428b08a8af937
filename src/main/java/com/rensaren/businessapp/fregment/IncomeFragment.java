/*
 * Shows a paged list of money detail rows with an empty view and a divider between rows. initData
 * reads the token and asks AllMoneyPresenterIml for page 0; the presenter answers through the
 * MoneyView callbacks. showMoneyBean appends rows and the failure callbacks end the indicator.
 * Unlike the home list, the paging fields here belong to each instance. Pull-to-refresh resets
 * them, and load-more walks pages until mCurrentCounter reaches TOTAL_COUNTER.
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

public class IncomeFragment extends BaseFragment implements MoneyView {
    /**
     * Total row count taken from every showMoneyBean response.
     */
    private int TOTAL_COUNTER = 0;
    private static final int REQUEST_COUNT = 10;
    private int mCurrentCounter = 0;
    private int mCurrent = 0;
    @Bind(R.id.money_list)
    LRecyclerView mRecyclerView;
    @Bind(R.id.empty)
    LinearLayout empty;
    private String token;
    private List<MoneyBean.DetailListBean> mList = new ArrayList<>();
    private MoneyAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private AllMoneyPresenterIml presenterIml;
    private List<MoneyBean.DetailListBean> detailList = new ArrayList<>();


    @Override
    protected void initData() {
        // The token and presenter must be set before requestData runs. requestData also notifies
        // mLRecyclerViewAdapter, which initView creates.
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        presenterIml = new AllMoneyPresenterIml(this);
        requestData(mCurrent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // LRecyclerView shows this layout in place of the list when the adapter has no rows.
        mRecyclerView.setEmptyView(empty);
        adapter = new MoneyAdapter(mActivity, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(mActivity)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.gray)
                .build();
        mRecyclerView.addItemDecoration(divider);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counters are reset but no rows are cleared here; showMoneyBean clears mList
                // when the page index is 0.
                mCurrentCounter = 0;
                mCurrent = 0;
                requestData(mCurrent);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with a total of 25 and 20 rows loaded, page 2 is requested; after
                // its 5 rows the next load-more calls setNoMore.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    mCurrent += 1;
                    requestData(mCurrent);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.button_color, R.color.text_color, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.button_color, R.color.text_color, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "--已经全部为您呈现了--", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {


            }
        });

        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view requests page 0 again without resetting mCurrent or
                // mCurrentCounter.
                requestData(0);

            }
        });
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void addItems(List<MoneyBean.DetailListBean> list) {
        adapter.addAll(list);
        // The counter grows by the number of rows handed in and is compared with TOTAL_COUNTER on
        // load-more.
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
        // Code 2 ends the session: all activities are closed, login opens in a new task, and the
        // stored token is removed.
        if(errCode ==2){
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(getActivity(),LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        }else {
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
        TOTAL_COUNTER = moneyBean.getTotalCount();
        // mList is the list handed to the MoneyAdapter constructor; it is cleared only for page 0.
        if (mCurrent == 0) mList.clear();
        int currentCounter = adapter.getItemCount();
        // When the adapter already holds at least the reported total, the page's rows are dropped
        // and only the indicator is ended.
        if (currentCounter >= TOTAL_COUNTER) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            notifyDataSetChanged();
        } else {
            detailList = moneyBean.getDetailList();
            // A null or empty detail list adds nothing, but the indicator is still ended below.
            if (detailList != null && detailList.size() > 0) {
                addItems(detailList);
            }

            mRecyclerView.refreshComplete(REQUEST_COUNT);
            notifyDataSetChanged();
        }
    }

    public void requestData(int page) {
        // The indicator is ended by the response callbacks, so no load-more starts while a page
        // is on its way.
        presenterIml.RequestData(token, 1, page);
        notifyDataSetChanged();

    }
}
