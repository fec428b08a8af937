/*
 * Declares the calls that fetch one repair's detail while it awaits repair or is being repaired,
 * and the call that reports arrival on site, plus their listener.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.RepairsDeatailBean;

public interface RepairsMessage {
    public void RequestData(String token,int repairinfoId,RepairsMessageListener listener);//待维修
    void requestDiDa(int repairInfoId,String token,RepairsMessageListener listener);//到达现场
    void MaintainRequestData(String token,int repairinfoId,RepairsMessageListener listener);//维修中
     /**
      * Extends the shared base listener, so failures arrive through its onFailed overloads and not
      * through these methods.
      */
     interface RepairsMessageListener extends BaseInteractorListener{
        void showRepairsBean(RepairsDeatailBean deatailBean);
        void onDiDaSuccess();
    }
}
