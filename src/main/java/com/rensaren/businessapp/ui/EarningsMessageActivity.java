/*
 * Shows earnings details as pages in a ViewPager with a tab strip above it, using the three titles
 * given to the pager adapter.
 */
package com.rensaren.businessapp.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.MessageMoneyAdapter;
import com.rensaren.businessapp.widget.PagerSlidingTabStrip;

public class EarningsMessageActivity extends BaseActivity {

    @Bind(R.id.tabs_money)
    PagerSlidingTabStrip tabStrip;

    @Bind(R.id.pager)
    ViewPager pager;

    /**
     * Handed to MessageMoneyAdapter in initView together with the support fragment manager.
     */
    private String[] titles = {"全部", "收入", "支出"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_earnings_message);
        ButterKnife.bind(this);
        setTitle("明细");
        visibilityBack(true);
    }

    @Override
    protected void initView() {
        // Depends on initLayout having bound pager and tabStrip, since both fields are null until
        // ButterKnife.bind runs.
        pager.setAdapter(new MessageMoneyAdapter(getSupportFragmentManager(),titles));
        tabStrip.setViewPager(pager);
    }

    @Override
    protected void initData() {

    }
}
