/*
 * Response bean for one repair's detail that adds descriptive strings, an image path, three
 * integer price fields and a list of process steps to the inherited result and strError. Every
 * field is private with a plain getter and setter, and no method derives one field from another or
 * checks them against each other.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class RepairsDetailBean1 extends LzyResponse{

    /**
     * This statusDesc belongs to the whole repair, while each process step keeps its own
     * statusDesc field.
     */
    private String statusDesc;
    private String repairNumber;
    private String parkingName;
    private String faultTypeDesc;
    private String faultDesc;
    /**
     * imgPath is held as one string, and nothing here splits or parses it.
     */
    private String imgPath;
    private String svr_handleTypeDesc;
    private String svr_prodesc;
    /**
     * The three prices are ints, so only whole values fit, and each is independent and reads 0
     * when unset.
     */
    private int svr_noInvoicePice;
    private int svr_ordInvoicePice;
    private int svr_appreInvoicePice;
    /**
     * The list is null until set, and the getter returns the stored list, so changes made through
     * it show up in this bean.
     */
    private List<RepairProcessListBean> repairProcessList;

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getRepairNumber() {
        return repairNumber;
    }

    public void setRepairNumber(String repairNumber) {
        this.repairNumber = repairNumber;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getFaultTypeDesc() {
        return faultTypeDesc;
    }

    public void setFaultTypeDesc(String faultTypeDesc) {
        this.faultTypeDesc = faultTypeDesc;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSvr_handleTypeDesc() {
        return svr_handleTypeDesc;
    }

    public void setSvr_handleTypeDesc(String svr_handleTypeDesc) {
        this.svr_handleTypeDesc = svr_handleTypeDesc;
    }

    public String getSvr_prodesc() {
        return svr_prodesc;
    }

    public void setSvr_prodesc(String svr_prodesc) {
        this.svr_prodesc = svr_prodesc;
    }

    public int getSvr_noInvoicePice() {
        return svr_noInvoicePice;
    }

    public void setSvr_noInvoicePice(int svr_noInvoicePice) {
        this.svr_noInvoicePice = svr_noInvoicePice;
    }

    public int getSvr_ordInvoicePice() {
        return svr_ordInvoicePice;
    }

    public void setSvr_ordInvoicePice(int svr_ordInvoicePice) {
        this.svr_ordInvoicePice = svr_ordInvoicePice;
    }

    public int getSvr_appreInvoicePice() {
        return svr_appreInvoicePice;
    }

    public void setSvr_appreInvoicePice(int svr_appreInvoicePice) {
        this.svr_appreInvoicePice = svr_appreInvoicePice;
    }

    public List<RepairProcessListBean> getRepairProcessList() {
        return repairProcessList;
    }

    public void setRepairProcessList(List<RepairProcessListBean> repairProcessList) {
        this.repairProcessList = repairProcessList;
    }

    /**
     * Each step keeps createdTime as a plain string, so any date parsing or ordering is left to
     * callers; status is an int held beside a separate statusDesc string.
     */
    public static class RepairProcessListBean {
        private String origName;

        public String getOrigName() {
            return origName;
        }

        public void setOrigName(String origName) {
            this.origName = origName;
        }

        /**
         * These fields are declared after origName's accessors, and declaration order does not
         * change the bean's behaviour.
         */
        private String afterName;
        private String createdTime;
        /**
         * status reads 0 when never set, which a caller cannot tell apart from an explicit 0.
         */
        private int status;
        private String statusDesc;

        public String getAfterName() {
            return afterName;
        }

        public void setAfterName(String afterName) {
            this.afterName = afterName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }
}
