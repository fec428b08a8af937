/*
 * Carries three requests from a view to its interactor. RequestData sends a token and
 * repairInfoId, sureDingDan sends confirm, invoice, invoiceNumber, repairInfoId, servicePrice and
 * useInvoice, and bySelf sends a confirm flag. Each request shows progress and passes this
 * presenter as the listener. Replies return as a RepairsDetailBean, a QueRenBean, a success or a
 * failure, each hiding progress before the view shows it.
 */
package com.rensaren.businessapp.presenter;

import com.rensaren.businessapp.iView.RepairsMessageView1;
import com.rensaren.businessapp.interactor.RepairsMessage1;
import com.rensaren.businessapp.interactor.RepairsMessageInteratcorIml1;
import com.rensaren.businessapp.model.QueRenBean;
import com.rensaren.businessapp.model.RepairsDetailBean1;

public class RepairsMessagePresenterIml1 implements RepairsMessagePresenter1,RepairsMessage1.RepairsMessageListener{

    private RepairsMessageView1 view;
    private RepairsMessageInteratcorIml1 interatcorIml;

    public RepairsMessagePresenterIml1(RepairsMessageView1 repairsMessageView) {
        this.view = repairsMessageView;
        interatcorIml = new RepairsMessageInteratcorIml1();
    }
    /**
     * Empty, so the view reference outlives this call.
     */
    @Override
    public void onDestory() {

    }
    @Override
    public void onSuccess() {
        if(view != null){
            view.hideProgress();
            view.showSuccess();
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if(view != null){
            view.hideProgress();
            view.showFailed(code,msg);
        }
    }

    @Override
    public void onFailed() {
        if(view != null){
            view.hideProgress();
            view.showNetWorkConnectError();
        }
    }
    @Override
    public void showRepairsBean(RepairsDetailBean1 bean) {
        if(view != null){
            view.hideProgress();
            view.showBean(bean);
        }
    }

    /**
     * The QueRenBean goes to the view's showquerenBean, kept separate from showBean.
     */
    @Override
    public void showquerenBean(QueRenBean bean) {
        if(view != null){
            view.hideProgress();
            view.showquerenBean(bean);
        }
    }

    @Override
    public void RequestData(String token,int repairInfoid) {
        if(view != null){
            view.showProgress();
            interatcorIml.RequestData(token,repairInfoid,this);
        }
    }

    /**
     * servicePrice, confirm and useInvoice are ints; all seven values pass through unchanged in
     * their declared order.
     */
    @Override
    public void sureDingDan(String token, int confirm, String invoice, String invoiceNumber, int repairInfoId, int servicePrice, int useInvoice) {
        if(view != null){
            view.showProgress();
            interatcorIml.sureDingDan(token,confirm,invoice,invoiceNumber,repairInfoId,servicePrice,useInvoice,this);
        }
    }

    /**
     * Takes the same token and confirm as sureDingDan, but only a repairInfoId and no invoice
     * fields.
     */
    @Override
    public void bySelf(String token, int confirm, int repairInfoId) {
        if(view != null){
            view.showProgress();
            interatcorIml.bySelf(token,confirm,repairInfoId,this);
        }
    }
}
