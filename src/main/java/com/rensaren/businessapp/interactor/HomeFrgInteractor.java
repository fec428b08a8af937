/*
 * Contract for the home screen's three requests: picture data for a URL type, a page of list data,
 * and a state request for one message. The listener has one callback per request.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.HomeListBean;
import com.rensaren.businessapp.model.LoopPicBean;

/**
 * Describe: Home  Fragment  Interactor
 */

public interface HomeFrgInteractor {
    void loopViewPic(int urlType, HomeFrgInteractorSuccess homeFrgInteractorSuccess);
    void requestList(int pageNum, String token, HomeFrgInteractorSuccess homeFrgInteractorSuccess);
    /**
     * position is not sent to the server. The implementation returns it through onSuccessPosition,
     * so the caller knows which list item the reply belongs to.
     */
    void RequestState(int messageId, String token, int position,HomeFrgInteractorSuccess homeFrgInteractorSuccess);

    interface HomeFrgInteractorSuccess extends BaseInteractorListener {
        void onResponsePic(LoopPicBean bean);

        void onResponseList(HomeListBean bean);
        
        void onSuccessPosition(int position);
    }
}
