/*
 * Drives the home page's live list: it tracks which card types are shown, sets each card's
 * visibility from the network service, the WLAN notifier and app state, and posts data to the view
 * model behind LiveViewCallbacks. One LiveViewObserver is attached to the stores, the network
 * service, the WLAN notifier and individual devices, and it routes their notifications back into
 * handleEvent and the refresh methods. registerObservers and unregisterObservers are paired
 * through onStart and onStop.
 */
package app.home.cards

import app.connect.ConnectionController.ControllerEvent
import app.gateway.GatewayClient
import app.navigation.NavigationManager
import app.sync.redis.RedisDeviceSync.EventType
import app.wlan.control.InternetBoxConnectionManager
import app.wlan.control.WlanStateNotifier
import app.live.camera.CameraFeedPresenter
import app.live.gigaset.GigasetController
import app.ui.live.missedcalls.MissedCallsController
import app.ui.live.recommendations.RecommendationsController
import app.home.cards.target.AdobeTargetController
import app.ui.live.wlanbox.WlanBoxController
import app.ui.AppAccessor
import app.ui.MobileUtils
import app.device.util.DeviceUtils
import com.google.android.gms.common.util.CollectionUtils
import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.model.OnOffState
import com.dorvovex.internetbox.model.WLANEventType
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import java.util.ArrayList

/**
 * Presenter class for live view
 */
class LiveViewPresenter(val liveView: LiveViewCallbacks) {

	/**
	 * Card types currently shown, in the order first shown; showItem and hideItem keep each type
	 * at most once and notify the view only on a change.
	 */
	val listItems = ArrayList<ListItemType>()
	/**
	 * Rebuilt by each refreshDevicesList together with turnedOnDevices; every listed device has
	 * the observer attached until the next rebuild or unregisterObservers.
	 */
	private val offlineDevices = ArrayList<Device>()
	private val turnedOnDevices = ArrayList<Device>()
	
	private val deviceLoader = WlanBoxController(this)
	val dordatixModule = RecommendationsController(this)
    val gigasetModule = MissedCallsController(this)
	val intrusionModule = GigasetController(this)
	val cameraModule = CameraFeedPresenter(this)
	private val haEngine = AppAccessor.getNetworkService()
	/**
	 * The deletes in unregisterObservers and refreshDevicesList work only because they pass this
	 * same shared instance.
	 */
	private val observer = LiveViewObserver(this)

	init {
		Log.d(this, "<ENCODED>mI3STlmSf44pIf41GFCGzGRqh4797cBcIZm9SMRYGes=</ENCODED>")
	}

	var wlanModule = AdobeTargetController(this)
	
	/**
	 * Zero cameras hides the card, which also clears the camera binding; the module's view updates
	 * either way.
	 */
	fun refreshCamera() {
		setCameraVisible(haEngine.getCameras().size > 0)
		cameraModule.updateView()
	}
	
	/**
	 * Keeps only online DORDATIX devices, sorted with the indoor station first and the outdoor
	 * station second, shows the card only if any remain, and posts them to gigasetDevices.
	 */
	fun refreshDordatix() {
		val netatmos = this.haEngine.getDevicesByType(DeviceType.DORDATIX)
		// Removing through the iterator drops the element just returned, which avoids a concurrent
		// modification error.
		netatmos.iterator().run {
			forEach {
				if (!it.isOnline()) {
					remove()
				}
			}
		}
		netatmos.sortWith(DeviceComparator)
		
		val visible = !CollectionUtils.isEmpty(netatmos)
		setItemVisible(ListItemType.DORDATIX, visible)
		liveView.viewModel?.gigasetDevices?.value = netatmos
		Log.d(this, "<ENCODED>OFTBm1GJhLnMRe0ffPKr3ZFpdesP+UA+LoS2hchx4Sgg+8CpWIczui0c0IYZj39XpTdlWgNNiTK2iDCqYvVYcya4ylUxLZO/7EiyDkbmCtc=</ENCODED>", visible)
	}
	
	fun isCameraShown(): Boolean {
		return listItems.contains(ListItemType.CAMERA)
	}
	
	fun onStart() {
		registerObservers()
		cameraModule.startFeeds()
	}
	
	fun onStop() {
		unregisterObservers()
	}
	
	fun onPause() {
		cameraModule.start()
	}
	
	fun onResume() {
		cameraModule.stop()
		refreshEverything()
	}
	
	fun onRefresh() {
		cameraModule.stop()
		refreshEverything()
	}
	
	fun onHide() {
		cameraModule.start()
	}
	
	/**
	 * WLAN listeners are added only while connected to the internet box; handleProviderEventObject
	 * adds or removes them later when the provider changes.
	 */
	fun registerObservers() {
		AppAccessor.getLocalizer().addObserver(observer)
		haEngine.addObserver(observer)
		AppAccessor.getAutomationStore().addObserver(observer)
		AppAccessor.getScheduleStore().addObserver(observer)
        gigasetModule.registerObserver()

		// register this class object to observe WLAN/GuestWLAN events
		if (AppAccessor.getApp().isConnectedToInternetBox) {
			registerWlanListeners()
		}
		
		deviceLoader.subscribeAll()
	}
	

	/**
	 * When tab three is active, this also calls onResume, which stops the camera module and
	 * rebuilds the device cards.
	 */
	fun initStatus() {
        val showRater = (AppHolder.getApp() as InternetBoxApplication).shouldShowAppRate()
		setItemVisible(ListItemType.APP_RATING, showRater)
		refreshWlanStatus()
		refreshGuestWlanStatus()
		if (NavigationManager.isTabThreeActive()) {
			Log.d(this, "<ENCODED>azz9nFCwvYZf7DcnDhZwvCX9uRGmFSX82N2CD/pSC2pRlwqoEy+CCoYm7jgz/ccN</ENCODED>")
			onResume()
		}
	}
	
	fun updateDevicesLoading() {
	    // The loading card shows only while the sync is connected and the devices have not yet loaded.
	    val visible = haEngine.isConnected() && !haEngine.isDevicesLoaded()
		setItemVisible(ListItemType.DEVICES_LOADING, visible)
    }
	
	/**
	 * Also detaches from the devices kept by the last refresh; WLAN listeners are removed even
	 * when registerObservers skipped them.
	 */
	fun unregisterObservers() {
		AppAccessor.getLocalizer().deleteObserver(observer)
		haEngine.deleteObserver(observer)
		AppAccessor.getAutomationStore().deleteObserver(observer)
		AppAccessor.getScheduleStore().deleteObserver(observer)
        gigasetModule.unregisterObserver()

		for (device in turnedOnDevices) {
			device.deleteObserver(observer)
		}
		for (device in offlineDevices) {
			device.deleteObserver(observer)
		}
		unregisterWlanListeners()
		
		deviceLoader.unsubscribeAll()
	}
	
	fun refreshEverything() {
        dordatixModule.register()
        refreshDevicesList()
	    gigasetModule.startCallTracking()
	}
	
	fun refreshDevicesList() {
		refreshCamera()
		refreshDordatix()
        intrusionModule.loadGigaset()
		val devices = this.haEngine.getDevices()
        // The observers of the last refresh are removed first, so a device that left both lists
        // is no longer observed.
		for (device in turnedOnDevices) {
			device.deleteObserver(observer)
		}
		for (device in offlineDevices) {
			device.deleteObserver(observer)
		}
        this.turnedOnDevices.clear()
        this.offlineDevices.clear()
		for ((_, device) in devices) {
			// Devices rejected by DeviceUtils.isAvailable are neither listed nor observed.
			if (!DeviceUtils.isAvailable(device, true)) {
				continue
			}

			// Buttons never count as turned on, even when they are on and online.
			if (device.isOn() && isNotButton(device)) {
						turnedOnDevices.add(device)
				device.addObserver(observer)
			}

			// This check is independent of the test above, so a device that is on but offline
			// joins both lists and gets addObserver twice.
			if (!device.isOnline()) {
                offlineDevices.add(device)
				device.addObserver(observer)
			}
		}
		
		refreshTurnedOnDevices()
		refreshOfflineDevices()
		updateDevicesLoading()
	}

    /**
     * An empty list only hides the card; the view model keeps the devices it last received.
     */
    fun refreshTurnedOnDevices() {
		if (turnedOnDevices.isEmpty()) {
			hideItem(ListItemType.DEVICES_TURNED_ON)
		} else {
			showItem(ListItemType.DEVICES_TURNED_ON)
			liveView.viewModel?.devices?.value = turnedOnDevices
		}
	}
	
	/**
	 * Any notifier state other than ON hides the card, and the same flag goes to wifiEnabled.
	 */
	fun refreshGuestWlanStatus() {
		val visible = OnOffState.ON == WlanStateNotifier.getInstance().getOnOffState(WLANEventType.GUEST)
		setItemVisible(ListItemType.GUEST_WLAN_STATUS, visible)
        liveView.viewModel?.wifiEnabled?.value = visible
	}
	
	fun refreshInternetStatus() {
		showItem(ListItemType.INTERNET_STATUS)
		liveView.viewModel?.busy?.value = MobileUtils.isNetworkConnected()
	}

	fun refreshOfflineDevices() {
		if (offlineDevices.isEmpty()) {
			hideItem(ListItemType.DEVICES_OFFLINE)
		} else {
			showItem(ListItemType.DEVICES_OFFLINE)
			liveView.viewModel?.foundDevices?.value = offlineDevices
		}
	}
	
	fun refreshWlanStatus() {
		val visible = OnOffState.ON == WlanStateNotifier.getInstance().getOnOffState(WLANEventType.WLAN)
		setItemVisible(ListItemType.WLAN_STATUS, visible)
        liveView.viewModel?.connected?.value = visible
	}

	fun isNotButton(device: Device): Boolean {
		return DeviceType.BUTTON != device.getDeviceType()
	}
	
	/**
	 * Does nothing when the type is not listed, so repeated hides notify the view once; hiding
	 * CAMERA first clears the camera binding.
	 */
	fun hideItem(listItemId: ListItemType) {
		if (listItems.contains(listItemId)) {
			if (listItemId == ListItemType.CAMERA) {
				cameraModule.clearBinding()
			}
			listItems.remove(listItemId)
			liveView.showListItem(listItemId)
		}
	}
	
	fun setItemVisible(listItemId: ListItemType, visible: Boolean) {
		if (visible) {
			showItem(listItemId)
		} else {
			hideItem(listItemId)
		}
	}
	
	fun setCameraVisible(visible: Boolean) {
		if (visible) {
			showItem(ListItemType.CAMERA)
		} else {
			hideItem(ListItemType.CAMERA)
		}
	}
	
	/**
	 * Logs every call but adds and notifies only the first time; for example, showing WLAN_STATUS
	 * twice leaves one entry.
	 */
	fun showItem(listItemId: ListItemType) {
		Log.d(this, "<ENCODED>gChChw+lyTOUcfM+2NZ1Oj3UjiQSwMwedkaEeHAESjA=</ENCODED>" + listItemId + "<ENCODED>d4aNnr36g2Amvyzh3RbGKYNPrpPCnhO8qq0nifnIzRA=</ENCODED>")
		if (!listItems.contains(listItemId)) {
			listItems.add(listItemId)
			liveView.hideListItem(listItemId)
		}
	}

	/**
	 * Ignored unless tab three is active; otherwise the internet card refreshes on every event
	 * before the data decides whether the devices are rebuilt.
	 */
	fun handleEvent(data: Any?) {
		if (!NavigationManager.isTabThreeActive()) {
			return
		}
		
		refreshInternetStatus()
		
		if (data is ControllerEvent) {
			when(data) {
				ControllerEvent.AVAILABLE_CHANGE -> {
				    refreshDevicesList()
				}
				else -> {}
			}
		} else if (data is EventType) {
			if (data == EventType.DEVICES_LOADED) {
                refreshDevicesList()
			}
		} else if (data is DeviceUpdateEvent) {
			when (data.eventType) {
				// Toggle updates skip the camera module but still rebuild the list below.
				EventType.DEVICE_ADDED, EventType.DEVICE_DELETED -> cameraModule.onDeviceUpdate(data)
				else -> {}
			}
			when (data.eventType) {
				EventType.DEVICE_TOGGLE_STATE_UPDATE, EventType.DEVICE_ADDED, EventType.DEVICE_DELETED -> refreshDevicesList()
				else -> {}
			}
		}
	}

	fun handleProviderEventObject(data: Any?) {
		// Matched by identity against two connection events; any other data is ignored.
		if (InternetBoxConnectionManager.ConnectionEvent.INTERNET_PROVIDER_CHANGED === data) {
			// register this class object to observe WLAN/GuestWLAN events
			val homebox = GatewayClient.getInstance()
			// Polling starts only for the setups the gateway reports as supported; a disconnect
			// removes the listeners and stops both pollings.
			if (AppAccessor.getApp().isConnectedToInternetBox) {
				registerWlanListeners()
				if (homebox.isWlanSetupSupported) {
					homebox.startWlanPolling()
				}
				if (homebox.isBoosterSetupSupported) {
					homebox.startBoosterPolling()
				}
			} else {
				unregisterWlanListeners()
				homebox.stopWlanPolling()
				homebox.stopBoosterPolling()
			}
		} else if (InternetBoxConnectionManager.ConnectionEvent.AUTHORIZED === data) {
			gigasetModule.startCallTracking()
		}
	}

	fun registerWlanListeners() {
		WlanStateNotifier.getInstance().addObserver(WLANEventType.WLAN, observer)
		WlanStateNotifier.getInstance().addObserver(WLANEventType.GUEST, observer)
	}

	fun unregisterWlanListeners() {
		WlanStateNotifier.getInstance().removeObserver(WLANEventType.WLAN, this.observer)
		WlanStateNotifier.getInstance().removeObserver(WLANEventType.GUEST, this.observer)
	}
}
