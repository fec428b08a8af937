/*
 * Wires ChooseAddressWheelZD to its inflated layout. bind() looks up the province, city and
 * district wheels by id and stores them in the target's fields. It also attaches debounced click
 * listeners that forward the confirm and cancel buttons to the target's methods of the same names.
 * unbind() clears only the three wheel fields; the click listeners stay on the views.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyWheelView;

public class ChooseAddressWheelZD$$ViewBinder<T extends ChooseAddressWheelZD> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the source view,
    // so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.province_wheel, "field 'provinceWheel'");
    target.provinceWheel = finder.castView(view, R.id.province_wheel, "field 'provinceWheel'");
    view = finder.findRequiredView(source, R.id.city_wheel, "field 'cityWheel'");
    target.cityWheel = finder.castView(view, R.id.city_wheel, "field 'cityWheel'");
    view = finder.findRequiredView(source, R.id.district_wheel, "field 'districtWheel'");
    target.districtWheel = finder.castView(view, R.id.district_wheel, "field 'districtWheel'");
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    // The debouncing listener drops clicks that arrive too soon after a previous one, so a quick
    // double tap runs confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.provinceWheel = null;
    target.cityWheel = null;
    target.districtWheel = null;
  }
}
