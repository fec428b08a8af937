/*
 * Wires each view field of a RepairsMessageActivity to its view in the layout, and later lets go
 * of them. bind looks up each id in the given source through the finder and casts the view to the
 * field's type. ButterKnife fails the lookup when a required view is absent. unbind sets the same
 * fourteen fields back to null so the activity no longer holds the views. bind has to run before
 * the activity touches any of these fields.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.rensaren.businessapp.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * The type parameter lets the same binder serve RepairsMessageActivity and any subclass of it. It
 * writes straight into the activity's package-visible fields.
 */
public class RepairsMessageActivity$$ViewBinder<T extends RepairsMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description given with each lookup names the target field. It only appears in the
   * error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt1, "field 'bt1'");
    target.bt1 = finder.castView(view, R.id.bt1, "field 'bt1'");
    view = finder.findRequiredView(source, R.id.bt2, "field 'bt2'");
    target.bt2 = finder.castView(view, R.id.bt2, "field 'bt2'");
    view = finder.findRequiredView(source, R.id.jiejue_desc, "field 'jiejue_desc'");
    target.jiejue_desc = finder.castView(view, R.id.jiejue_desc, "field 'jiejue_desc'");
    view = finder.findRequiredView(source, R.id.chulifangshi, "field 'chulifangshi'");
    target.chulifangshi = finder.castView(view, R.id.chulifangshi, "field 'chulifangshi'");
    view = finder.findRequiredView(source, R.id.repair_message_status, "field 'repair_message_status'");
    target.repair_message_status = finder.castView(view, R.id.repair_message_status, "field 'repair_message_status'");
    view = finder.findRequiredView(source, R.id.repair_danhao, "field 'repair_danhao'");
    target.repair_danhao = finder.castView(view, R.id.repair_danhao, "field 'repair_danhao'");
    view = finder.findRequiredView(source, R.id.detail_pingfen, "field 'detail_pingfen'");
    target.detail_pingfen = finder.castView(view, R.id.detail_pingfen, "field 'detail_pingfen'");
    // Here the id detail_parking_name fills the field parking_name, so the id and the field name
    // differ. The same is true of message_recycler, repair_image and repairs_img2 below.
    view = finder.findRequiredView(source, R.id.detail_parking_name, "field 'parking_name'");
    target.parking_name = finder.castView(view, R.id.detail_parking_name, "field 'parking_name'");
    view = finder.findRequiredView(source, R.id.detail_type, "field 'detail_type'");
    target.detail_type = finder.castView(view, R.id.detail_type, "field 'detail_type'");
    view = finder.findRequiredView(source, R.id.gz_desc, "field 'gz_desc'");
    target.gz_desc = finder.castView(view, R.id.gz_desc, "field 'gz_desc'");
    view = finder.findRequiredView(source, R.id.message_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.message_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.repair_image, "field 'mImg1'");
    target.mImg1 = finder.castView(view, R.id.repair_image, "field 'mImg1'");
    view = finder.findRequiredView(source, R.id.repairs_img2, "field 'mImg2'");
    target.mImg2 = finder.castView(view, R.id.repairs_img2, "field 'mImg2'");
    view = finder.findRequiredView(source, R.id.final_desc, "field 'final_desc'");
    target.final_desc = finder.castView(view, R.id.final_desc, "field 'final_desc'");
  }

  /**
   * Clears every field that bind set, in the same order. After this the activity's view references
   * are all null.
   */
  @Override public void unbind(T target) {
    target.bt1 = null;
    target.bt2 = null;
    target.jiejue_desc = null;
    target.chulifangshi = null;
    target.repair_message_status = null;
    target.repair_danhao = null;
    target.detail_pingfen = null;
    target.parking_name = null;
    target.detail_type = null;
    target.gz_desc = null;
    target.mRecyclerView = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.final_desc = null;
  }
}
