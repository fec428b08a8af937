/*
 * Shows site certification records in a two-column pull-to-refresh grid. initData reads the stored
 * token, creates the presenter and fires the first request. Pull-to-refresh and taps on the
 * empty-state view repeat the same request. Every reply path, whether rsp, showFailed or
 * showNetWorkConnectError, ends by calling refreshComplete and notifying the wrapper adapter,
 * which stops the refresh indicator.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.SiteAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.SiteMessageView;
import com.rensaren.businessapp.model.SiteMessageRsp;
import com.rensaren.businessapp.presenter.SiteMsgPresenterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class SiteMessageListActivity extends BaseActivity implements SiteMessageView{


    @Bind(R.id.partnerlist)
    LRecyclerView lRecyclerView;
    @Bind(R.id.il_empty)
    LinearLayout empty;

    private SiteAdapter siteAdapter;

    /**
     * siteAdapter holds the rows; this wrapper adds the refresh header and footer around it, and
     * it is the one notified after changes.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Read once in initData; every later refresh reuses this value instead of reading preferences
     * again.
     */
    private String token ;

    private SiteMsgPresenterIml presenter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_site_message_list);
        ButterKnife.bind(this);
        setTitle(R.string.site_rz_msg);
        visibilityBack(true);

    }

    @Override
    protected void initView() {
        // The empty layout registered here doubles as a retry button further down.
        lRecyclerView.setEmptyView(empty);
        // GridLayoutManager extends LinearLayoutManager, so it fits the declared type; a span
        // count of 2 gives two columns.
        LinearLayoutManager llm = new GridLayoutManager(this,2);
        lRecyclerView.setLayoutManager(llm);

        siteAdapter = new SiteAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(siteAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontal(R.dimen.default_divider_padding)
                .setVertical(R.dimen.default_divider_padding)
                .setColorResource(R.color.gray)
                .build();
        lRecyclerView.addItemDecoration(divider);
        lRecyclerView.setRefreshProgressStyle(23);
        lRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        //header颜色
        lRecyclerView.setHeaderViewColor(R.color.text_color, R.color.text_color ,android.R.color.white);

        lRecyclerView.setFooterViewColor(R.color.text_color, R.color.text_color ,android.R.color.white);

        lRecyclerView.setFooterViewHint("拼命加载中", "--已经全部为您呈现了--", "网络不给力啊，点击再试一次吧");

        // With load-more disabled, new data comes only from the full reload in onRefresh.
        lRecyclerView.setLoadMoreEnabled(false);

        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener reads the token and presenter fields at refresh time, so it uses
                // the values set in initData.
                presenter.req(token);
            }

        });

        //空布局,点击重新请求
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
        presenter = new SiteMsgPresenterIml(this);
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

        // Code 2 ends the session as on the other screens; either way the refresh state is reset
        // below, so a failed pull does not keep spinning.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();

            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token", BaseApplication.getContext());
        } else {
            ToastUtil.showStringToast(errMsg);
        }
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
    public void rsp(SiteMessageRsp bean) {//请求车场信息回调

        List<SiteMessageRsp.SiteCertificationInformationListBean> data =
                bean.getSiteCertificationInformationList();

        // A null list leaves the previous rows in place; an empty one clears them.
        if (data != null) {
            siteAdapter.setDataList(data);
        }
        // This runs even when the list was null, so the header closes whatever the payload held.
        lRecyclerView.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

}
