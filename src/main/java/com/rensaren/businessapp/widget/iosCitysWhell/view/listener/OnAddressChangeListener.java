/*
 * Callback that receives the confirmed province, city and business-area names together with the
 * area's id.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.view.listener;

public interface OnAddressChangeListener {
    void onAddressChange(String province, String city, String area, int id);
}
