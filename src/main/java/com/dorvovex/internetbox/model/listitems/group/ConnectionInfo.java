/*
 * Group of three live status rows (internet, WLAN, guest WLAN) that watches WLAN and guest WLAN
 * state. On each matching notification it switches that row on or off and refreshes all rows. It
 * registers with the notifier when built and unregisters in clear, so clear must run for updates
 * to stop. Any click in the group opens the internet box page.
 */
package com.dorvovex.internetbox.model.listitems.group;

import android.view.View;

import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.BaseWLANStateChange;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.model.events.WLANStateChange;

import app.home.sections.ItemKey;
import app.home.sections.ListItemContent;
import app.navigation.MainTab;
import app.navigation.TabPageNavigator;
import app.wlan.control.WlanStateNotifier;

import java.util.Observable;
import java.util.Observer;

public class ConnectionInfo extends BaseListItemsGroup implements Observer {

    /**
     * These are positions in listItemIDs and must change if that array is reordered.
     */
    public static final int LIVE_WLAN_STATUS_INDEX = 1;
    public static final int LIVE_GUEST_WLAN_STATUS_INDEX = 2;

    public static final ItemKey[] listItemIDs = {
            ItemKey.LIVE_INTERNET_STATUS,
            ItemKey.LIVE_WLAN_STATUS,
            ItemKey.LIVE_GUEST_WLAN_STATUS,
    };

    public ConnectionInfo(ListItemContent.ListItemListener container) {
        super(listItemIDs, container);

        WlanStateNotifier.getInstance().addObserver(WLANEventType.WLAN, this);
        WlanStateNotifier.getInstance().addObserver(WLANEventType.GUEST, this);
    }

    @Override
    public void clear() {
        super.clear();
        WlanStateNotifier.getInstance().removeObserver(WLANEventType.WLAN, this);
        WlanStateNotifier.getInstance().removeObserver(WLANEventType.GUEST, this);
    }

    @Override
    public void handleClick(String id, View view) {
        TabPageNavigator.navigateToPage(MainTab.INTERNET_INTERNETBOX);
    }

    @Override
    public void update(Observable observable, Object o) {
        // -1 marks an observable of any other type, which is ignored.
        int itemIndex = -1;

        if (observable instanceof WLANStateChange) {
            itemIndex = LIVE_WLAN_STATUS_INDEX;
        } else if (observable instanceof GuestWLANStateChange) {
            itemIndex = LIVE_GUEST_WLAN_STATUS_INDEX;
        }

        if (itemIndex != -1) {
            // Both change types are read through their shared base class.
            boolean isOn = ((BaseWLANStateChange) observable).isOn();
            setOn(itemIndex, isOn);
            refreshList();
        }
    }
}
