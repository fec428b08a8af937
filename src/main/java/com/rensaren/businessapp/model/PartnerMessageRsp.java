/*
 * Partner list response; each CityPartnerInfo holds name, mobile, business name and an int status
 * code set by the server.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class PartnerMessageRsp extends LzyResponse {
    private List<CityPartnerInfo> partnerRspLists;

    public List<CityPartnerInfo> getPartnerRspLists() {
        return partnerRspLists;
    }

    public static class CityPartnerInfo {
        private String name;
        private String mobile;
        private String businessName;
        /**
         * Stays 0 when the key is absent.
         */
        private int status;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getStatus() {
            return status;
        }
    }
}
