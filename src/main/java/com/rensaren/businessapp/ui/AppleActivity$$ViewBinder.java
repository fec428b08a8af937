/*
 * Binds AppleActivity's four fields to their views by id and casts each one to the field's type.
 * The finish button's view also gets a debounced listener that calls setAppleFinish. unbind clears
 * all four fields but leaves the listener on the view.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class AppleActivity$$ViewBinder<T extends AppleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apple_name, "field 'apple_name'");
    target.apple_name = finder.castView(view, R.id.apple_name, "field 'apple_name'");
    view = finder.findRequiredView(source, R.id.apple_phone, "field 'apple_phone'");
    target.apple_phone = finder.castView(view, R.id.apple_phone, "field 'apple_phone'");
    view = finder.findRequiredView(source, R.id.apple_renzheng, "field 'apple_renzheng'");
    target.apple_renzheng = finder.castView(view, R.id.apple_renzheng, "field 'apple_renzheng'");
    // This one lookup serves both the field and the click method, so the listener below is
    // attached to the same view.
    view = finder.findRequiredView(source, R.id.apple_finish, "field 'appleFinish' and method 'setAppleFinish'");
    target.appleFinish = finder.castView(view, R.id.apple_finish, "field 'appleFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAppleFinish();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, accessing these fields through the target throws NullPointerException.
    target.apple_name = null;
    target.apple_phone = null;
    target.apple_renzheng = null;
    target.appleFinish = null;
  }
}
