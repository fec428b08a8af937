/*
 * Binds the site certification form. bind finds the container, name field, phone label,
 * service-code field and submit button in the source and stores each on the target. Debounced
 * clicks on the button are routed to setApple, and unbind nulls all five fields.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class SiteActivity$$ViewBinder<T extends SiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_tenement, "field 'rl_tenement'");
    target.rl_tenement = finder.castView(view, R.id.rl_tenement, "field 'rl_tenement'");
    view = finder.findRequiredView(source, R.id.wuye_name, "field 'name'");
    target.name = finder.castView(view, R.id.wuye_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_wuye_number, "field 'tv_wuye_number'");
    target.tv_wuye_number = finder.castView(view, R.id.tv_wuye_number, "field 'tv_wuye_number'");
    view = finder.findRequiredView(source, R.id.wuye_fuwu_number, "field 'number'");
    target.number = finder.castView(view, R.id.wuye_fuwu_number, "field 'number'");
    // The submit button is both a field and a click target, so it is looked up once and the same
    // view gets the listener; the debouncing listener drops a click that follows another too
    // closely.
    view = finder.findRequiredView(source, R.id.apple, "field 'apple' and method 'setApple'");
    target.apple = finder.castView(view, R.id.apple, "field 'apple'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setApple();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rl_tenement = null;
    target.name = null;
    target.tv_wuye_number = null;
    target.number = null;
    target.apple = null;
  }
}
