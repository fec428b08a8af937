package com.rensaren.businessapp.interactor;

import com.rensaren.businessapp.model.SiteOnlinTypeBean;

import java.io.File;
import java.util.List;

public interface SiteOnlineInteractor {
    void reqType(String token, SiteOnlineInteractorRsp rsp);

    void req(String token, String mobile, String name, String fk, int siteType,double latitude,double longitude,String addresss,List<File> filess, SiteOnlineInteractorRsp rsp);

    interface SiteOnlineInteractorRsp extends BaseInteractorListener {
        void rsp(SiteOnlinTypeBean bean);
    }
}
