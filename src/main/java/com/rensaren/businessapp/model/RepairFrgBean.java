/*
 * Data for the repair form: a status code plus the parking and fault type lists that
 * RepairExpandableAdapter and RepairExpandableAdapterType show. Each entry carries an int id and
 * the text that its adapter displays.
 */
package com.rensaren.businessapp.model;

import java.util.List;

public class RepairFrgBean extends LzyResponse {
    private int status;
    /**
     * Null rather than empty when the response omits the key.
     */
    private List<ParkingListBean> parkingList;
    private List<FaultTypeListBean> faultTypeList;

    public int getStatus() {
        return status;
    }

    public List<ParkingListBean> getParkingList() {
        return parkingList;
    }

    public List<FaultTypeListBean> getFaultTypeList() {
        return faultTypeList;
    }

    public static class ParkingListBean {
        private int id;
        private String parkingName;

        public int getId() {
            return id;
        }

        public String getParkingName() {
            return parkingName;
        }
    }

    public static class FaultTypeListBean {
        private int id;
        private String faultDesc;

        public int getId() {
            return id;
        }

        public String getFaultDesc() {
            return faultDesc;
        }
    }
}
