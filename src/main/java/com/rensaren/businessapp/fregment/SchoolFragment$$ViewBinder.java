/*
 * Binds SchoolFragment's title text view and list view to the views with ids tv_title and
 * school_recycler in the given source, and clears both fields on unbind. Because findRequiredView
 * is used, a missing id makes binding fail instead of leaving a null field.
 */
package com.rensaren.businessapp.fregment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SchoolFragment$$ViewBinder<T extends SchoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_title, "field 'textView'");
    view = finder.findRequiredView(source, R.id.school_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.school_recycler, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.mRecyclerView = null;
  }
}
