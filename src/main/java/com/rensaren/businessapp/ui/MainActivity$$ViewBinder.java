/*
 * Looks up MainActivity's bottom navigation bar and frame layout in source and assigns them to
 * their fields. If either view is missing or has the wrong type, the lookup fails with the quoted
 * description. unbind clears both fields so the activity no longer references those views.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rensaren.businessapp.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'");
    target.bottomNavigationBar = finder.<BottomNavigationBar>castView(view, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'");
    view = finder.findRequiredView(source, R.id.lay_frame, "field 'layFrame'");
    target.layFrame = finder.<FrameLayout>castView(view, R.id.lay_frame, "field 'layFrame'");
  }

  /**
   * After this runs, the fields stay null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.bottomNavigationBar = null;
    target.layFrame = null;
  }
}
