/*
 * Connects AliTianXianActivity's fields to the inflated views. Each id is looked up in the source
 * and cast into the matching field. For two of the views, a debounced click listener forwards taps
 * to the activity's methods. unbind clears the view fields but leaves the listeners on the views.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class AliTianXianActivity$$ViewBinder<T extends AliTianXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tv_jiebang, "field 'jiebagn' and method 'setJiebagn'");
    target.jiebagn = finder.castView(view, R.id.tv_jiebang, "field 'jiebagn'");
    // The listener goes on the same view found for the field. The debouncing base class drops a
    // second click that arrives in quick succession.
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
    // After this, any view access through the target throws NullPointerException.
    target.status = null;
    target.jiebagn = null;
    target.bank = null;
    target.name = null;
    target.kahao = null;
    target.sqtx = null;
  }
}
