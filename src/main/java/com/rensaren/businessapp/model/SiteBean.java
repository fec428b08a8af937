/*
 * Site response with parking name, mobile and contact name strings.
 */
package com.rensaren.businessapp.model;

public class SiteBean extends LzyResponse {
    private String parkingName;
    private String mobile;
    private String name;

    public String getParkingName() {
        return parkingName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
