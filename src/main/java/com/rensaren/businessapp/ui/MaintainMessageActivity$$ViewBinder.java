/*
 * Copies the activity's layout views into its fields and attaches the click handler for the phone
 * button, in the form ButterKnife's ViewBinder interface expects. bind looks each id up in the
 * source, casts the view to the field's declared type and stores it. unbind sets those same
 * sixteen fields back to null. The quoted descriptions only appear in the error text when a view
 * is absent or has the wrong type. The activity calls ButterKnife.bind from initLayout, so bind
 * runs before any of these fields is read.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class MaintainMessageActivity$$ViewBinder<T extends MaintainMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt1, "field 'bt1'");
    target.bt1 = finder.castView(view, R.id.bt1, "field 'bt1'");
    view = finder.findRequiredView(source, R.id.bt2, "field 'bt2'");
    target.bt2 = finder.castView(view, R.id.bt2, "field 'bt2'");
    view = finder.findRequiredView(source, R.id.tv_title_commit, "field 'tv_title_commit'");
    target.tv_title_commit = finder.castView(view, R.id.tv_title_commit, "field 'tv_title_commit'");
    view = finder.findRequiredView(source, R.id.repair_message_status, "field 'repair_message_status'");
    target.repair_message_status = finder.castView(view, R.id.repair_message_status, "field 'repair_message_status'");
    view = finder.findRequiredView(source, R.id.repair_danhao, "field 'repair_danhao'");
    target.repair_danhao = finder.castView(view, R.id.repair_danhao, "field 'repair_danhao'");
    view = finder.findRequiredView(source, R.id.detail_time, "field 'detail_time'");
    target.detail_time = finder.castView(view, R.id.detail_time, "field 'detail_time'");
    // Some ids differ from the field names: detail_phone fills phone, detail_parking_name fills
    // parking_name, message_recycler fills mRecyclerView and maint_image fills mImg1. Renaming
    // either side means changing both the id and the quoted description.
    view = finder.findRequiredView(source, R.id.detail_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.detail_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.detail_parking_name, "field 'parking_name'");
    target.parking_name = finder.castView(view, R.id.detail_parking_name, "field 'parking_name'");
    view = finder.findRequiredView(source, R.id.detail_type, "field 'detail_type'");
    target.detail_type = finder.castView(view, R.id.detail_type, "field 'detail_type'");
    view = finder.findRequiredView(source, R.id.message_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.message_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.gz_desc, "field 'gz_desc'");
    target.gz_desc = finder.castView(view, R.id.gz_desc, "field 'gz_desc'");
    view = finder.findRequiredView(source, R.id.jiejue_desc, "field 'jiejue_desc'");
    target.jiejue_desc = finder.castView(view, R.id.jiejue_desc, "field 'jiejue_desc'");
    view = finder.findRequiredView(source, R.id.maint_image, "field 'mImg1'");
    target.mImg1 = finder.castView(view, R.id.maint_image, "field 'mImg1'");
    view = finder.findRequiredView(source, R.id.maintain_img2, "field 'mImg2'");
    target.mImg2 = finder.castView(view, R.id.maintain_img2, "field 'mImg2'");
    view = finder.findRequiredView(source, R.id.chulifangshi, "field 'chulifangshi'");
    target.chulifangshi = finder.castView(view, R.id.chulifangshi, "field 'chulifangshi'");
    view = finder.findRequiredView(source, R.id.final_desc, "field 'final_desc'");
    target.final_desc = finder.castView(view, R.id.final_desc, "field 'final_desc'");
    // title_commit is a separate view from tv_title_commit, which is bound to a field above. The
    // debouncing listener drops further clicks until the first has been handled, so one tap opens
    // the dialer once.
    view = finder.findRequiredView(source, R.id.title_commit, "method 'titleCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleCommit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bt1 = null;
    target.bt2 = null;
    target.tv_title_commit = null;
    target.repair_message_status = null;
    target.repair_danhao = null;
    target.detail_time = null;
    target.phone = null;
    target.parking_name = null;
    target.detail_type = null;
    target.mRecyclerView = null;
    target.gz_desc = null;
    target.jiejue_desc = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.chulifangshi = null;
    target.final_desc = null;
  }
}
