/*
 * Connects the solution-entry screen to its layout. bind finds each required view by id and casts
 * it into the matching field on the activity, and gives the commit button a debounced click
 * handler that calls setTitle_commit. unbind nulls the same three fields so the screen no longer
 * holds its views.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class MaintainYouselfActivity$$ViewBinder<T extends MaintainYouselfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the current layout, so bind only works
    // after the content view has been set.
    view = finder.findRequiredView(source, R.id.title_commit, "field 'title_commit' and method 'setTitle_commit'");
    target.title_commit = finder.castView(view, R.id.title_commit, "field 'title_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTitle_commit();
      }
    });
    view = finder.findRequiredView(source, R.id.jiejue, "field 'jiejue'");
    target.jiejue = finder.castView(view, R.id.jiejue, "field 'jiejue'");
    view = finder.findRequiredView(source, R.id.ll_you, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_you, "field 'linearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.title_commit = null;
    target.jiejue = null;
    target.linearLayout = null;
  }
}
