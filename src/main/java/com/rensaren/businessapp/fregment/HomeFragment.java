/*
 * Shows the home screen: a looping image banner as list header above a paged list of messages with
 * pull-to-refresh and load-more. initView wires the views and hands every request to
 * HomeFrgPresenterIml, which answers through the HomeFragementView callbacks: responsePic fills
 * the banner, responseList appends a page, showDeletePosition drops a row, and the failure
 * callbacks end the refresh indicator. Paging state is static, so every instance of the class
 * shares it: mCurrent is the page index and mCurrentCounter counts rows added against
 * TOTAL_COUNTER. Row taps open a screen chosen by message type, and error code 2 logs the user
 * out.
 */
package com.rensaren.businessapp.fregment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.MultipleItemAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.HomeFragementView;
import com.rensaren.businessapp.model.HomeListBean;
import com.rensaren.businessapp.model.LoopPicBean;
import com.rensaren.businessapp.popupWindow.FitPopupWindow;
import com.rensaren.businessapp.presenter.HomeFrgPresenterIml;
import com.rensaren.businessapp.ui.EarningsActivity;
import com.rensaren.businessapp.ui.HTMLActivity;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.MaintainMessageActivity;
import com.rensaren.businessapp.ui.RepairsMessageActivity;
import com.rensaren.businessapp.utils.DensityUtils;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ScreenUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.why168.LoopViewPagerLayout;
import com.github.why168.loader.OnDefaultImageViewLoader;
import com.github.why168.modle.BannerInfo;
import com.github.why168.modle.LoopStyle;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeFragementView {
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Zero-based page index of the last page requested; static, so shared by all instances.
     */
    private static int mCurrent = 0;
    private static final int REQUEST_COUNT = 10;
    /**
     * Total row count reported by the last non-empty responseList; load-more stops once
     * mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Rows appended since the last refresh, raised by addItems only.
     */
    private static int mCurrentCounter = 0;

    @Bind(R.id.list)
    LRecyclerView mRrecyclerView;
    private MultipleItemAdapter mMultipleItemAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Holds the raw rows of the latest response; newList holds their rebuilt copies that go to the
     * adapter.
     */
    private ArrayList<HomeListBean.DynamicMessageInfoListListBean> messageInfoListList = new ArrayList<>();
    private LoopViewPagerLayout mLoopViewPagerLayout;
    private HomeFrgPresenterIml homeFrgPresenterIml;
    private String token;
    private ArrayList<HomeListBean.DynamicMessageInfoListListBean> newList;

    public void setSchoolOnClickListener(SchoolOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps on rows of message type 2; stays null unless the host calls
     * setSchoolOnClickListener.
     */
    private SchoolOnClickListener listener;


    public static HomeFragment newInstance(String param1) {
        return new HomeFragment();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain R.id.list, which the ViewBinder binds to mRrecyclerView.
        return R.layout.fragment_home;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter keeps this fragment as its view, so every response arrives through the
        // callbacks below.
        homeFrgPresenterIml = new HomeFrgPresenterIml(this);
        homeFrgPresenterIml.RequestPic(2);
        // An empty string is used when no token is stored; every list and delete request sends
        // this value.
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        mMultipleItemAdapter = new MultipleItemAdapter(getActivity());
        // The wrapper adapter adds the header and footer rows, so refreshes and notifies go
        // through it rather than the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mMultipleItemAdapter);
        mRrecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRrecyclerView.setHasFixedSize(true);
        mRrecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mRrecyclerView.setRefreshProgressStyle(23);
        mRrecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRrecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads both the banner and page 0. The old rows are cleared and the
                // counters reset before the request, so the new first page is not appended after
                // stale rows.
                homeFrgPresenterIml.RequestPic(2);
                mMultipleItemAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                mCurrent = 0;

                requestData(mCurrent);
            }
        });


        mRrecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with TOTAL_COUNTER 25 and pages of 10, 10 and 5 rows, the counter
                // reaches 25 after the third page and the next load-more stops the list instead of
                // requesting.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    mCurrent += 1;
                    requestData(mCurrent);
                } else {
                    mRrecyclerView.setNoMore(true);
                }
            }
        });

        // The content view is given only so the header gets proper layout params; attachToRoot is
        // false, and the view is attached as an adapter header below.
        mLoopViewPagerLayout = (LoopViewPagerLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner_header, getActivity().findViewById(android.R.id.content), false);
        // The banner turns every 3000 ms with an 800 ms slide.
        mLoopViewPagerLayout.setLoop_ms(3000);
        mLoopViewPagerLayout.setLoop_duration(800);
        mLoopViewPagerLayout.setLoop_style(LoopStyle.Empty);
        mLoopViewPagerLayout.initializeData(mActivity);
        mLoopViewPagerLayout.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
            @Override
            public void onLoadImageView(ImageView view, Object url) {
                // Glide skips both memory and disk caches, so each image is fetched again on every
                // load; a failed load shows the launcher icon.
                Glide.with(view.getContext())
                        .load(url)
                        .centerCrop()
                        .error(R.mipmap.ic_launcher)
                        .crossFade()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(view);
            }
        });
        mLRecyclerViewAdapter.addHeaderView(mLoopViewPagerLayout);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Footer texts for loading, end of list, and network failure with a tap to retry.
        mRrecyclerView.setFooterViewHint("拼命加载中",
                "--已经全部为您呈现了--", "网络不给力啊，点击再试一次吧");
        mRrecyclerView.setHeaderViewColor(R.color.text_color, R.color.text_color, android.R.color.white);
        mRrecyclerView.setFooterViewColor(R.color.text_color, R.color.text_color, android.R.color.white);
        // initView never calls requestData itself; the first page is only requested through the
        // refresh listener above.
        mRrecyclerView.refresh();

        mMultipleItemAdapter.setDeleteOnclickListener(new MultipleItemAdapter.DeleteOnclickListener() {
            @Override
            public void onClickListener(final View v, HomeListBean.DynamicMessageInfoListListBean item, final int position) {
                // The id and position are captured as finals because the popup's click listener
                // uses them later.
                final int dynamicMessageid = item.getDynamicMessageid();
                View mContentView = LayoutInflater.from(mActivity).inflate(R.layout.home_delet_item,
                        null);
                // The width is the screen width minus 20 dp, e.g. 1080 px at density 3 gives 1080
                // - 60 = 1020 px.
                final FitPopupWindow fitPopupWindow = new FitPopupWindow(mActivity,
                        ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(20.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

                // The popup is positioned against the tapped delete view.
                fitPopupWindow.setView(mContentView, v);

                fitPopupWindow.show();
                mContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fitPopupWindow.dismiss();
                        // The presenter gets the message id and row position; showDeletePosition
                        // is the callback that removes a row by position.
                        homeFrgPresenterIml.RequestState(dynamicMessageid, token, position);
                    }
                });
            }
        });
        // Same popup flow as the delete listener above, for the adapter's picture rows.
        mMultipleItemAdapter.setPicDeleteListener(new MultipleItemAdapter.PicDeleteListener() {
            @Override
            public void onClickListener(View v, HomeListBean.DynamicMessageInfoListListBean item, final int position) {
                final int dynamicMessageid = item.getDynamicMessageid();
                View mContentView = LayoutInflater.from(mActivity).inflate(R.layout.home_delet_item,
                        null);
                final FitPopupWindow fitPopupWindow = new FitPopupWindow(mActivity,
                        ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(20.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

                fitPopupWindow.setView(mContentView, v);

                fitPopupWindow.show();
                mContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fitPopupWindow.dismiss();
                        homeFrgPresenterIml.RequestState(dynamicMessageid, token, position);
                    }
                });
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the inner adapter's data list directly.
                HomeListBean.DynamicMessageInfoListListBean resultData = mMultipleItemAdapter.getDataList().get(position);
                // Type 1 rows open a repair screen chosen by viewType: 1 opens
                // MaintainMessageActivity and 2 opens RepairsMessageActivity. Other type 1 rows do
                // nothing.
                if (resultData.getMessageType() == 1 && resultData.getViewType() == 1) {
                    Intent info = new Intent(getActivity(), MaintainMessageActivity.class);
                    // Integer.parseInt throws NumberFormatException when repairInfoId is null or
                    // not a decimal number.
                    info.putExtra("repairinfoId", Integer.parseInt(resultData.getRepairInfoId()));
                    mActivity.startActivity(info);
                } else if ((resultData.getMessageType() == 1) && (resultData.getViewType() == 2)) {
                    Intent completeIntent = new Intent(getActivity(), RepairsMessageActivity.class);
                    completeIntent.putExtra("repairinfoId", Integer.parseInt(resultData.getRepairInfoId()));
                    mActivity.startActivity(completeIntent);
                } else if (resultData.getMessageType() == 2) {
                    // Type 2 is left to the host listener, if one is set.
                    if (listener != null) {
                        listener.onClickListener();
                    }
                } else if (resultData.getMessageType() == 3) {

                } else if (resultData.getMessageType() == 4) {
                    //收入界面
                    Intent earningsIntent = new Intent(getActivity(), EarningsActivity.class);
                    startActivity(earningsIntent);
                } else if (resultData.getMessageType() == 5) {
                    //自定义
                    String h5Url = resultData.getH5Url();
                    // Type 5 opens HTMLActivity with the row's h5Url under the "html" key. Type 3
                    // and unknown types do nothing.
                    Intent htmlIntent = new Intent(getActivity(), HTMLActivity.class);
                    htmlIntent.putExtra("html", h5Url);
                    startActivity(htmlIntent);

                }
            }
        });

    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void addItems(ArrayList<HomeListBean.DynamicMessageInfoListListBean> list) {
        mMultipleItemAdapter.addAll(list);
        // The counter grows by the number of rows handed in, which is what load-more compares with
        // TOTAL_COUNTER.
        mCurrentCounter += list.size();
    }


    @Override
    public void onStart() {
        // The banner rotates only between onStart and onStop, so it is idle while the fragment is
        // not visible.
        mLoopViewPagerLayout.startLoop();
        super.onStart();

    }

    @Override
    public void onStop() {
        mLoopViewPagerLayout.stopLoop();
        super.onStop();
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
        // Code 2 ends the session: all activities are closed, login opens in a new task, and the
        // stored token is removed. Any other code shows the message and ends the refresh or
        // load-more indicator.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token", BaseApplication.getContext());
        } else {
            ToastUtil.showStringToast(errMsg);


            // REQUEST_COUNT, 10, is passed as the page size of the finished load.
            mRrecyclerView.refreshComplete(REQUEST_COUNT);
            //记得要通知停止刷新
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);

        // The indicator is ended here too, or the list would stay stuck in its refreshing state.
        mRrecyclerView.refreshComplete(REQUEST_COUNT);

        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void responsePic(LoopPicBean loopPicBean) {
        // Each entry's paraValue becomes one banner image with an empty title. When the list is
        // null or empty the banner keeps its old images.
        List<LoopPicBean.StartPageImgeUrlBean> startPageImageUrl = loopPicBean.getStartPageImgeUrl();
        ArrayList<BannerInfo> data = new ArrayList<>();
        if (startPageImageUrl != null && startPageImageUrl.size() > 0) {
            for (int i = 0; i < startPageImageUrl.size(); i++) {
                String imageUrl = startPageImageUrl.get(i).getParaValue();
                BannerInfo info = new BannerInfo(imageUrl, "");
                data.add(info);
            }
            mLoopViewPagerLayout.setLoopData(data);
        }

    }

    @Override
    public void responseList(HomeListBean homeListBean) {
        // An empty or null page marks the list as having no more rows, and TOTAL_COUNTER keeps its
        // old value. Either way the indicator is ended and the wrapper is notified.
        messageInfoListList = homeListBean.getDynamicMessageInfoListList();

        if (messageInfoListList != null && messageInfoListList.size() > 0) {
            TOTAL_COUNTER = homeListBean.getTotalCount();
            newList = new ArrayList<>();
            for (int i = 0; i < messageInfoListList.size(); i++) {
                HomeListBean.DynamicMessageInfoListListBean listBean = messageInfoListList.get(i);
                String imgUrl = listBean.getImgUrl();
                HomeListBean.DynamicMessageInfoListListBean dynamicBean;
                // Each row is rebuilt as an IMG row when it has an image URL, and as a TEXT row
                // otherwise. All fields are copied over, including viewType.
                if ((imgUrl != null) && (!TextUtils.isEmpty(imgUrl))) {
                    dynamicBean = new HomeListBean.DynamicMessageInfoListListBean(HomeListBean.DynamicMessageInfoListListBean.IMG);
                } else {
                    dynamicBean = new HomeListBean.DynamicMessageInfoListListBean(HomeListBean.DynamicMessageInfoListListBean.TEXT);

                }
                dynamicBean.setDynamicMessageid(listBean.getDynamicMessageid());
                dynamicBean.setImgUrl(listBean.getImgUrl());
                dynamicBean.setMessageContent(listBean.getMessageContent());
                dynamicBean.setMessageDetail(listBean.getMessageDetail());
                dynamicBean.setMessageName(listBean.getMessageName());
                dynamicBean.setMessageType(listBean.getMessageType());
                dynamicBean.setH5Url(listBean.getH5Url());
                dynamicBean.setFontColorType(listBean.getFontColorType());
                dynamicBean.setRepairInfoId(listBean.getRepairInfoId());
                // viewType is copied as well, because the item click handler uses it to choose the
                // repair screen.
                dynamicBean.setViewType(listBean.getViewType());
                newList.add(dynamicBean);
            }
            addItems(newList);
        } else {
            mRrecyclerView.setNoMore(true);
        }
        mRrecyclerView.refreshComplete(REQUEST_COUNT);
        notifyDataSetChanged();
    }

    @Override
    public void showDeletePosition(int position) {

        // mCurrentCounter is not lowered here, so load-more still counts the removed row toward
        // TOTAL_COUNTER.
        mMultipleItemAdapter.remove(position);
    }

    /**
     * page is the zero-based page index, and the first request uses 0.
     */
    private void requestData(int page) {
        // Results come back through responseList, or through showFailed or
        // showNetWorkConnectError.
        homeFrgPresenterIml.RequestList(page, token);
    }

    /**
     * Implemented by the host to handle taps on message type 2 rows.
     */
    public interface SchoolOnClickListener {
        void onClickListener();
    }
}
