/*
 * Connects PartnerActivity's views. bind finds each id in source and stores the cast view in the
 * target's field, and the partner button also gets a DebouncingOnClickListener that calls
 * setPartner. unbind sets the five fields back to null.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class PartnerActivity$$ViewBinder<T extends PartnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is missing, so a layout without
    // any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.rl_partner, "field 'rl_partner'");
    target.rl_partner = finder.castView(view, R.id.rl_partner, "field 'rl_partner'");
    view = finder.findRequiredView(source, R.id.partner_number, "field 'partner_number'");
    target.partner_number = finder.castView(view, R.id.partner_number, "field 'partner_number'");
    view = finder.findRequiredView(source, R.id.partner_name, "field 'partner_name'");
    target.partner_name = finder.castView(view, R.id.partner_name, "field 'partner_name'");
    view = finder.findRequiredView(source, R.id.partner_phone, "field 'partner_phone'");
    target.partner_phone = finder.castView(view, R.id.partner_phone, "field 'partner_phone'");
    // The partner button is both stored and given the listener, so taps go to setPartner.
    view = finder.findRequiredView(source, R.id.partner, "field 'partner' and method 'setPartner'");
    target.partner = finder.castView(view, R.id.partner, "field 'partner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPartner();
      }
    });
  }

  /**
   * Clears only the fields; the listener on the partner view is not removed here.
   */
  @Override public void unbind(T target) {
    target.rl_partner = null;
    target.partner_number = null;
    target.partner_name = null;
    target.partner_phone = null;
    target.partner = null;
  }
}
