/*
 * Declares a paged request for video data and a listener that receives the parsed VideoBean, with
 * failures arriving through the base listener.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.VideoBean;

public interface SchoolFragmentInteractor {

    void requestVideoBean(int page,String token,SchoolFragmentInteractorListener listener);

    interface SchoolFragmentInteractorListener extends BaseInteractorListener {
        void onResponseVideo(VideoBean videoBean);
    }
}
