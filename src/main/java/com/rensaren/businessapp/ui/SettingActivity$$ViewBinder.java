/*
 * Connects the settings screen's views to its fields and click handlers. bind looks up each view
 * id in the given source and stores the exit button and version label on the target. It attaches
 * debounced listeners that forward clicks to the activity's four handler methods, and unbind
 * clears only the two stored fields.
 */
package com.rensaren.businessapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so every id here must exist in the bound
    // layout; the description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.setting_exit, "field 'exit' and method 'setExit'");
    target.exit = finder.castView(view, R.id.setting_exit, "field 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    // The about, version and help views get listeners but no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.setting_about, "method 'setAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_version, "method 'setVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help, "method 'setHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHelp();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.exit = null;
    target.tv_version = null;
  }
}
