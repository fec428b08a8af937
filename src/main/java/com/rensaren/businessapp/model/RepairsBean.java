/*
 * Repair list response. Each RepairInfoListBean holds one record: its id, a status code and text,
 * parking, fault type and description, mobile, repair number, and creation and feedback times as
 * strings. It matches MaintainBean's record except that it has feedbackTime in place of
 * handleTypeId.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class RepairsBean extends LzyResponse {
    /**
     * Null rather than empty when the response omits the list, so check it before iterating.
     */
    private List<RepairInfoListBean> repairInfoList;

    public List<RepairInfoListBean> getRepairInfoList() {
        return repairInfoList;
    }

    public static class RepairInfoListBean {
        private int repairInfoId;
        /**
         * Only the status code is numeric; statusDesc carries its display text.
         */
        private int status;
        private String statusDesc;
        private String parkingName;
        private String createdTime;
        private String faultType;
        private String faultDesc;
        private String mobile;
        private String repairNumber;
        private String feedbackTime;

        public int getRepairInfoId() {
            return repairInfoId;
        }

        public int getStatus() {
            return status;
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

        public String getFeedbackTime() {
            return feedbackTime;
        }
    }
}
