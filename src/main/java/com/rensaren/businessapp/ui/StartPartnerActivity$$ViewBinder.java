/*
 * Binds StartPartnerActivity's views. The title text is stored only. The contract and
 * certification texts are stored and also made clickable. The submit view gets a listener but no
 * field. Each debounced listener calls the matching handler on the target. unbind nulls the three
 * stored fields, and the listeners stay attached to their views.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class StartPartnerActivity$$ViewBinder<T extends StartPartnerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view makes findRequiredView fail with an error naming the field or method in the
   * description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_commit, "field 'tv_title_commit'");
    target.tv_title_commit = finder.castView(view, R.id.tv_title_commit, "field 'tv_title_commit'");
    view = finder.findRequiredView(source, R.id.tv_hetong, "field 'hetong' and method 'setHetong'");
    target.hetong = finder.castView(view, R.id.tv_hetong, "field 'hetong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setHetong();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_online, "field 'online' and method 'setOnline'");
    target.online = finder.castView(view, R.id.tv_online, "field 'online'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setOnline();
      }
    });
    // title_commit is looked up for its click handler only; the activity declares no field for it.
    view = finder.findRequiredView(source, R.id.title_commit, "method 'setcommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setcommit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title_commit = null;
    target.hetong = null;
    target.online = null;
  }
}
