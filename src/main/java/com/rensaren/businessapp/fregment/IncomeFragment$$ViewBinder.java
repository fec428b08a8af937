/*
 * Binds R.id.money_list to IncomeFragment.mRecyclerView and R.id.empty to its empty field, and
 * sets both fields back to null on unbind.
 */
package com.rensaren.businessapp.fregment;

import android.view.View;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;

public class IncomeFragment$$ViewBinder<T extends com.rensaren.businessapp.fregment.IncomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a required id is missing from the layout, binding fails and the error names this field
    // text.
    view = finder.findRequiredView(source, R.id.money_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.money_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.empty = null;
  }
}
