/*
 * Wires Passageway to its inflated layout. bind() finds the single wheel by id and stores it in
 * passageway_wheel, then routes the cancel and confirm buttons to the target's cancel() and
 * confirm() through debounced click listeners. unbind() clears only the wheel field.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyWheelView;

public class Passageway$$ViewBinder<T extends Passageway> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with the given description if the id is absent, so the layout must contain
    // every id used here.
    view = finder.findRequiredView(source, R.id.passageway_wheel, "field 'passageway_wheel'");
    target.passageway_wheel = finder.castView(view, R.id.passageway_wheel, "field 'passageway_wheel'");
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.passageway_wheel = null;
  }
}
