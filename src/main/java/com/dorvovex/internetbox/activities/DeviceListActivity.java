package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.Pair;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.APFirstStatusResponse;
import com.dorvovex.internetbox.http.responses.APInfoResponse;
import com.dorvovex.internetbox.http.responses.InternetBoxDeviceLocalResponse;
import com.dorvovex.internetbox.http.responses.SIPStatusResponse;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;
import com.dorvovex.internetbox.http.responses.TelephonyDevicesResponse;
import com.dorvovex.internetbox.http.responses.WANInfoResponse;
import com.dorvovex.internetbox.model.Device;
import com.dorvovex.internetbox.model.EthernetDevice;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.InternetBoxDevice;
import com.dorvovex.internetbox.model.USBDevice;
import com.dorvovex.internetbox.model.listitems.devices.DeviceListHeaderItem;
import com.dorvovex.internetbox.model.listitems.devices.DeviceListItem;
import com.dorvovex.internetbox.model.listitems.devices.EthernetDeviceListItem;
import com.dorvovex.internetbox.model.listitems.devices.InternetBoxListItem;
import com.dorvovex.internetbox.model.listitems.devices.TelephoneDeviceListItem;
import com.dorvovex.internetbox.model.listitems.devices.USBDeviceListItem;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.home.recycler.adapters.InternetBoxDeviceAdapter;
import app.phones.decoration.DividerItemDecoration;
import app.ui.DialogFactory;
import app.ui.listeners.DeviceListEthernetCallback;
import app.ui.listeners.DeviceListUsbCallback;
import app.ui.listeners.DeviceListWlanCallback;
import app.api.InternetBoxApi;
import app.actions.AppSessions;

import kotlin.Triple;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity that handles fetching the devices from the Internet Box and displaying are recycler view of all fetched devices
 */
@TrackNavigation(navigationLvl = 1, pathId = R.string.analytics_DeviceList)
public class DeviceListActivity extends BaseSettingsActivity
{
	/**
	 * Delay applied before handling the combined telephony status responses.
	 */
	public final long refreshDelayMs = TimeUnit.SECONDS.toMillis(0) + TimeUnit.MILLISECONDS.toMillis(700);
	
	public List<AbstractRecyclerItem> items = new ArrayList<>();
	public InternetBoxDeviceAdapter adapter;
	public LinearLayoutManager layoutManager;
	
	public Disposable loadDisposable;
	public Disposable dectDisposable;
	
	public RecyclerView recyclerView;
	
	public DeviceListActivity()
	{
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list_layout);
		
		createAdapter();
		setupRecyclerView();
	}
	
	@Override
	public void onDestroy()
	{
		DisposableUtils.dispose(loadDisposable);
		DisposableUtils.dispose(dectDisposable);
		
		super.onDestroy();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		if (!isPaused)
		{
			refresh();
		}
	}
	
	public final void refresh()
	{
		hideScreen();
		clearItems();
		loadDevices();
	}
	
	public final void clearItems()
	{
		items.clear();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Inits an InternetBoxDevice with local, wan and optionally ap connection info, and also adds the device to the items of the recycler view of the activity.
	 */
	public final void loadDevices()
	{
		// Dispose any earlier load so overlapping refreshes do not both append Internet Box and
		// device items. Steps run strictly in order: local info, WAN info, AP status, then AP
		// info. A failure in local or WAN info goes to onError and adds no Internet Box item.
		DisposableUtils.dispose(loadDisposable);
		
		loadDisposable = Single.just(new InternetBoxDevice())
			// fetch the local connection info and map the reponse to the device
			.flatMap(device -> fetchLocalInfo(device).map(response -> device))
			// fetch the wan connection info and map the response to the device
			.flatMap(device -> fetchWanInfo(device).map(response -> device))
			// fetch the first ap status only when in ap mode
			.flatMap(device -> {
				if (!isAccessPointMode())
				{
					// not in ap mode - continue without ap status
					Pair<InternetBoxDevice, APFirstStatusResponse> objects = new Pair<>(device, null);
					// A null b_4 makes the next step skip the AP info fetch.
					return Single.just(objects);
				}
				
				return InternetBoxApi.getFirstApStatus()
					.doOnError(throwable -> {
						// If the AP status call fails, the box is still added with its local and
						// WAN info, and DECT loading starts. The error still reaches onError
						// afterwards.
						addInternetBox(device);
					})
					.map(response -> {
						return new Pair<>(device, response);
					});
				
			})
			// fetch the ap info only if the first ap status is on
			.flatMap(devicePair -> {
				
				// AP info is fetched only when an AP status came back and reports on. Otherwise
				// the device passes through without an AP IP.
				if (devicePair.second != null && devicePair.second.isOn())
				{
					// we are in ap mode and on - fetch the ap info
					return fetchApInfo(devicePair.first).map(response -> devicePair.first);
				}
				
				return Single.just(devicePair.first);
				
			})
			.subscribe(this::addInternetBox, throwable -> onError(null, null));
		
	}
	
	/**
	 * Fetch the local connection info
	 */
	public final Single<InternetBoxDeviceLocalResponse> fetchLocalInfo(InternetBoxDevice device)
	{
		return InternetBoxApi.getInternetBoxDeviceLocalIp().doOnSuccess(response -> {
			// The local IP is stored as returned, including null.
			device.setLocalIP(response.getLocalIPAddress());
		});
	}
	
	/**
	 * Fetch wan info
	 */
	public final Single<WANInfoResponse> fetchWanInfo(InternetBoxDevice device)
	{
		return InternetBoxApi.getConnectionType().doOnSuccess(response -> {
			// Missing MAC or external IP become empty strings rather than null.
			device.setMacAddress(response.getMacAddress() != null ? response.getMacAddress() : "");
			device.setExternalIP(response.getIPAddress() != null ? response.getIPAddress() : "");
		});
	}
	
	/**
	 * Fetch ap info
	 */
	public final Single<APInfoResponse> fetchApInfo(InternetBoxDevice device)
	{
		return InternetBoxApi.setApIp().doOnSuccess(response -> {
			device.setApIP(response.getIP());
		});
	}
	
	public final boolean isAccessPointMode()
	{
		return AppSessions.isApMode();
	}
	
	public final void addInternetBox(InternetBoxDevice internetBoxDevice)
	{
		// A null device skips the header and box item but still continues into DECT loading.
		if (internetBoxDevice != null)
		{
			items.add(new DeviceListHeaderItem(AppHolder.getString(R.string.device_list_internet_box_separator)));
			items.add(new InternetBoxListItem(internetBoxDevice));
			adapter.notifyDataSetChanged();
		}
		loadDectDevices();
	}
	
	/**
	 * Loads the DECT status, the Sip Status and the telephony devices.
	 * Then after a refreshDelayMs delay, adds the DECT devices and loads the remaining device types one after another.
	 */
	public final void loadDectDevices()
	{
		// Any of the three calls failing fails the zip, so no DECT items are added and no later
		// device types load. refreshDelayMs is 0 s + 700 ms = 700 ms. The delay runs on the
		// computation scheduler, then observeOn moves item changes back to the main thread.
		DisposableUtils.dispose(dectDisposable);
		
		// we need to fetch SipStatus in order to know how many DECT phones are enabled
		dectDisposable = Single.zip(
			InternetBoxApi.getDectStatus(),
			InternetBoxApi.getSipStatus(),
			InternetBoxApi.getTelephonyDevices(),
			Triple::new
		)
			.delay(refreshDelayMs, TimeUnit.MILLISECONDS, Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess(tuple -> {
				StatusBooleanResponse status = tuple.getFirst();
				SIPStatusResponse sip_status = tuple.getSecond();
				TelephonyDevicesResponse allDects = tuple.getThird();
				// Which DECT devices are listed depends on the SIP enabled trunk lines and the
				// DECT active flag.
				List<Device> devices = allDects.getAllDectDevices(sip_status.getEnabledTrunkLines(), status.isActive());
				items.addAll(buildDeviceItems(devices, R.string.device_list_dect_separator));
				adapter.notifyDataSetChanged();
			})
			.ignoreElement()
			.andThen(loadTrunkStatus())
			.andThen(loadDectStatus())
			.andThen(loadApStatusIfNeeded())
			.subscribe(this::onLoadComplete, throwable -> onError(null, null));
	}
	
	public final Completable loadTrunkStatus()
	{
		// doOnEvent hands the callback the result or the error, so it runs in both cases.
		return InternetBoxApi.getEthernetDevices(false)
			.doOnEvent(new DeviceListEthernetCallback(this))
			.ignoreElement();
	}
	
	public final Completable loadDectStatus()
	{
		return InternetBoxApi.getEthernetDevices(true)
			.doOnEvent(new DeviceListWlanCallback(this))
			.ignoreElement();
	}
	
	public final Completable loadApStatusIfNeeded()
	{
		// if we are not in ap mode we do not try to get the usb devices
		if (!isAccessPointMode())
		{
			return Completable.complete();
		}
		
		return InternetBoxApi.getUsbDevices()
			.doOnEvent(new DeviceListUsbCallback(this))
			.ignoreElement();
	}
	
	public final synchronized void onLoadComplete()
	{
		// Reached only when every step succeeded, so the dialog stays open after any error.
		adapter.notifyDataSetChanged();
		
		DialogFactory.dismissCurrentDialog();
	}
	
	public final ArrayList<AbstractRecyclerItem> buildDeviceItems(List<? extends Device> devices, Integer headerResourceId)
	{
		ArrayList<AbstractRecyclerItem> result = new ArrayList<>();
		
		// A null or empty list yields no items at all, not even the header.
		if (devices != null && devices.size() > 0)
		{
			result.add(new DeviceListHeaderItem(AppHolder.getString(headerResourceId)));
			
			for (Device device : devices)
			{
				result.add(toListItem(device));
			}
		}
		
		return result;
	}
	
	public final DeviceListItem toListItem(Device device)
	{
		// The casts assume getType matches the concrete class, else ClassCastException. Any other
		// type yields null.
		switch (device.getType())
		{
			case ETHERNET:
				return new EthernetDeviceListItem((EthernetDevice) device);
			case USB:
				return new USBDeviceListItem((USBDevice) device);
			case TELEPHONE:
				return new TelephoneDeviceListItem((Handset) device);
		}
		
		return null;
	}
	
	//----------------------------------------------
	// Adapter and Recycler view setup
	//----------------------------------------------
	
	public final void createAdapter()
	{
		// The adapter shares the items list, so every change to items needs a notifyDataSetChanged
		// to show.
		adapter = new InternetBoxDeviceAdapter(items);
	}
	
	public final void setupRecyclerView()
	{
		layoutManager = new LinearLayoutManager(this);
		// recyclerView must already be bound by DeviceListActivity_ViewBinding, and the adapter
		// created first.
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.item_decoration_line, R.string.list_row_with_divider_padding_tag));
	}
	
}
