/*
 * Declares three requests that share one listener, with a separate callback for each kind of
 * reply: handling types, scheme submission and transfer data.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.ProcessBean;
import com.rensaren.businessapp.model.ZhuanDanBean;

public interface ProcessInterator {


    interface ProcessInteratorListener extends BaseInteractorListener {
        /**
         * groupPosition is the value the caller passed to loadDdata, handed back unchanged.
         */
        void onSuccessBean(ProcessBean bean, int groupPosition);
        void onZhuanDanBean(ZhuanDanBean bean);
    }

    void loadDdata(int groupPosition, final ProcessInteratorListener listener);

    /**
     * The four String parameters sit side by side, so their order must match the implementation's
     * key mapping.
     */
    void requestData(int type_seclect_id, String desc, String NoPiao, String zengzhi, String putong, int repairInfoId, int freeStatus, String msg, int toPersonId, final ProcessInteratorListener listener);

    void getZhuanJieData(String token, final ProcessInteratorListener listener);
}
