/*
 * Wires ZhiFuBaoActivity's views. bind looks up each id in the source and casts it into the
 * matching field of the target. It also attaches click handlers for the code button and the title
 * commit view, and unbind clears the fields again. bind must run before any of those fields is
 * read, and unbind leaves the click listeners on the views.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class ZhiFuBaoActivity$$ViewBinder<T extends ZhiFuBaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title_commit, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_title_commit, "field 'textView'");
    view = finder.findRequiredView(source, R.id.z_name, "field 'name'");
    target.name = finder.castView(view, R.id.z_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.z_card, "field 'card'");
    target.card = finder.castView(view, R.id.z_card, "field 'card'");
    view = finder.findRequiredView(source, R.id.z_zfb_name, "field 'z_zfb_name'");
    target.z_zfb_name = finder.castView(view, R.id.z_zfb_name, "field 'z_zfb_name'");
    view = finder.findRequiredView(source, R.id.z_zh, "field 'z_zh'");
    target.z_zh = finder.castView(view, R.id.z_zh, "field 'z_zh'");
    view = finder.findRequiredView(source, R.id.z_phone, "field 'z_phone'");
    target.z_phone = finder.castView(view, R.id.z_phone, "field 'z_phone'");
    view = finder.findRequiredView(source, R.id.z_msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.z_msg, "field 'msg'");
    // One lookup feeds both the getButton field and its click handler, which is why the message
    // names both.
    view = finder.findRequiredView(source, R.id.z_get_code, "field 'getButton' and method 'setGetCode'");
    target.getButton = finder.castView(view, R.id.z_get_code, "field 'getButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGetCode();
      }
    });
    // title_commit gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_commit, "method 'setCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCommit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.name = null;
    target.card = null;
    target.z_zfb_name = null;
    target.z_zh = null;
    target.z_phone = null;
    target.msg = null;
    target.getButton = null;
  }
}
