package com.rensaren.businessapp.presenter;

public interface ZhifuBaoPresenter extends BasePresenter {
    void RequestData(String payeeName, String partnerId, String crrencyName,String currencyCode,String smsCode,String token);
    /**
     * Both methods report through the same view callbacks.
     */
    void sendCode(String rsvdPhone);
}
