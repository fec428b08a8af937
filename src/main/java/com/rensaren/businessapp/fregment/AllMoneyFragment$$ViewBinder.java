/*
 * Binds the fragment's list view and empty-state layout to the views money_list and empty found in
 * the source, and findRequiredView fails if either view is missing.
 */
package com.rensaren.businessapp.fregment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AllMoneyFragment$$ViewBinder<T extends com.rensaren.businessapp.fregment.AllMoneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.money_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  /**
   * Drops both view references, so the target must be bound again before these fields are used.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.empty = null;
  }
}
