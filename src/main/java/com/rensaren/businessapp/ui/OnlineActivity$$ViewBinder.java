/*
 * Connects OnlineActivity to its layout. bind looks up each view by id in source and stores the
 * cast view in the target's field. For the clickable views it also adds a
 * DebouncingOnClickListener that calls the matching target method, so taps reach the form's
 * handlers. unbind clears the seven view fields again.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class OnlineActivity$$ViewBinder<T extends OnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error. castView then checks that the view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.online_name, "field 'name'");
    target.name = finder.castView(view, R.id.online_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.online_number, "field 'idCard'");
    target.idCard = finder.castView(view, R.id.online_number, "field 'idCard'");
    // The same view is stored in the field and given the listener, so the city label and its tap
    // handler both come from R.id.online_city.
    view = finder.findRequiredView(source, R.id.online_city, "field 'city' and method 'setCity'");
    target.city = finder.castView(view, R.id.online_city, "field 'city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCity();
      }
    });
    view = finder.findRequiredView(source, R.id.online_business, "field 'business' and method 'setBusiness'");
    target.business = finder.castView(view, R.id.online_business, "field 'business'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBusiness();
      }
    });
    view = finder.findRequiredView(source, R.id.idCard1, "field 'card1' and method 'setCard1'");
    target.card1 = finder.castView(view, R.id.idCard1, "field 'card1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCard1();
      }
    });
    view = finder.findRequiredView(source, R.id.idCard2, "field 'card2' and method 'setCard2'");
    target.card2 = finder.castView(view, R.id.idCard2, "field 'card2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCard2();
      }
    });
    view = finder.findRequiredView(source, R.id.jineng, "field 'jinenng' and method 'setJinenng'");
    target.jinenng = finder.castView(view, R.id.jineng, "field 'jinenng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJinenng();
      }
    });
    // The commit button gets only a listener and no field, so unbind has nothing of its own to
    // clear for it.
    view = finder.findRequiredView(source, R.id.title_commit, "method 'setCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCommit();
      }
    });
  }

  /**
   * Only the fields are set to null here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.idCard = null;
    target.city = null;
    target.business = null;
    target.card1 = null;
    target.card2 = null;
    target.jinenng = null;
  }
}
