/*
 * Full detail of one repair. It holds a status code and text, repair number, parking, fault, an
 * image path, repair time and mobile, and the handling fields proTypeId, proType, proDesc and
 * finallyProDesc. It also has a score string and repairProcessList, with one entry per recorded
 * step. Each step has a status code and text, a creation time, and origName and afterName strings.
 * Every value is a plain field behind a getter, with nothing derived.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class RepairsDeatailBean extends LzyResponse {
    private int status;
    private String statusDesc;
    private String repairNumber;
    private String parkingName;
    private String faultType;
    private String faultDesc;
    private String imgPath;
    private String repairTime;
    private String mobile;
    /**
     * A numeric id paired with the proType text.
     */
    private int proTypeId;
    private String proType;
    private String proDesc;
    private String finallyProDesc;
    /**
     * A string, so numeric use needs parsing.
     */
    private String score;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<RepairProcessListBean> repairProcessList;

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getRepairNumber() {
        return repairNumber;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getFaultType() {
        return faultType;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getRepairTime() {
        return repairTime;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProTypeId() {
        return proTypeId;
    }

    public String getProType() {
        return proType;
    }

    public String getProDesc() {
        return proDesc;
    }

    public String getFinallyProDesc() {
        return finallyProDesc;
    }

    public String getScore() {
        return score;
    }

    public List<RepairProcessListBean> getRepairProcessList() {
        return repairProcessList;
    }

    public static class RepairProcessListBean {
        private int status;
        private String statusDesc;
        private String createdTime;
        private String origName;
        private String afterName;

        public int getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getOrigName() {
            return origName;
        }

        public String getAfterName() {
            return afterName;
        }
    }
}
