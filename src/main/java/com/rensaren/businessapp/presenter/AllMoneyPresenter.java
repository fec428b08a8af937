/*
 * Contract for requesting a page of money data by token, button status and page number.
 */
package com.rensaren.businessapp.presenter;

public interface AllMoneyPresenter extends BasePresenter {

    void RequestData(String token, int buttonStatus, int pageNum);

}
