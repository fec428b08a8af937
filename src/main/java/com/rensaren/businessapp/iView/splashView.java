package com.rensaren.businessapp.iView;

/**
 * Description 欢迎界面需要的view层
 */
public interface splashView extends BaseView {

}
