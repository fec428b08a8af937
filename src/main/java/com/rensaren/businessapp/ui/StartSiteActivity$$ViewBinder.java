/*
 * Connects StartSiteActivity to its layout: bind looks up each required view in source by id,
 * stores the title text view in the target, and wires three views to the activity's navigation
 * methods through debouncing click listeners. If a view is missing from the layout,
 * findRequiredView fails, and the quoted description names the field or method in that error.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class StartSiteActivity$$ViewBinder<T extends StartSiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_commit, "field 'tv_title_commit'");
    target.tv_title_commit = finder.castView(view, R.id.tv_title_commit, "field 'tv_title_commit'");
    // The title_commit view gets a click listener but no field, unlike tv_title_commit above.
    view = finder.findRequiredView(source, R.id.title_commit, "method 'setcommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setcommit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cd, "method 'setServiceCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setServiceCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_online_cd, "method 'setOnline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnline();
      }
    });
  }

  /**
   * Only the field is cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_title_commit = null;
  }
}
