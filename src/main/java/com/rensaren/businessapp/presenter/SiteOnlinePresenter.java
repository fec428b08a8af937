/*
 * Declares a site submission carrying identity, location and licence files, plus a type request
 * that takes a token.
 */
package com.rensaren.businessapp.presenter;

import java.io.File;
import java.util.List;

public interface SiteOnlinePresenter {
    void req(String token, String ftrAcctName, String idcardNo, String parkingName, int industryId, double longitude, double latitude, String regAddress, List<File> merchantLicence);
    void reqType(String token);
}
