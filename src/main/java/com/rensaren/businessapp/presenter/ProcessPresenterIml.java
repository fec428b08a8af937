/*
 * Routes three kinds of work from a view to one interactor: requestData submits nine fields,
 * LoadData loads for one group position, and getZhuanJieData fetches with a token. Each request
 * shows progress first and passes this presenter as the listener. The callbacks hide progress and
 * hand the view a ProcessBean with its group position, a ZhuanDanBean, a success or a failure.
 * onDestory clears the view, after which every method does nothing.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.ProcessView;
import com.rensaren.businessapp.interactor.ProcessInterator;
import com.rensaren.businessapp.interactor.ProcessInteratorIml;
import com.rensaren.businessapp.model.ProcessBean;
import com.rensaren.businessapp.model.ZhuanDanBean;

public class ProcessPresenterIml implements ProcessPresenter, ProcessInterator.ProcessInteratorListener {

    private ProcessView view;
    private ProcessInteratorIml interatorIml;

    public ProcessPresenterIml(ProcessView processView) {
        this.view = processView;
        interatorIml = new ProcessInteratorIml();
    }

    @Override
    public void onDestory() {
        if (view != null) {
            view = null;
        }
    }

    /**
     * groupPosition is handed on untouched to loadDdata; this presenter keeps no record of which
     * groups were requested.
     */
    @Override
    public void LoadData(int groupPosition) {
        if (view != null) {
            view.showProgress();
            interatorIml.loadDdata(groupPosition, this);
        }
    }

    /**
     * Unlike the other two requests, this one sends no token; the nine values go to the interactor
     * in their declared order.
     */
    @Override
    public void requestData(int type_seclect_id, String desc, String NoPiao, String zengzhi, String putong, int repairInfoId, int freeStatus, String freeDesc, int toPersonId) {
        if (view != null) {
            view.showProgress();
            interatorIml.requestData(type_seclect_id, desc, NoPiao, zengzhi, putong, repairInfoId, freeStatus, freeDesc, toPersonId, this);
        }
    }

    @Override
    public void getZhuanJieData(String token) {
        if(view != null){
            view.showProgress();
            interatorIml.getZhuanJieData(token,this);
        }
    }

    @Override
    public void onSuccess() {
        if (view != null) {
            view.hideProgress();
            view.showSuccess();
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (view != null) {
            view.hideProgress();
            view.showFailed(code, msg);
        }
    }

    @Override
    public void onFailed() {
        if (view != null) {
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }

    /**
     * The groupPosition from the callback goes to showBean unchanged.
     */
    @Override
    public void onSuccessBean(ProcessBean processBean, int groupPosition) {
        if (view != null) {
            view.hideProgress();
            view.showBean(processBean, groupPosition);
        }
    }

    @Override
    public void onZhuanDanBean(ZhuanDanBean zhuanDanBean) {
        if(view != null){
            view.hideProgress();
            view.showZhuanDanBean(zhuanDanBean);
        }
    }
}
