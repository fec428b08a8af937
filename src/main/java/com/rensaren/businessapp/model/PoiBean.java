/*
 * Place record with an address string and latitude and longitude as doubles. It has no setters,
 * and being Serializable it can travel as an Intent extra or in a Bundle.
 */
package com.rensaren.businessapp.model;

import java.io.Serializable;

public class PoiBean implements Serializable {
    private String address;
    private double latitude;
    private double longitude;

    public PoiBean(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
