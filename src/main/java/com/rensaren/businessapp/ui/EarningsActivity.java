/*
 * Shows the user's earnings totals and offers withdrawal methods in a single expandable group.
 * initLayout binds the views, and initView builds the group. initData then reads the saved token,
 * asks the presenter for data and installs the list click handlers. The presenter answers through
 * the EarningsView callbacks, and ResoponseBean fills the amount labels and stores the bind
 * statuses that decide which screen a child click opens. A "TiXianSuccess" string posted on the
 * EventBus repeats the request so the amounts refresh.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.ExpandableAdapter;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.EarningsView;
import com.rensaren.businessapp.model.EarningsBean;
import com.rensaren.businessapp.model.GroupModel;
import com.rensaren.businessapp.presenter.EarningsPresenterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EarningsActivity extends BaseActivity implements EarningsView{

    @Bind(R.id.all_sy)
    TextView all_sy;

    @Bind(R.id.earning_tx)
    TextView tixian;

    @Bind(R.id.earning_ytx)
    TextView ytx;

    @Bind(R.id.earning_ye)
    TextView yue;

    @Bind(R.id.tv_title_commit)
    TextView tv_title_commit;

    @Bind(R.id.expandableListView)
    ExpandableListView expandableListView;

    private EarningsPresenterIml presenterIml;

    private ExpandableAdapter expandableAdapter;

    /**
     * These are the same list objects the adapter was built with, so they are changed in place and
     * the adapter is notified rather than given new lists. childArray holds one child list per
     * group, at the same index.
     */
    private List<GroupModel> groupArray;
    private List<List<GroupModel>> childArray;//group的子项

    private String token;

    //事实响应实体的各种数据
    private double cash;
    /**
     * Bind statuses from the last response, where 0 means not linked yet. Until a response arrives
     * they keep their default 0, so a child click opens the linking screen.
     */
    private int bindBankStatus;
    private int bindAlipayStatus;
    private int cashStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.title_commit)
    public void setTv_title_commit() {
        Intent intent=new Intent(this,EarningsMessageActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_earnings);
        setTitle("我的收益");
        // Must run after setContentView and before initView and initData, which use the bound
        // views.
        ButterKnife.bind(this);
        visibilityBack(true);
        visibilityButton(true);
    }

    @Override
    protected void initView() {
        tv_title_commit.setText("明细");
        expandableListView.setGroupIndicator(null);//去掉自带的打开的指示剪头

        groupArray = new ArrayList<>();
        childArray = new ArrayList<>();

        expandableAdapter = new ExpandableAdapter(this, groupArray,
                R.layout.span_item_group, childArray, R.layout.span_item_chalid);
        expandableListView.setAdapter(expandableAdapter);

        //只有一个分组
        groupArray.add(new GroupModel("提现方式",0));

        // The group starts with an empty child list; the group click listener in initData fills it
        // each time the group is opened.
        List<GroupModel> tempArray = new ArrayList<>();

        childArray.add(tempArray);

        expandableAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Defaults to an empty string when no token is saved. It is kept in a field so the
        // EventBus refresh can reuse it.
        token=SPUtils.getString(BaseApplication.getContext(), "token", "");
        presenterIml=new EarningsPresenterIml(this);
        presenterIml.RequestData(token);
        //条目点击事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Toggles the group by hand. Returning true below stops the list from also
                // applying its own expand or collapse.
                if (expandableListView.isGroupExpanded(groupPosition)) {
                    expandableListView.collapseGroup(groupPosition);
                } else {
                    List<GroupModel> groupModels = childArray.get(groupPosition);
                    // Clearing first keeps entries from piling up; without it, each expand would
                    // add another bank card and Alipay pair.
                    groupModels.clear();
                    groupModels.add(new GroupModel("银行卡", 0));
                    groupModels.add(new GroupModel("支付宝", 1));
                    expandableListView.expandGroup(groupPosition, true);
                }
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                List<GroupModel> childModels = childArray.get(groupPosition);
                if(childModels!=null){
                    GroupModel childModel=childModels.get(childPosition);
                    if (childModel!=null) {
                        // Type 0 is the bank card entry, and any other type takes the Alipay
                        // branch. For example, with bindBankStatus 1 the bank card entry opens
                        // BankTiXianActivity, and with 0 it opens BankCardActivity.
                        int type=childModel.getType();
                        if(type == 0) {
                            if (bindBankStatus == 0) {
                                Intent intent = new Intent(EarningsActivity.this, BankCardActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(EarningsActivity.this, BankTiXianActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            if(bindAlipayStatus==0){
                                Intent intent=new Intent(EarningsActivity.this,ZhiFuBaoActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent=new Intent(EarningsActivity.this,AliTianXianActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                }
                return false;
            }
        });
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
    public void showFailed(int errCode,String errMsg) {
        // Code 2 sends the user back to login: every activity tracked by AppManager is finished,
        // LoginActivity starts in a new task, and then the saved token is removed. Any other code
        // only shows the message.
        if(errCode==2){
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent=new Intent(BaseApplication.getContext(),LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        } else {
            ToastUtil.showStringToast(errMsg);
        }
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }

    @Override
    public void ResoponseBean(EarningsBean bean) {
        // Amounts go through String.valueOf(double), so 12.5 shows as "¥ 12.5" and 10 as "¥ 10.0",
        // with no rounding to two places.
        double balance=bean.getBalance();
        bindAlipayStatus=bean.getBindAlipayStatus();
        bindBankStatus=bean.getBindBankStatus();
        cash=bean.getCash();
        double cashPaid=bean.getCashPaid();
        cashStatus=bean.getCashStatus();
        double totalCash=bean.getTotalCash();

        ytx.setText("¥ "+String.valueOf(cashPaid));
        all_sy.setText("¥ "+String.valueOf(totalCash));
        tixian.setText("¥ "+String.valueOf(cash));
        yue.setText("¥ "+String.valueOf(balance));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for String events. Any string other than
     * "TiXianSuccess" is ignored.
     */
    public void onEventMainThread(String event) {
        if(event.equals("TiXianSuccess")){
            presenterIml.RequestData(token);
        }
    }
}
