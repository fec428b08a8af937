/*
 * Binds BankTiXianActivity's six fields to their layout views and attaches debounced click
 * handlers to the unbind text and the withdraw button. Each lookup fails at once with the given
 * description if the id is missing or the view has another type. unbind nulls the fields but
 * leaves both listeners attached to their views.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class BankTiXianActivity$$ViewBinder<T extends com.rensaren.businessapp.ui.BankTiXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
    // tv_jiebang is both a field and the click target for setJiebagn, so it is looked up once and
    // used for both.
    view = finder.findRequiredView(source, R.id.tv_jiebang, "field 'jiebagn' and method 'setJiebagn'");
    target.jiebagn = finder.castView(view, R.id.tv_jiebang, "field 'jiebagn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJiebagn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tixian_bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.tv_tixian_bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.tv_tixian_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_tixian_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_tixian_kahao, "field 'kahao'");
    target.kahao = finder.castView(view, R.id.tv_tixian_kahao, "field 'kahao'");
    // The listener is attached here whatever state showBean later sets. Making the button
    // unclickable is what blocks it.
    view = finder.findRequiredView(source, R.id.sqtx, "field 'sqtx' and method 'setSqtx'");
    target.sqtx = finder.castView(view, R.id.sqtx, "field 'sqtx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSqtx();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.status = null;
    target.jiebagn = null;
    target.bank = null;
    target.name = null;
    target.kahao = null;
    target.sqtx = null;
  }
}
