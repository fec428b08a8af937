/*
 * Base fragment with a fixed setup order. onAttach keeps the host activity, and onCreateView
 * inflates getLayoutId, binds views with ButterKnife, then calls initView and initData before
 * returning the view. onDestroyView unbinds. The loading helpers forward to the host's dialog when
 * the host is a BaseActivity.
 */
package com.rensaren.businessapp.fregment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensaren.businessapp.ui.BaseActivity;

import butterknife.ButterKnife;

/**
 * 所有 Fragment 的基类：加载 getLayoutId() 的布局并绑定控件，然后调用 initView、initData。
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast requires the host context to be an Activity; the stored reference serves the
        // later loading helpers.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView, so bound fields are already set in initView and initData.
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding together with the view's teardown keeps bound fields from pointing at views of
        // a destroyed layout.
        ButterKnife.unbind(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    public void showLoading() {
        // When the host is not a BaseActivity, both loading helpers do nothing.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoading();
        }
    }

    public void dismissLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissLoading();
        }
    }
}
