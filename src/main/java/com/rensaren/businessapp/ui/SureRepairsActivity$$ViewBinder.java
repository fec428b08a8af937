/*
 * Binds the order screen of SureRepairsActivity: bind fetches each required view from source by id
 * and fills the eight target fields. For the two payment rows it also installs debouncing click
 * listeners that call setWeixin and setalLi. findRequiredView fails with the quoted description
 * when an id is absent, so the layout must contain every id listed here.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class SureRepairsActivity$$ViewBinder<T extends SureRepairsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the same view object receives
    // both.
    view = finder.findRequiredView(source, R.id.wchart, "field 'weixin' and method 'setWeixin'");
    target.weixin = finder.castView(view, R.id.wchart, "field 'weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setWeixin();
      }
    });
    view = finder.findRequiredView(source, R.id.ali, "field 'zhifubao' and method 'setalLi'");
    target.zhifubao = finder.castView(view, R.id.ali, "field 'zhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setalLi();
      }
    });
    // The remaining six views only display data: they get fields but no listeners.
    view = finder.findRequiredView(source, R.id.all_sy, "field 'all_sy'");
    target.all_sy = finder.castView(view, R.id.all_sy, "field 'all_sy'");
    view = finder.findRequiredView(source, R.id.tv_danhao, "field 'tv_danhao'");
    target.tv_danhao = finder.castView(view, R.id.tv_danhao, "field 'tv_danhao'");
    view = finder.findRequiredView(source, R.id.chechang, "field 'chechang'");
    target.chechang = finder.castView(view, R.id.chechang, "field 'chechang'");
    view = finder.findRequiredView(source, R.id.shijian, "field 'shijian'");
    target.shijian = finder.castView(view, R.id.shijian, "field 'shijian'");
    view = finder.findRequiredView(source, R.id.pay_data_ss, "field 'pay_data_ss'");
    target.pay_data_ss = finder.castView(view, R.id.pay_data_ss, "field 'pay_data_ss'");
    view = finder.findRequiredView(source, R.id.pay_data_mm, "field 'pay_data_mm'");
    target.pay_data_mm = finder.castView(view, R.id.pay_data_mm, "field 'pay_data_mm'");
  }

  /**
   * Clearing the fields drops the activity's references to the views; the listeners set in bind
   * are not removed.
   */
  @Override public void unbind(T target) {
    target.weixin = null;
    target.zhifubao = null;
    target.all_sy = null;
    target.tv_danhao = null;
    target.chechang = null;
    target.shijian = null;
    target.pay_data_ss = null;
    target.pay_data_mm = null;
  }
}
