package com.rensaren.businessapp.presenter;

/**
 * presenter层的基类
 */
public interface BasePresenter {

    /**
     * 释放掉引用
     */
    void onDestory();


}
