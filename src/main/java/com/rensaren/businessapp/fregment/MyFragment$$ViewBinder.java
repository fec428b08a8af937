/*
 * Wires MyFragment to its layout. bind looks up nine required views by id in source, casts each
 * one to the type of the matching field on target and stores it there. It also puts a
 * DebouncingOnClickListener on seven of those views, and each listener forwards the click to the
 * target's own handler method. unbind sets the same nine fields back to null, so the fields can be
 * used only after bind and before unbind.
 */
package com.rensaren.businessapp.fregment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails, with the given description in its message, when the id is absent from
   * source. Every id listed here must therefore exist in the layout bound to the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_user, "field 'my_user' and method 'setMy_user'");
    target.my_user = finder.castView(view, R.id.my_user, "field 'my_user'");
    // The anonymous listener captures target, which is why that parameter is final. Debouncing
    // makes a quick double tap call setMy_user once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMy_user();
      }
    });
    // The phone text view is only stored and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_my_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_my_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.my_baoxiu, "field 'my_baoxiu' and method 'setMy_baoxiu'");
    target.my_baoxiu = finder.castView(view, R.id.my_baoxiu, "field 'my_baoxiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMy_baoxiu();
      }
    });
    view = finder.findRequiredView(source, R.id.my_weixiu, "field 'my_weixiu' and method 'setMy_weixiu'");
    target.my_weixiu = finder.castView(view, R.id.my_weixiu, "field 'my_weixiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMy_weixiu();
      }
    });
    view = finder.findRequiredView(source, R.id.my_shouyi, "field 'my_shouyi' and method 'setMy_shouyi'");
    target.my_shouyi = finder.castView(view, R.id.my_shouyi, "field 'my_shouyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMy_shouyi();
      }
    });
    view = finder.findRequiredView(source, R.id.my_jiaru, "field 'my_jiaru' and method 'setMy_jiaru'");
    target.my_jiaru = finder.castView(view, R.id.my_jiaru, "field 'my_jiaru'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMy_jiaru();
      }
    });
    view = finder.findRequiredView(source, R.id.my_wuye, "field 'my_wuye' and method 'setMy_wuye'");
    target.my_wuye = finder.castView(view, R.id.my_wuye, "field 'my_wuye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMy_wuye();
      }
    });
    view = finder.findRequiredView(source, R.id.my_setting, "field 'my_setting' and method 'setMy_setting'");
    target.my_setting = finder.castView(view, R.id.my_setting, "field 'my_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMy_setting();
      }
    });
    // The title view is bound last and, like phone, takes no clicks.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.tv_title, "field 'textTitle'");
  }

  /**
   * Clears every field that bind set, so the target keeps no reference to these views afterwards;
   * bind must run again before the fields are read.
   */
  @Override public void unbind(T target) {
    target.my_user = null;
    target.phone = null;
    target.my_baoxiu = null;
    target.my_weixiu = null;
    target.my_shouyi = null;
    target.my_jiaru = null;
    target.my_wuye = null;
    target.my_setting = null;
    target.textTitle = null;
  }
}
