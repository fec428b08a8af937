/*
 * Binds EarningsActivity's six annotated views by id, routes clicks on the title_commit view to
 * setTv_title_commit, and clears those view references again in unbind. bind looks up each view in
 * source through the finder and casts it to the field's type. If a required view is absent or of
 * the wrong type, the finder reports the failure using the quoted field or method name.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class EarningsActivity$$ViewBinder<T extends EarningsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_sy, "field 'all_sy'");
    target.all_sy = finder.castView(view, R.id.all_sy, "field 'all_sy'");
    view = finder.findRequiredView(source, R.id.earning_tx, "field 'tixian'");
    target.tixian = finder.castView(view, R.id.earning_tx, "field 'tixian'");
    view = finder.findRequiredView(source, R.id.earning_ytx, "field 'ytx'");
    target.ytx = finder.castView(view, R.id.earning_ytx, "field 'ytx'");
    view = finder.findRequiredView(source, R.id.earning_ye, "field 'yue'");
    target.yue = finder.castView(view, R.id.earning_ye, "field 'yue'");
    view = finder.findRequiredView(source, R.id.tv_title_commit, "field 'tv_title_commit'");
    target.tv_title_commit = finder.castView(view, R.id.tv_title_commit, "field 'tv_title_commit'");
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
    // The click target is the title_commit view, not tv_title_commit. The debouncing listener
    // drops rapid repeat clicks before it calls into the activity.
    view = finder.findRequiredView(source, R.id.title_commit, "method 'setTv_title_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTv_title_commit();
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind; the click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.all_sy = null;
    target.tixian = null;
    target.ytx = null;
    target.yue = null;
    target.tv_title_commit = null;
    target.expandableListView = null;
  }
}
