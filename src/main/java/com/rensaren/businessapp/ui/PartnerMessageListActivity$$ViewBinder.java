/*
 * Binds PartnerMessageListActivity's recycler list and empty-state layout by view id, failing at
 * bind time if either view is absent, and clears both fields again on unbind.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;

public class PartnerMessageListActivity$$ViewBinder<T extends PartnerMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.partnerlist, "field 'lRecyclerView'");
    target.lRecyclerView = finder.castView(view, R.id.partnerlist, "field 'lRecyclerView'");
    view = finder.findRequiredView(source, R.id.il_empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.il_empty, "field 'empty'");
  }

  /**
   * Only the two field references are dropped; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.lRecyclerView = null;
    target.empty = null;
  }
}
