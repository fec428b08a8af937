/*
 * Declares a fault report upload with one image, plus three requests for the same repair data that
 * differ only in which callback receives it.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.RepairFrgBean;

public interface RepairFrgInteractor {
    interface RepairFrgInteractorListener extends BaseInteractorListener {
        void showBean(RepairFrgBean bean);

        /**
         * RspType and RspStop also return, unchanged, the groupPosition given to the matching
         * request.
         */
        void RspType(RepairFrgBean bean, int groupPosition);

        void RspStop(RepairFrgBean bean, int groupPosition);
    }
    /**
     * filePath names a single image. The implementation wraps it in a one-element list for upload.
     */
    void requestUpImage(String token, int parkingId, int faultTypeId, String faultdesc, String mobile, String filePath, final RepairFrgInteractorListener listener);
    void RequestData(String token,final RepairFrgInteractorListener listener);

    void RequestDataType(String token,int groupPosition,final RepairFrgInteractorListener listener);

    void RequestDataStop(String token, int groupPosition,final RepairFrgInteractorListener listener);
}
