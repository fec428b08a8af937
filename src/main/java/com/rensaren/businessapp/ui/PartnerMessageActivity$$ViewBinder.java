/*
 * Connects PartnerMessageActivity's views. bind stores the finish button and the four text views
 * in the target's fields and sends finish-button taps to setPartner_finish through a
 * DebouncingOnClickListener. unbind nulls those fields.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class PartnerMessageActivity$$ViewBinder<T extends PartnerMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The finish button is both stored and wired, so its taps call setPartner_finish.
    view = finder.findRequiredView(source, R.id.partner_finish, "field 'partner_finish' and method 'setPartner_finish'");
    target.partner_finish = finder.castView(view, R.id.partner_finish, "field 'partner_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPartner_finish();
      }
    });
    // The remaining views are display only and get no listeners.
    view = finder.findRequiredView(source, R.id.h_city, "field 'city'");
    target.city = finder.castView(view, R.id.h_city, "field 'city'");
    view = finder.findRequiredView(source, R.id.h_name, "field 'name'");
    target.name = finder.castView(view, R.id.h_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.h_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.h_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.h_time, "field 'time'");
    target.time = finder.castView(view, R.id.h_time, "field 'time'");
  }

  /**
   * Clears only the fields; the click listener stays on the finish view.
   */
  @Override public void unbind(T target) {
    target.partner_finish = null;
    target.city = null;
    target.name = null;
    target.phone = null;
    target.time = null;
  }
}
