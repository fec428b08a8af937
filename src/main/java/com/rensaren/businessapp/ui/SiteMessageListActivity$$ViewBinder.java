/*
 * Binds the list screen's recycler view and empty-state layout to the target's fields; both ids
 * are required, no listeners are attached, and unbind clears the two fields.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SiteMessageListActivity$$ViewBinder<T extends SiteMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.partnerlist, "field 'lRecyclerView'");
    target.lRecyclerView = finder.castView(view, R.id.partnerlist, "field 'lRecyclerView'");
    view = finder.findRequiredView(source, R.id.il_empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.il_empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    target.lRecyclerView = null;
    target.empty = null;
  }
}
