/*
 * Binds PayOutFragment's list and its empty placeholder. bind finds both required views by id in
 * source, casts them to the target's field types and stores them. unbind nulls both, so the fields
 * are usable only between the two calls.
 */
package com.rensaren.businessapp.fregment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rensaren.businessapp.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class PayOutFragment$$ViewBinder<T extends PayOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.money_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.empty = null;
  }
}
