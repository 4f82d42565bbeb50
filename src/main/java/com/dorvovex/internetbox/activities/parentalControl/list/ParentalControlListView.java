/*
 * Screen contract for the parental-control list: the two device sections with the recovery flag,
 * the empty and error states, detail navigation and the loading toggle.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

import java.util.List;

interface ParentalControlListView {
    void showDeviceLists(boolean passwordRecoveryEnabled, List<ParentalControlListViewItem> devices, List<ParentalControlListViewItem> sectionShort);

    void showNoDevices();

    void showError();

    void openDeviceDetail(String mac, String name);

    void setLoading(boolean loading);
}
