/*
 * About screen built in code. initLayout sets a centred TextView as content, which also creates
 * the title bar that setTitle and the visibility calls need. initData then fills the text.
 */
package com.rensaren.businessapp.ui;

import android.view.Gravity;
import android.widget.TextView;

import com.rensaren.businessapp.utils.AndroidUtil;

/**
 * 关于界面：显示应用名称和版本号。
 */
public class AboutActivity extends BaseActivity {
    private TextView info;

    @Override
    protected void initLayout() {
        info = new TextView(this);
        info.setGravity(Gravity.CENTER);
        setContentView(info);
        setTitle("关于我们");
        visibilityBack(true);
        visibilityButton(false);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The app label is on the first line; a version name of 1.2 shows as V1.2 under it.
        info.setText(getApplicationInfo().loadLabel(getPackageManager()) + "\n版本号: V" + AndroidUtil.getVerName(this));
    }
}
