/*
 * Site certification list; each entry holds name, mobile, parking name and an int verifyStatus
 * code from the server.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class SiteMessageRsp extends LzyResponse {
    private List<SiteCertificationInformationListBean> siteCertificationInformationList;

    public List<SiteCertificationInformationListBean> getSiteCertificationInformationList() {
        return siteCertificationInformationList;
    }

    public static class SiteCertificationInformationListBean {
        private String name;
        private String mobile;
        private String parkingName;
        /**
         * Stays 0 when the key is absent.
         */
        private int verifyStatus;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getParkingName() {
            return parkingName;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }
    }
}
