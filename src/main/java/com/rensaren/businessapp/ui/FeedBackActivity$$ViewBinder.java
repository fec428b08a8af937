/*
 * Binds the feedback EditText and its enclosing LinearLayout by id, routes clicks on title_commit
 * to setTitlecommit through a debouncing listener, and nulls the two view fields in unbind.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback, "field 'editText'");
    target.editText = finder.castView(view, R.id.feedback, "field 'editText'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_feedback, "field 'linearLayout'");
    // The submit click is bound to a view with no field of its own, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.title_commit, "method 'setTitlecommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTitlecommit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editText = null;
    target.linearLayout = null;
  }
}
