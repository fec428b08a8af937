/*
 * Finds SplashScreen's countdown text and splash image by id and stores them in its fields. It
 * sets no listeners, and unbind only nulls the two fields.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;

public class SplashScreen$$ViewBinder<T extends SplashScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.countdown, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.countdown, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_splash, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.countdownView = null;
    target.imageView = null;
  }
}
