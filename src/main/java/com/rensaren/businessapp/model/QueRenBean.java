/*
 * Order confirmation response holding the payment amount, order and repair numbers, parking name,
 * repair time text and start and end times.
 */
package com.rensaren.businessapp.model;

public class QueRenBean extends LzyResponse {
    /**
     * Divide by 100 for display: 1250 shows as 12.50.
     */
    private int payMoney;          //支付金额(分)
    private String orderNumber;
    private String repairNumber;
    private String parkingName;
    private String repairTime;
    /**
     * java.util.Date expects milliseconds, so multiply by 1000 first: 1500000000 becomes
     * 1500000000000.
     */
    private long startTime;        //秒
    private long endTime;

    public int getPayMoney() {
        return payMoney;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRepairNumber() {
        return repairNumber;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getRepairTime() {
        return repairTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
