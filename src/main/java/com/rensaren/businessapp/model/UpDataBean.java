/*
 * Response bean adding one int update-check flag to the inherited result and error text.
 */
package com.rensaren.businessapp.model;

public class UpDataBean extends LzyResponse {
    private int checkForUpdate;        //检查是否更新

    public int getCheckForUpdate() {
        return checkForUpdate;
    }

    public void setCheckForUpdate(int checkForUpdate) {
        this.checkForUpdate = checkForUpdate;
    }
}
