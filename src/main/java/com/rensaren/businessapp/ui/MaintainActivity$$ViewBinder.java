/*
 * Binds the activity's list view and empty-state layout into its fields and clears them again on
 * unbind. bind finds each required view by id and casts it to the field's type, naming the field
 * in the failure message.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MaintainActivity$$ViewBinder<T extends MaintainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repairs_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<LRecyclerView>castView(view, R.id.repairs_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.il_empty, "field 'empty'");
    target.empty = finder.<LinearLayout>castView(view, R.id.il_empty, "field 'empty'");
  }

  /**
   * Nulling both fields means the activity no longer refers to these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.empty = null;
  }
}
