/*
 * Binds BankCardActivity's annotated fields to the views in its layout and wires up two click
 * handlers. For each field, bind finds the view with findRequiredView, which fails with the given
 * description when the id is absent, and castView then assigns it to the field's declared type.
 * unbind clears the same nine fields but leaves the listeners on the views.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class BankCardActivity$$ViewBinder<T extends com.rensaren.businessapp.ui.BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings only label error messages. A missing id or a view of the wrong type
    // stops binding at that field.
    view = finder.findRequiredView(source, R.id.tv_title_commit, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_title_commit, "field 'textView'");
    view = finder.findRequiredView(source, R.id.s_name, "field 'name'");
    target.name = finder.castView(view, R.id.s_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.s_ic_card, "field 'card'");
    target.card = finder.castView(view, R.id.s_ic_card, "field 'card'");
    view = finder.findRequiredView(source, R.id.s_khr, "field 'khr'");
    target.khr = finder.castView(view, R.id.s_khr, "field 'khr'");
    view = finder.findRequiredView(source, R.id.s_zh, "field 'zh'");
    target.zh = finder.castView(view, R.id.s_zh, "field 'zh'");
    view = finder.findRequiredView(source, R.id.s_kh, "field 'kahao'");
    target.kahao = finder.castView(view, R.id.s_kh, "field 'kahao'");
    view = finder.findRequiredView(source, R.id.s_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.s_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.s_msg_code, "field 'msg'");
    target.msg = finder.castView(view, R.id.s_msg_code, "field 'msg'");
    // One view is both the getButton field and the setGet_code click target. The debouncing
    // listener ignores further clicks until the main thread re-enables it, so a quick double tap
    // does not send two code requests.
    view = finder.findRequiredView(source, R.id.s_get_code, "field 'getButton' and method 'setGet_code'");
    target.getButton = finder.castView(view, R.id.s_get_code, "field 'getButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGet_code();
      }
    });
    // title_commit has only a handler and no field, so unbind has nothing to clear for it.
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
    target.name = null;
    target.card = null;
    target.khr = null;
    target.zh = null;
    target.kahao = null;
    target.phone = null;
    target.msg = null;
    target.getButton = null;
  }
}
