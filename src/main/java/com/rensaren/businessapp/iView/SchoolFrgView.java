/*
 * Adds ResponseVideo, which delivers a VideoBean response, to the BaseView callbacks.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.VideoBean;

public interface SchoolFrgView extends BaseView {
    void ResponseVideo(VideoBean bean);
}
