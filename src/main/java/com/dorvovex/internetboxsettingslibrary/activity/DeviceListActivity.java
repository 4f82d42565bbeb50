/*
 * Loads the device model each time the activity starts and shows it as a sectioned list. onStart
 * creates a DevicesListAsyncLoader from the session fields and shows a progress dialog. The loader
 * answers through modelLoaded or modelLoadingError, and each of these dismisses the dialog.
 * modelLoaded flattens the model into listItems: the internet box, then the LAN, WLAN, DECT and
 * USB sections, each with a separator and a placeholder row when empty. The same list backs the
 * adapter and the click lookup, so a position means the same row in both. Only Ethernet rows,
 * which come from the LAN and WLAN sections, open DeviceEditActivity.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.DeviceListAdapter;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.interfaces.DevicesModel;
import com.dorvovex.internetboxsettingslibrary.model.EthernetDevice;
import com.dorvovex.internetboxsettingslibrary.model.TelephoneDevice;
import com.dorvovex.internetboxsettingslibrary.model.USBDevice;
import com.dorvovex.internetboxsettingslibrary.model.listitems.DeviceListSeparator;
import com.dorvovex.internetboxsettingslibrary.model.listitems.EmptyListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.EthernetDeviceListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.InternetBoxListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.NoDevicesSeparatorItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.TelephoneDeviceListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.USBDeviceListItem;
import com.dorvovex.internetboxsettingslibrary.model.loader.DevicesListAsyncLoader;
import com.dorvovex.internetboxsettingslibrary.model.loader.DevicesModelLoader;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity implements DevicesModelLoader.ModelLoadedListener,
		AdapterView.OnItemClickListener {

	private static final String TAG = "DeviceListActivity";

	private DevicesModelLoader loader;
	
	private List<BaseListItem> listItems;
	
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list_layout);
		listView = (ListView) findViewById(android.R.id.list);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new loader on every onStart means returning from DeviceEditActivity reloads the list,
		// so a renamed device or new icon shows up.
		loader = new DevicesListAsyncLoader(this, this.contextID, this.sessionID, this.deviceID);
		loader.loadModel();
		// The progress dialog stays up until one of the two loader callbacks dismisses it.
		showProgressDialog();
	}

	@Override
	public void modelLoadingError(Exception e) {
		dismissProgressDialog();
		showNoticeDialog(getString(R.string.device_list_load_error), getString(R.string.error));
		// The user sees only the generic notice; the exception text is written to the log.
		Log.e(TAG, e.toString());
	}

	@Override
	public void modelLoaded(DevicesModel model) {
		// Rebuilt from scratch on each load, so a reload replaces rather than appends rows.
		listItems = new ArrayList<BaseListItem>();
		listItems.add(new DeviceListSeparator(getString(R.string.device_list_internet_box_separator)));// Internet Box
		// The internet box section has no empty placeholder and always holds exactly one row.
		listItems.add(new InternetBoxListItem(model.getInternetBox()));

        // Separator and Ethernet devices
        listItems.add(new DeviceListSeparator(getString(R.string.device_list_lan_separator)));// Ethernet
        // When a section has no devices, a placeholder row follows its separator so the section
        // still shows.
        if (model.getLanDevices().isEmpty()) {
            listItems.add(new NoDevicesSeparatorItem());
        }
        for (int i = 0; i < model.getLanDevices().size(); i++) {
            // The flag is false for the first device in a section and true for each later one;
            // WLAN devices use the same Ethernet item type.
            listItems.add(new EthernetDeviceListItem((EthernetDevice) model.getLanDevices().get(i), i != 0));
        }

        // Separator and Wlan devices
        listItems.add(new DeviceListSeparator(getString(R.string.device_list_wlan_separator)));// Wlan
        if (model.getWlanDevices().isEmpty()) {
            listItems.add(new NoDevicesSeparatorItem());
        }
        for (int i = 0; i < model.getWlanDevices().size(); i++) {
            listItems.add(new EthernetDeviceListItem((EthernetDevice) model.getWlanDevices().get(i), i != 0));
        }

        // Separator and Telephone devices
        listItems.add(new DeviceListSeparator(getString(R.string.device_list_dect_separator)));// DECT
        if (model.getTelephoneDevices().isEmpty()) {
            listItems.add(new NoDevicesSeparatorItem());
        }
        for (int i = 0; i < model.getTelephoneDevices().size(); i++) {
            listItems.add(new TelephoneDeviceListItem((TelephoneDevice) model.getTelephoneDevices().get(i), i != 0));
        }

        // Separator and USB devices
        listItems.add(new DeviceListSeparator(getString(R.string.device_list_usb_separator)));// USB
        if (model.getUSBDevices().isEmpty()) {
            listItems.add(new NoDevicesSeparatorItem());
        }
        for (int i = 0; i < model.getUSBDevices().size(); i++) {
            listItems.add(new USBDeviceListItem((USBDevice) model.getUSBDevices().get(i), i != 0));
        }

        // A trailing empty row closes the list after the USB section.
        listItems.add(new EmptyListItem());

		listView.setAdapter(new DeviceListAdapter(listItems, this));
		listView.setOnItemClickListener(this);
		dismissProgressDialog();
		// Fonts are overridden after the adapter is set, over the whole content view.
		TextUtils.overrideFonts(this, findViewById(android.R.id.content));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Separators, placeholders, the internet box, telephone and USB rows do nothing when
		// clicked.
		if (listItems.get(position) instanceof EthernetDeviceListItem) {
			EthernetDeviceListItem listItem = (EthernetDeviceListItem) listItems.get(position);
            Intent intent = new Intent(DeviceListActivity.this, DeviceEditActivity.class);
            intent.putExtra(DeviceEditActivity.ARG_NAME, listItem.getDevice().getName());
            intent.putExtra(DeviceEditActivity.ARG_MAC, listItem.getDevice().getMacAdress());
            // toArray() yields the Object[] that DeviceEditActivity casts back from
            // getSerializable.
            intent.putExtra(DeviceEditActivity.ARG_IP, listItem.getDevice().getIpAddresses().toArray());
            intent.putExtra(DeviceEditActivity.ARG_IPv6, listItem.getDevice().getIpv6Addresses().toArray());
            intent.putExtra(DeviceEditActivity.ARG_ICON, listItem.getDevice().getIconID());
			startActivity(intent);
		}
	}
}
