package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.ProcessView;
import com.rensaren.businessapp.interactor.ProcessInterator;
import com.rensaren.businessapp.interactor.ProcessInteratorIml;
import com.rensaren.businessapp.model.ProcessBean;
import com.rensaren.businessapp.model.ZhuanDanBean;

/**
 * Three request kinds share one interactor and one view. Each callback hides progress before
 * showing its result.
 */
public class ProcessPresenterIml implements ProcessPresenter, ProcessInterator.ProcessInteratorListener {

    private ProcessView view;
    private ProcessInteratorIml interatorIml;

    public ProcessPresenterIml(ProcessView processView) {
        this.view = processView;
        interatorIml = new ProcessInteratorIml();
    }

    /**
     * Clearing the view makes later requests no-ops and drops replies that arrive afterwards.
     */
    @Override
    public void onDestory() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void LoadData(int position) {
        if (view != null) {
            view.showProgress();
            interatorIml.loadDdata(position, this);
        }
    }

    @Override
    public void requestData(int type_seclect_id, String desc, String VIPCode, String InvoiveText, String InvoiveCode, int RepairId, int selectedAccount, String freeDesc, int acount) {
        if (view != null) {
            view.showProgress();
            interatorIml.requestData(type_seclect_id, desc, VIPCode, InvoiveText, InvoiveCode, RepairId, selectedAccount, freeDesc, acount, this);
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

    @Override
    public void onSuccessBean(ProcessBean processBean, int derPosition) {
        if (view != null) {
            view.hideProgress();
            view.showBean(processBean, derPosition);
        }
    }

    /**
     * ZhuanDanBean replies use their own view method rather than showSuccess.
     */
    @Override
    public void onZhuanDanBean(ZhuanDanBean zhuanDanBean) {
        if(view != null){
            view.hideProgress();
            view.showZhuanDanBean(zhuanDanBean);
        }
    }
}
