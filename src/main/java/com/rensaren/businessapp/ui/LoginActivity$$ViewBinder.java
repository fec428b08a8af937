/*
 * Looks up LoginActivity's phone and code inputs, both buttons and the root layout in source, then
 * assigns each to its field. If any view is missing or has the wrong type, the lookup fails with
 * the quoted field description. The get-code and login buttons also get click listeners that call
 * setGetButton and setButton. unbind clears every field so the activity no longer holds the views.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.login_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.login_code, "field 'code'");
    target.code = finder.castView(view, R.id.login_code, "field 'code'");
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this view.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getButton' and method 'setGetButton'");
    target.getButton = finder.castView(view, R.id.get_code, "field 'getButton'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // setGetButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setGetButton();
      }
    });
    view = finder.findRequiredView(source, R.id.login_button, "field 'button' and method 'setButton'");
    target.button = finder.castView(view, R.id.login_button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setButton();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login, "field 'login'");
    target.login = finder.castView(view, R.id.ll_login, "field 'login'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.code = null;
    target.getButton = null;
    target.button = null;
    target.login = null;
  }
}
