/*
 * Connects RepairFragment to its layout using ButterKnife. bind looks up each required view in the
 * source by id, casts it into the matching fragment field and attaches debounced click listeners
 * that call the fragment's commit and image handlers. unbind nulls the same seven fields so the
 * fragment no longer holds its views.
 */
package com.rensaren.businessapp.fregment;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class RepairFragment$$ViewBinder<T extends com.rensaren.businessapp.fregment.RepairFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found, so every one of
    // these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.stop_expandableListView, "field 'stop_list'");
    // castView checks the found view against the field's declared type, for example
    // ExpandableListView here.
    target.stop_list = finder.castView(view, R.id.stop_expandableListView, "field 'stop_list'");
    view = finder.findRequiredView(source, R.id.type_expandableListView, "field 'type_list'");
    target.type_list = finder.castView(view, R.id.type_expandableListView, "field 'type_list'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.repair_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.repair_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.title_commit, "field 'titleCommit' and method 'setTitleCommit'");
    target.titleCommit = finder.castView(view, R.id.title_commit, "field 'titleCommit'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on the commit area
    // reaches setTitleCommit once instead of submitting twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setTitleCommit();
        }
      });
    // The field and click handler share one lookup: the same view is both stored and given the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_repair, "field 'imageView' and method 'setImageView'");
    target.imageView = finder.castView(view, R.id.iv_repair, "field 'imageView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setImageView();
        }
      });
    view = finder.findRequiredView(source, R.id.et_desc, "field 'et_desc'");
    target.et_desc = finder.castView(view, R.id.et_desc, "field 'et_desc'");
  }

  /**
   * Mirrors bind field for field. Listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.stop_list = null;
    target.type_list = null;
    target.tv_title = null;
    target.phone = null;
    target.titleCommit = null;
    target.imageView = null;
    target.et_desc = null;
  }
}
