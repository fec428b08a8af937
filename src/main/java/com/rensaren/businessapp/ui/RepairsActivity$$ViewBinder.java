/*
 * Looks up the repairs list and the empty-state layout by id in the source view, casts them and
 * assigns them to the activity's two view fields; unbind clears both again.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;

public class RepairsActivity$$ViewBinder<T extends RepairsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repairs_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.repairs_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.il_empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.il_empty, "field 'empty'");
  }

  /**
   * Nulling the fields drops the activity's references to the views bound above.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.empty = null;
  }
}
