/*
 * Connects the transfer screen to its layout. The tv_ren view is cast into the textView field, and
 * zhuan_jie and title_commit get debounced click handlers that call setZhuanJie and setCommit.
 * Only textView is kept as a field, so unbind clears just that one reference.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class NewZhuanDanActivity$$ViewBinder<T extends NewZhuanDanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ren, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_ren, "field 'textView'");
    view = finder.findRequiredView(source, R.id.zhuan_jie, "method 'setZhuanJie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setZhuanJie();
      }
    });
    // The debouncing listener ignores a second click that arrives before its reset runs, which
    // limits duplicate commit requests.
    view = finder.findRequiredView(source, R.id.title_commit, "method 'setCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCommit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
  }
}
