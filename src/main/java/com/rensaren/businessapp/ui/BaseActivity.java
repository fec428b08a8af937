/*
 * Base screen. onCreate registers with AppManager and then runs initSlidable, initLayout, initView
 * and initData in that order. The setContentView overrides put the subclass layout under a shared
 * title bar. The title fields exist only after that, so initLayout must call setContentView before
 * setTitle or the visibility methods. onDestroy closes the loading dialog and unregisters.
 */
package com.rensaren.businessapp.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;

/**
 * 所有界面的基类：登记到 AppManager，依次调用 initLayout、initView、initData，并提供公共标题栏和加载框。
 */
public abstract class BaseActivity extends AppCompatActivity {
    private View titleBar;
    private View titleBack;
    private TextView titleText;
    private View titleCommit;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any init step, so the activity is tracked even when a later step
        // throws.
        AppManager.getAppManager().addActivity(this);
        initSlidable();
        initLayout();
        initView();
        initData();
    }

    protected abstract void initLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 侧滑返回的设置点，默认不做处理。
     */
    protected void initSlidable() {
    }

    /**
     * 把子界面的布局放在公共标题栏下面。
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflates into the new root with attachToRoot true, so the layout's own LayoutParams are
        // kept below the title bar.
        getLayoutInflater().inflate(layoutResID, titleBarRoot(), true);
    }

    @Override
    public void setContentView(View view) {
        // A view passed in directly fills the width and height left below the title bar.
        titleBarRoot().addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds a fresh vertical root on each call, installs it as the real content view and rebinds
     * the title bar fields to it.
     */
    private LinearLayout titleBarRoot() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = getLayoutInflater().inflate(R.layout.base_title_bar, root, false);
        root.addView(titleBar);
        super.setContentView(root);
        titleBack = root.findViewById(R.id.title_back);
        titleText = root.findViewById(R.id.title_text);
        titleCommit = root.findViewById(R.id.title_commit);
        // The back button in the title bar just finishes this activity.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return root;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and goes through the String overload, which writes to the
        // title bar and not the window title.
        setTitle(getString(titleId));
    }

    public void visibilityBack(boolean visible) {
        titleBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void visibilityButton(boolean visible) {
        titleCommit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVisibilityBaseTitleBar(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        // Created on first use and reused; the isShowing check keeps repeated calls from showing
        // it twice.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            // Only outside taps are blocked, so the back key can still cancel it.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the window goes away avoids a leaked-window error.
        dismissLoading();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
