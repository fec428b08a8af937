/*
 * Shows a pull-to-refresh, load-more list of video items and opens the video player for a tapped
 * item. initView builds the adapter chain and its listeners. initData then reads the saved token,
 * creates the presenter and triggers a refresh, whose listener clears the list and requests page
 * 0. Each load-more asks for the next page while the item count is below the server's total. The
 * presenter's callbacks append results, step the page back on failure, or send the user to login
 * on error code 2. Page index, item count and title are static, so all instances share them.
 */
package com.rensaren.businessapp.fregment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.DataAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.SchoolFrgView;
import com.rensaren.businessapp.model.VideoBean;
import com.rensaren.businessapp.presenter.SchoolFragmentPresenterIml;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.VideoActivity;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * @Description:车学校功能
 */

public class SchoolFragment extends BaseFragment implements SchoolFrgView {
    private static final String TAG = SchoolFragment.class.getSimpleName();
    /**
     * Passed to refreshComplete after every response. It is not sent with the request, so the real
     * page size is whatever the response holds.
     */
    private  static final int REQUEST_COUNT  = 10;
    /**
     * Running count of items added so far, compared with TOTAL_COUNTER to decide whether another
     * page exists.
     */
    private static int mCurrentCounter = 0;
    /**
     * Zero-based index of the page last requested.
     */
    private static int mCurrent = 0;
    /**
     * Total item count from the latest response. It stays zero until the first response arrives,
     * so a load-more before then only sets the no-more state.
     */
    private int TOTAL_COUNTER = 0;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private DataAdapter dataAdapter = null;
    private ArrayList<VideoBean.PointPlayInfosBean> pointPlayInfos = new ArrayList<>();
    private static String title;
    private SchoolFragmentPresenterIml presenterIml;
    private String token;

    @Bind(R.id.tv_title)
    TextView textView;

    @Bind(R.id.school_recycler)
    LRecyclerView mRecyclerView;
    /**
     * Stores name in the static title that initView reads, so the title shown by any instance
     * whose initView runs later is the one from the last call.
     */
    public static SchoolFragment newInstance(String name) {
        title=name;
        return new SchoolFragment();
    }
    @Override
    protected void initData() {
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        presenterIml=new SchoolFragmentPresenterIml(this);
        // Fires the refresh listener installed in initView, which requests page 0, so initView
        // must already have run.
        mRecyclerView.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        textView.setText(title);
        dataAdapter = new DataAdapter(mActivity);
        dataAdapter.setDataList(pointPlayInfos);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(dataAdapter);
        mRecyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mActivity)
                .setHeight(R.dimen.default_divider_height_view)
                .setColorResource(R.color.gray)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the shown items and resets both counters so the request below starts
                // again from page 0.
                dataAdapter.clear();
                lRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                mCurrent = 0;
                requestData(mCurrent);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example: with a total of 25 and pages of 10, the count is 10, 20 and 25 after
                // pages 0, 1 and 2. At 25 this check fails and the footer shows the no-more hint.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    mCurrent+=1;
                    requestData(mCurrent);
                } else {
                    mRecyclerView.setNoMore(true);
                }

            }
        });
        mRecyclerView.setHeaderViewColor(R.color.text_color, R.color.text_color, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.text_color, R.color.text_color, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "--已经全部为您呈现了--", "网络不给力啊，点击再试一次吧");
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions that have no matching data item, so a tap past the end of the
                // list does nothing.
                if (dataAdapter.getDataList().size() > position) {
                    VideoBean.PointPlayInfosBean item =dataAdapter.getDataList().get(position);
                    Intent intent=new Intent(mActivity, VideoActivity.class);
                    intent.putExtra("videoUrl",item.getVideoUrl());
                    intent.putExtra("imageUrl",item.getImageUrl());
                    startActivity(intent);
                }
            }
        });
    }

    private void notifyDataSetChanged() {
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the batch to the adapter and advances mCurrentCounter by its size. Callers notify
     * the wrapper adapter afterwards.
     */
    private void addItems(ArrayList<VideoBean.PointPlayInfosBean> list) {
        dataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }


    private void requestData(int current) {
        presenterIml.RequestVideo(current,token);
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
    public void showFailed(int errCode, String msg) {
        // Error code 2 logs the user out: every activity is finished, login starts in a new task,
        // and the saved token is removed.
        if (errCode==2){
            ToastUtil.showStringToast(msg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent=new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        }else {
            ToastUtil.showStringToast(msg);
            // A failed page is asked again by the next load-more, not skipped.
            if (mCurrent > 0) mCurrent -= 1;
            // Ends the pending refresh or load-more state in the list so the next gesture can
            // start a request.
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
    public void ResponseVideo(VideoBean bean) {
        // Replaces the field with the response list. A null or empty list adds nothing, but the
        // total is still updated and loading still completes.
        pointPlayInfos = bean.getPointPlayInfos();
        TOTAL_COUNTER=bean.getTotalCount();
        if (pointPlayInfos!=null&&pointPlayInfos.size()>0){
            addItems(pointPlayInfos);
        }
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        notifyDataSetChanged();
    }
}
