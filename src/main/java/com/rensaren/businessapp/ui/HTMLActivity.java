/*
 * Displays a full-screen WebView with JavaScript enabled and loads the URL passed in the "html"
 * extra. initView and initData both use the WebView that initLayout creates, so initLayout must
 * run first.
 */
package com.rensaren.businessapp.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页界面：加载 extra "html" 给出的地址。
 */
public class HTMLActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void initLayout() {
        webView = new WebView(this);
        setContentView(webView);
        setTitle("详情");
        visibilityBack(true);
        visibilityButton(false);
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("html"));
    }
}
