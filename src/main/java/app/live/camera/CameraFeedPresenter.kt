/*
 * Keeps a camera pager adapter in step with the network service's camera list and pushes camera
 * count, current page and visibility into the live view's view model through the
 * LiveViewPresenter. updateView checks availability with hasCameraIds, which drops offline or
 * unreachable ids, then updateCameraIds reloads the adapter and bindViewModel publishes the state.
 * Device added and deleted events change the adapter in place. The started flag, set by start and
 * cleared by stop, decides whether bindViewModel hides the current feed, and the cameraIds list is
 * replaced from the network service on each check or event.
 */
package app.live.camera

import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.views.liveview.camerafeed.LiveItemCameraFeed
import com.weldenor.commonutilityandroid.log.Log
import app.adapters.CameraFeedPagerAdapter
import app.device.util.DeviceUtils
import app.home.cards.LiveViewPresenter
import app.sync.redis.RedisDeviceSync
import app.ui.AppAccessor
import app.ui.NavigationUtils

class CameraFeedPresenter(private val liveTabController: LiveViewPresenter) {
    /**
     * Created once in init, and every pager operation goes through it, so its count is the camera
     * count published to the view model.
     */
    private val cameraAdapter: CameraFeedPagerAdapter
    private var pageIndex = 0
    /**
     * While false, bindViewModel with hide true calls hideCurrent on the adapter.
     */
    private var started = false
    /**
     * Null until hasCameraIds or onDeviceUpdate first reads it, and reassigned from the network
     * service on each of those calls.
     */
    private var cameraIds: MutableList<String>? = null
    /**
     * Makes sure the adapter is written into wifiSettings only once, until clearBinding resets it.
     */
    private var bindingDone = false

    val pageListener: LiveItemCameraFeed.FeedPageListener

    init {
        cameraAdapter = CameraFeedPagerAdapter(false)
        pageListener = CameraPageListener(this)
    }

    val cameraCount: Int
        get() = cameraAdapter.count

    /**
     * Example: hide true with one camera shows the camera tab but sets refreshing to false, and
     * with three cameras both are true; hide false turns both off.
     */
    fun bindViewModel(hide: Boolean) {
        if (!bindingDone && liveTabController.isCameraShown()) {
            liveTabController.liveView.viewModel?.wifiSettings?.value = cameraAdapter
            bindingDone = true
        }
        val cameraShown = hide && cameraCount > 0
        val pageShown = hide && cameraCount > 1
        setLiveTabVisible(cameraShown)
        publishVisibility(pageShown)
        if (hide && !started) {
            cameraAdapter.hideCurrent()
        }
    }

    fun selectPage(pageNum: Int) {
        setPageIndex(pageNum)
    }

    fun refreshPageInfo() {
        publishPageInfo()
    }

    /**
     * Published as (count, index), so three cameras on page 1 give (3, 1).
     */
    private fun publishPageInfo() {
        liveTabController.liveView.viewModel?.channelRange?.value = Pair(cameraCount, pageIndex)
    }

    private fun publishVisibility(visibility: Boolean) {
        liveTabController.liveView.viewModel?.refreshing?.value = visibility
        publishPageInfo()
    }

    fun setPageIndex(pageNum: Int) {
        this.pageIndex = pageNum
        cameraAdapter.selectPage(pageNum)
    }

    fun setLiveTabVisible(isVisible: Boolean) {
        liveTabController.setCameraVisible(isVisible)
    }

    /**
     * Events are ignored unless they are DeviceUpdateEvents and the adapter has holders. An added
     * online device is inserted at its index in the network list, and indexOf gives -1 if the id
     * is not there. An added offline device is removed from both the list and the adapter. A
     * deleted device is removed from the adapter only, and an added event with a null device does
     * nothing.
     */
    fun onDeviceUpdate(event: Any) {
        if (event is DeviceUpdateEvent && cameraAdapter.hasHolders()) {
            val eventType = event.eventType
            val deviceId = event.deviceId
            val networkService = AppAccessor.getNetworkService()
            cameraIds = networkService.cameraIds
            val device = AppAccessor.getNetworkService().findDeviceOrNew(deviceId)
            if (RedisDeviceSync.EventType.DEVICE_ADDED == eventType && device != null) {
                if (device.isOnline) {
                    cameraIds?.let { camIds ->
                        val pos = camIds.indexOf(deviceId)
                        cameraAdapter.addCamera(deviceId, pos)
                    }
                } else {
                    cameraIds?.remove(deviceId)
                    cameraAdapter.removeCamera(deviceId)
                }
            } else if (RedisDeviceSync.EventType.DEVICE_DELETED == eventType) {
                cameraAdapter.removeCamera(deviceId)
            }
        }
    }

    /**
     * Returns true only if at least one id survives the checks. An id whose controller is not
     * reachable, yet not unreachable either, clears the whole list and returns false at once.
     */
    @Synchronized
    fun hasCameraIds(): Boolean {
        // Get camera IDs
        val networkService = AppAccessor.getNetworkService()
        cameraIds = networkService.cameraIds
        Log.d(this, "<ENCODED>14lKwPXQUgQM35R0lsCzU0aMwAGDhY5k5C6tSXZtv8mYcMlwMzASuugAyq60naMlr2ZifPslNMjseQthCWqUCA==</ENCODED>", cameraIds?.size)

        // Check every camera
        val iterator = cameraIds?.iterator()

        while (iterator != null && iterator.hasNext()) { // Get device
            val camId = iterator.next()
            val device = networkService.findDeviceOrNew(camId)
            val cam = DeviceUtils.getCameraController(device)
            // && binds tighter than ||, so an id is removed when its device is known and offline,
            // or when it has no camera controller; a null device that has a controller goes on to
            // the reachability check.
            if (device != null && !device.isOnline || cam == null) { // Remove camera if not longer present
                iterator.remove()
            } else if (!cam.isReachable()) { // Remove camera id if not longer present
                if (cam.isUnreachable()) {
                    Log.d(this, "<ENCODED>bDI825TFo40s+goUagPScS38EJQBVmrPLqqgB7Uay7Sr8S8C/DAYch30VPqQjqQNT5xJzo/IK0DetoUXxYJoKzfvsoM6nN2d9cTAlzC1ozU=</ENCODED>", camId)
                    iterator.remove()
                } else { // Clear list
                    Log.d(this, "<ENCODED>yhqGLx9I12ZX5O/SWPoyJ7qpH+Qj+aKq7ybGR8KLjntZy8nnz1mQBqLeoltBEIedRJJXe5G6bz1LwdFn2MCiJw==</ENCODED>", camId)
                    cameraIds?.clear()
                    return false
                }
            }
        }

        Log.d(this, "<ENCODED>VcaTKBBIDSir6zpTJwuYn3EIauaPaYujkX0MUASG/ff2FBJdDluQa9qt6xT6tMuxOlaVDq8f66vINcpzS5ZwiQ==</ENCODED>", cameraIds?.size)

        return cameraIds?.isNotEmpty() == true
    }

    /**
     * Short-circuits, so hasCameraIds, which changes cameraIds, runs only when
     * isCurrentActivityOf(false) is true.
     */
    val isCameraAvailable: Boolean
        get() = NavigationUtils.isCurrentActivityOf(false) && hasCameraIds()

    fun clearBinding() {
        bindingDone = false
    }

    fun start() {
        cameraAdapter.pauseCurrent()
        started = true
    }

    /**
     * The view is refreshed before the current feed is hidden and started is cleared.
     */
    fun stop() {
        updateView()
        if (cameraAdapter != null) {
            cameraAdapter.hideCurrent()
            started = false
        }
    }

    fun startFeeds() {
        if (isCameraAvailable) {
            cameraAdapter.setCurrentVisible(true)
        }
    }

    /**
     * With no cameras, but in the matching activity, the tab and page info are hidden; in any
     * other activity nothing changes.
     */
    fun updateView() {
        val cameraAvailable = isCameraAvailable
        if (cameraAvailable) {
            updateCameraIds()
            bindViewModel(cameraAvailable)
        } else if (NavigationUtils.isCurrentActivityOf(false)) {
            setLiveTabVisible(false)
            publishVisibility(false)
        }
    }

    /**
     * The adapter is reloaded only when it has no holders or the sizes differ, so a list of two
     * ids replacing two other ids leaves the adapter unchanged.
     */
    @Synchronized
    private fun updateCameraIds() {
        Log.d(this, "update cameraIds", cameraIds?.size, cameraAdapter.cameraIds.size, cameraAdapter.count)
        cameraIds?.let { camIds ->
            // Reinitialize the adapter when it has no holders or the camera count changed
            if (!cameraAdapter.hasHolders() || camIds.size != cameraAdapter.cameraIds.size) {
                cameraAdapter.setCameraIds(camIds)

                Log.d(this, "update cameraIds adapter init", camIds.size, AppAccessor.getAutomationStore().isSessionAuthorized(), AppAccessor.getScheduleStore().isVendorReady())
            }
        }
    }
}
