/*
 * Shows a paged list of money detail entries. Pages are requested through AllMoneyPresenterIml,
 * and results come back through the MoneyView callbacks. initData reads the token and requests
 * page 0, while initView sets up the LRecyclerView with pull-to-refresh, load-more and an empty
 * view. mCurrent is the page last asked for, mCurrentCounter counts the items added, and
 * TOTAL_COUNTER holds the total from the latest MoneyBean. Load-more compares the last two to
 * decide between asking for the next page and marking the list finished.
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

public class PayOutFragment extends BaseFragment implements MoneyView{

    //当前加载项数量
    private int mCurrentCounter = 0;
    /**
     * Passed to refreshComplete after every response.
     */
    private static final int REQUEST_COUNT = 10;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Bind(R.id.money_list)
    LRecyclerView mRecyclerView;
    @Bind(R.id.empty)
    LinearLayout empty;

    //总条目数据量
    private int TOTAL_COUNTER = 0;
    //当前页数
    private int mCurrent = 0;
    /**
     * The backing list handed to MoneyAdapter in initView; showMoneyBean clears it whenever a
     * response arrives while mCurrent is 0.
     */
    private List<MoneyBean.DetailListBean> mList = new ArrayList<>();

    private MoneyAdapter adapter;
    private AllMoneyPresenterIml presenterIml;
    private List<MoneyBean.DetailListBean> detailList = new ArrayList<>();
    private String token;

    @Override
    protected void initData() {
        token = SPUtils.getString(BaseApplication.getContext(),"token","");
        presenterIml = new AllMoneyPresenterIml(this);
        requestData(mCurrent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //设置空画面根据数据
        mRecyclerView.setEmptyView(empty);
        adapter = new MoneyAdapter(mActivity,mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mActivity)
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
                // A refresh starts over: both counters go back to zero, so later load-more checks
                // count only items added since this refresh.
                mCurrentCounter = 0;
                mCurrent = 0;
                requestData(mCurrent);

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with a total of 25 and pages that add 10, 10 and 5 items, the
                // counter reaches 25 after page 2, and the next load-more marks the list as having
                // no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    mCurrent++;
                    requestData(mCurrent);

                } else {
                    mRecyclerView.setNoMore(true);

                }
            }
        });
        //设置顶部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.button_color, R.color.text_color ,android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.button_color, R.color.text_color,android.R.color.white);
        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "--已经全部为您呈现了--", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for page 0 again but leaves mCurrent and mCurrentCounter as they are; the
                // response clears mList only if mCurrent is already 0.
                requestData(0);
            }
        });
    }
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    private void addItems(List<MoneyBean.DetailListBean> detailListBeen) {
        adapter.addAll(detailListBeen);
        // Counts only items added through here.
        mCurrentCounter += detailListBeen.size();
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
        // Code 2 ends the session: all activities are finished, the login screen starts in a new
        // task, and the saved token is then removed.
        if (errCode == 2){
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        }else {
            ToastUtil.showStringToast(errMsg);
            // A failed page is asked again by the next load-more, not skipped.
            if (mCurrent > 0) mCurrent -= 1;
            // Stepping back only when mCurrent is above 0 keeps a failed first page or refresh at
            // page 0 rather than -1.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            notifyDataSetChanged();
        }

    }

    /**
     * Does the same recovery as the non-session branch of showFailed, but shows a fixed
     * network-error message instead of the server's text.
     */
    @Override
    public void showNetWorkConnectError() {
        // A failed page is asked again by the next load-more, not skipped.
        if (mCurrent > 0) mCurrent -= 1;
        ToastUtil.showToast(R.string.net_error);
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        notifyDataSetChanged();
    }

    @Override
    public void showMoneyBean(MoneyBean bean) {
        // The total is replaced on every response, so each later load-more check uses the latest
        // reported count.
        TOTAL_COUNTER = bean.getTotalCount();
        if (mCurrent == 0) mList.clear();
        int itemCount = adapter.getItemCount();
        // When the adapter already holds at least the reported total, this page's entries are
        // dropped and only the refresh is ended. For example, with 25 shown of a total of 25,
        // nothing more is added. The count is read after the page-0 clear above.
        if (itemCount >= TOTAL_COUNTER){
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            notifyDataSetChanged();
        }else {
            detailList = bean.getDetailList();
            // A null or empty detail list adds nothing and leaves mCurrentCounter unchanged, but
            // the refresh is still ended below.
            if (detailList != null && detailList.size() > 0){
                addItems(detailList);
            }
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            notifyDataSetChanged();
        }

    }

    /**
     * Needs presenterIml from initData and mLRecyclerViewAdapter from initView, so both must have
     * run first. It sends the token read in initData, so a token saved later is not used here.
     */
    public void requestData(int page){
        presenterIml.RequestData(token,2,page);
        // The header and footer are reset by the response callbacks, so no load-more starts while
        // a page is on its way.
        notifyDataSetChanged();
    }
}
