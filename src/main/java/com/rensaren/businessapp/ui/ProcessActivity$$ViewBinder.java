/*
 * Connects ProcessActivity to its layout. Nine views are looked up by id, cast to their field
 * types and stored. Three clickable views get listeners that forward to setZhuanJie, setIv_mianfei
 * and setCommit. If a required view is missing, bind fails with the quoted field or method name in
 * the message. unbind clears the nine fields only.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class ProcessActivity$$ViewBinder<T extends ProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ren, "field 'tv_ren'");
    target.tv_ren = finder.castView(view, R.id.tv_ren, "field 'tv_ren'");
    view = finder.findRequiredView(source, R.id.fangan_desc, "field 'fangan_desc'");
    target.fangan_desc = finder.castView(view, R.id.fangan_desc, "field 'fangan_desc'");
    view = finder.findRequiredView(source, R.id.no_piao, "field 'no_piao'");
    target.no_piao = finder.castView(view, R.id.no_piao, "field 'no_piao'");
    view = finder.findRequiredView(source, R.id.putong_piao, "field 'putong_piao'");
    target.putong_piao = finder.castView(view, R.id.putong_piao, "field 'putong_piao'");
    view = finder.findRequiredView(source, R.id.zz_piao, "field 'zz_piao'");
    target.zz_piao = finder.castView(view, R.id.zz_piao, "field 'zz_piao'");
    view = finder.findRequiredView(source, R.id.iv_mianfei, "field 'iv_mianfei'");
    target.iv_mianfei = finder.castView(view, R.id.iv_mianfei, "field 'iv_mianfei'");
    view = finder.findRequiredView(source, R.id.et_mf, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_mf, "field 'editText'");
    view = finder.findRequiredView(source, R.id.ll_piao, "field 'll_piao'");
    target.ll_piao = finder.castView(view, R.id.ll_piao, "field 'll_piao'");
    view = finder.findRequiredView(source, R.id.process_expandableListView, "field 'typeListView'");
    target.typeListView = finder.castView(view, R.id.process_expandableListView, "field 'typeListView'");
    // The three click targets are not stored in fields; only their listeners keep a reference to
    // target.
    view = finder.findRequiredView(source, R.id.zhuan_jie, "method 'setZhuanJie'");
    // DebouncingOnClickListener ignores further taps until the current one has been posted
    // through, so a quick double tap does not call the handler twice, for example sending the plan
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setZhuanJie();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mianfei, "method 'setIv_mianfei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIv_mianfei();
      }
    });
    view = finder.findRequiredView(source, R.id.title_commit, "method 'setCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCommit();
      }
    });
  }

  /**
   * The listeners set in bind stay on the views and still hold target; only the fields are nulled
   * here.
   */
  @Override public void unbind(T target) {
    target.tv_ren = null;
    target.fangan_desc = null;
    target.no_piao = null;
    target.putong_piao = null;
    target.zz_piao = null;
    target.iv_mianfei = null;
    target.editText = null;
    target.ll_piao = null;
    target.typeListView = null;
  }
}
