/*
 * Declares two site requests that share one listener: a token-only type lookup, and an online
 * application carrying identity, location and image files.
 */
package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.SiteOnlinTypeBean;

import java.io.File;
import java.util.List;

public interface SiteOnlineInteractor {
    void reqType(String token, SiteOnlineInteractorRsp rsp);

    /**
     * Longitude and latitude are doubles, and the images arrive as a list of File objects. The
     * reply reaches the same rsp method as reqType.
     */
    void req(String token, String name, String idCard, String parkName, int industryId,double longitude,double latitude,String address,List<File> imgFile, SiteOnlineInteractorRsp rsp);

    interface SiteOnlineInteractorRsp extends BaseInteractorListener {
        void rsp(SiteOnlinTypeBean bean);
    }
}
