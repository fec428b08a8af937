/*
 * Partner profile response with four string fields, each left null when the JSON lacks that key.
 */
package com.rensaren.businessapp.model;

public class PartnerBean extends LzyResponse {
    private String name;
    private String mobile;
    private String contractValidity;
    private String businessName;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getContractValidity() {
        return contractValidity;
    }

    public String getBusinessName() {
        return businessName;
    }
}
