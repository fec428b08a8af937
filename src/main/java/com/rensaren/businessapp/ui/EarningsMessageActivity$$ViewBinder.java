/*
 * Binds EarningsMessageActivity's tab strip and pager by id and clears both references in unbind.
 * A missing or mistyped view makes the finder fail, naming the quoted field.
 */
package com.rensaren.businessapp.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.widget.PagerSlidingTabStrip;

public class EarningsMessageActivity$$ViewBinder<T extends EarningsMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_money, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.tabs_money, "field 'tabStrip'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.tabStrip = null;
    target.pager = null;
  }
}
