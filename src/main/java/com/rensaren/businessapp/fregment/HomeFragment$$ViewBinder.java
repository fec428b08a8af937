/*
 * Binds the view with id R.id.list to HomeFragment.mRrecyclerView, and sets that field back to
 * null on unbind.
 */
package com.rensaren.businessapp.fregment;

import android.view.View;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;

public class HomeFragment$$ViewBinder<T extends com.rensaren.businessapp.fregment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text only serves the error ButterKnife raises when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.list, "field 'mRrecyclerView'");
    target.mRrecyclerView = finder.castView(view, R.id.list, "field 'mRrecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRrecyclerView = null;
  }
}
