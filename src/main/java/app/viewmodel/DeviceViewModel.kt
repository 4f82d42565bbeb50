/*
 * ViewModel that holds separate LiveData for device lists, connection and WiFi settings, WPS,
 * intrusion mode and UI status. It contains no logic of its own, so values are set and observed
 * from outside. None of the fields is given an initial value, so each one holds null until it is
 * first set.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.CameraFeedPagerAdapter
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset

class DeviceViewModel: ViewModel() {
    val devices = MutableLiveData<List<Device>>()
    val foundDevices = MutableLiveData<List<Device>>()
    val busy = MutableLiveData<Boolean>()
    val connected = MutableLiveData<Boolean>()
    val wifiEnabled = MutableLiveData<Boolean>()
    val guestEnabled = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val channel = MutableLiveData<Int>()
    val signalStrength = MutableLiveData<Int>()
    val wpsEnabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Carries no data; only the fact that a value was set matters.
     */
    val alert = MutableLiveData<Unit>()
    val refreshing = MutableLiveData<Boolean>()
    val channelRange = MutableLiveData<Pair<Int, Int>>()
    val wifiSettings = MutableLiveData<CameraFeedPagerAdapter>()
    val intrusionMode = MutableLiveData<DeviceGigaset.IntrusionMode>()
    /**
     * Pairs an intrusion mode with a string.
     */
    val intrusionModeDetail = MutableLiveData<Pair<DeviceGigaset.IntrusionMode, String>>()
    val gigasetDevices = MutableLiveData<List<Device>>()
    val ssid = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val wpsPin = MutableLiveData<String>()
    val title = MutableLiveData<String>()
}
