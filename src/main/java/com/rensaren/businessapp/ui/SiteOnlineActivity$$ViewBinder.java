/*
 * Connects SiteOnlineActivity's layout views to its fields and click handlers. bind looks up each
 * view by id and casts it into the matching target field. It attaches click listeners that call
 * the activity's handler methods, and some of those views are not kept in any field. unbind clears
 * only the fields and leaves the listeners on the views. It must run before the activity touches
 * any bound field.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class SiteOnlineActivity$$ViewBinder<T extends SiteOnlineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view makes findRequiredView fail with an error naming the field or method given in
   * the description string. The two ID-card images are both stored and made clickable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_site, "field 'iv_site'");
    target.iv_site = finder.castView(view, R.id.iv_site, "field 'iv_site'");
    view = finder.findRequiredView(source, R.id.site_idCard1, "field 'site_idCard1' and method 'setRequestCardimage1'");
    target.site_idCard1 = finder.castView(view, R.id.site_idCard1, "field 'site_idCard1'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a double tap opens the image picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setRequestCardimage1();
      }
    });
    view = finder.findRequiredView(source, R.id.site_idCard2, "field 'site_idCard2' and method 'setRequestCardimage2'");
    target.site_idCard2 = finder.castView(view, R.id.site_idCard2, "field 'site_idCard2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setRequestCardimage2();
      }
    });
    view = finder.findRequiredView(source, R.id.site_online_name, "field 'site_online_name'");
    target.site_online_name = finder.castView(view, R.id.site_online_name, "field 'site_online_name'");
    view = finder.findRequiredView(source, R.id.site_online_user, "field 'site_online_user'");
    target.site_online_user = finder.castView(view, R.id.site_online_user, "field 'site_online_user'");
    view = finder.findRequiredView(source, R.id.site_online_number, "field 'site_online_number'");
    target.site_online_number = finder.castView(view, R.id.site_online_number, "field 'site_online_number'");
    view = finder.findRequiredView(source, R.id.tv_address_msg, "field 'tv_address_msg'");
    target.tv_address_msg = finder.castView(view, R.id.tv_address_msg, "field 'tv_address_msg'");
    view = finder.findRequiredView(source, R.id.site_online_business, "field 'business'");
    target.business = finder.castView(view, R.id.site_online_business, "field 'business'");
    // The submit, address and industry views get listeners only, since the activity declares no
    // fields for them.
    view = finder.findRequiredView(source, R.id.title_commit, "method 'setCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setCommit();
      }
    });
    view = finder.findRequiredView(source, R.id.address_onclick, "method 'setTv_address_msg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setTv_address_msg();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business, "method 'setll_Business'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setll_Business();
      }
    });
  }

  /**
   * Only the eight stored views are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.iv_site = null;
    target.site_idCard1 = null;
    target.site_idCard2 = null;
    target.site_online_name = null;
    target.site_online_user = null;
    target.site_online_number = null;
    target.tv_address_msg = null;
    target.business = null;
  }
}
