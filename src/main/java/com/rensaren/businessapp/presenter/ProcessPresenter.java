/*
 * Declares a nine-field submission, a per-group load by groupPosition, and a token-based ZhuanJie
 * fetch.
 */
package com.rensaren.businessapp.presenter;

public interface ProcessPresenter extends BasePresenter{
    void requestData(int type_seclect_id,String desc,String NoPiao,String zengzhi,String putong,int repairInfoId,int freeStatus,String freeDesc,int toPersonId);
    void LoadData(int groupPosition);
    void getZhuanJieData(String token);
}
