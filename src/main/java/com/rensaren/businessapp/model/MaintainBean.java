/*
 * Response that lists repair records, with getRepairInfoList as the only field. Each record holds
 * ids, a status code with its text, parking, fault type and description, a mobile number, a repair
 * number and a creation time. It has only getters, so it is filled by setting fields directly, as
 * the Gson in JsonCallback does, and the field names must match the JSON keys.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class MaintainBean extends LzyResponse {
    /**
     * The field name, get prefix included, is the JSON key; when the key is missing the list stays
     * null, not empty.
     */
    private List<GetRepairInfoListBean> getRepairInfoList;

    public List<GetRepairInfoListBean> getGetRepairInfoList() {
        return getRepairInfoList;
    }

    public static class GetRepairInfoListBean {
        /**
         * A missing number stays 0, which looks the same as a real 0.
         */
        private int repairInfoId;
        private int status;
        private int handleTypeId;
        private String statusDesc;
        private String parkingName;
        /**
         * Times arrive as preformatted strings and are not parsed here.
         */
        private String createdTime;
        private String faultType;
        private String faultDesc;
        private String mobile;
        private String repairNumber;

        public int getRepairInfoId() {
            return repairInfoId;
        }

        public int getStatus() {
            return status;
        }

        public int getHandleTypeId() {
            return handleTypeId;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getParkingName() {
            return parkingName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getFaultType() {
            return faultType;
        }

        public String getFaultDesc() {
            return faultDesc;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRepairNumber() {
            return repairNumber;
        }
    }
}
