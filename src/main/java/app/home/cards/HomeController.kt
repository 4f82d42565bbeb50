/*
 * Builds and maintains a vertical list of home-screen status rows inside view_container, keeping
 * rows in the sequence given by itemOrder and spacing them by priority group. initView subscribes
 * each field of the activity's DeviceViewModel to an observer or reference object built around
 * this controller, then calls presenter.initStatus. hideListItem and showListItem, declared by
 * LiveViewCallbacks, add and remove rows, and the internal update methods fill a row once it
 * exists. Each of those update methods looks up its row with findItemViewByItemId and does nothing
 * when that row is not in the container. Lifecycle and paging events are forwarded to the nullable
 * presenter, so each forward is skipped while it is null.
 */
package app.home.cards

import android.content.Context
import android.view.View
import app.adapters.CameraFeedPagerAdapter
import app.home.cards.target.AdobeTargetImageHolder
import app.ui.switchmap.LiveItemRowView
import app.ui.switchmap.RowItem
import app.ui.DeviceSummary
import app.viewmodel.DeviceViewModel
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.views.liveview.LiveItemAppRating
import com.dorvovex.internetbox.views.liveview.LiveItemDevicesLoading
import com.dorvovex.internetbox.views.liveview.LiveItemDordatix
import com.dorvovex.internetbox.views.liveview.camerafeed.LiveItemCameraFeed
import com.dorvovex.internetbox.views.liveview.gigaset.LiveItemGigaset
import com.dorvovex.internetbox.views.liveview.recommendations.LiveitemRecommendations
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import kotlinx.android.synthetic.main.scroll_view_live.view.view_container

class HomeController : AbstractContentViewSingleChildLayout, LiveViewCallbacks {

    /**
     * Created during construction with a reference to this controller. Because it is a nullable
     * var, every call below goes through ?. and becomes a no-op once it is set to null.
     */
    internal var presenter: LiveViewPresenter? = LiveViewPresenter(this)

    /**
     * Priority group for each row type, read by updateItemSpacing: 0 for the device rows and 1 for
     * the connection and WLAN rows. Types not listed here, such as APP_RATING or CAMERA, get a
     * null priority from priorityOf, and updateItemSpacing treats that null as a break between
     * groups.
     */
    val itemPriorities = mapOf(
        Pair(ListItemType.DEVICES_LOADING, 0),
        Pair(ListItemType.DEVICES_TURNED_ON, 0),
        Pair(ListItemType.DEVICES_OFFLINE, 0),
        Pair(ListItemType.INTERNET_STATUS, 1),
        Pair(ListItemType.WLAN_STATUS, 1),
        Pair(ListItemType.GUEST_WLAN_STATUS, 1),
        Pair(ListItemType.WLAN_BOX_INTERNET_BOOSTER, 1),
        Pair(ListItemType.WLAN_BOX_GOOD, 1),
        Pair(ListItemType.WLAN_BOX_POOR, 1)
    )

    /**
     * Top-to-bottom display order. insertItemView places a new row by its index in this list, so
     * moving an entry moves where that row type appears. Every type constructed by createItemView
     * appears here exactly once. A type missing from the list would get index -1 from indexOf.
     */
    private val itemOrder = listOf(
        ListItemType.APP_RATING,
        ListItemType.RECOMMENDATIONS,
        ListItemType.CAMERA,
        ListItemType.GIGASET,
        ListItemType.DORDATIX,
        ListItemType.MISSED_CALLS,
        ListItemType.DEVICES_LOADING,
        ListItemType.DEVICES_TURNED_ON,
        ListItemType.DEVICES_OFFLINE,
        ListItemType.INTERNET_STATUS,
        ListItemType.WLAN_STATUS,
        ListItemType.GUEST_WLAN_STATUS,
        ListItemType.WLAN_BOX_INTERNET_BOOSTER,
        ListItemType.WLAN_BOX_GOOD,
        ListItemType.WLAN_BOX_POOR,
        ListItemType.ADOBE_TARGET
    )

    /**
     * One listener instance is shared by every clickable row. showListItem clears it from a row
     * before removing that row.
     */
    private val itemClickListener = HomeItemClickListener(this)

    constructor(context: Context) : super()

    /**
     * Layout for this page. Its view_container is the parent of every row view that the methods
     * below add, search and remove.
     */
    override fun getLayoutId(): Int {
        return R.layout.scroll_view_live
    }

    /**
     * Attaches the pager adapter only when the camera row exists; otherwise the adapter is not
     * kept anywhere here. If presenter or cameraModule is null, the feed's indicator listener is
     * set to null.
     */
    internal fun setCameraFeedAdapter(cameraFeedPagerAdapter: CameraFeedPagerAdapter) {
        (findItemViewByItemId(ListItemType.CAMERA) as? LiveItemCameraFeed)?.let { cameraFeed ->
            cameraFeed.setCameraFeedAdapter(cameraFeedPagerAdapter)
            val feedPageIndicatorListener = presenter?.cameraModule?.pageListener
            // Hand the camera module's page listener to the feed's page indicator
            cameraFeed.feedPageIndicatorListener = feedPageIndicatorListener
        }
    }

    /**
     * Resolved from AppHolder's current activity on every read rather than stored. It is null when
     * there is no current activity or that activity is not a MainNavigationActivity.
     */
    override val viewModel: DeviceViewModel?
        get() = (AppHolder.getCurrentActivity() as? MainNavigationActivity)?.viewModel

    /**
     * This cast is not a safe cast, so a current activity of another type throws
     * ClassCastException, while a null activity skips all subscriptions. presenter.initStatus runs
     * in both cases and only after the observers are registered. Every observe call uses the
     * activity as its owner, not this view's attach and detach events.
     */
    override fun initView() {
        (AppHolder.getCurrentActivity() as MainNavigationActivity?)?.let { activity ->
            activity.viewModel?.apply {
                // Each field gets its own wrapper built around this controller. The observer
                // classes that take a second argument also receive the activity.
                devices.observe(activity, FunctionConsumer(TurnedOnDevicesReference(this@HomeController)))
                foundDevices.observe(activity, FunctionConsumer(OfflineDevicesReference(this@HomeController)))
                busy.observe(activity, FunctionConsumer(InternetStatusReference(this@HomeController)))
                connected.observe(activity, FunctionConsumer(WlanStatusReference(this@HomeController)))
                wifiEnabled.observe(activity, FunctionConsumer(GuestWlanStatusReference(this@HomeController)))
                guestEnabled.observe(activity, FunctionConsumer(InternetBoosterStatusReference(this@HomeController)))
                errorMessage.observe(activity, WlanBoosterDescriptionObserver(this@HomeController, activity))
                channel.observe(activity, FunctionConsumer(WlanBoxGoodConnectionReference(this@HomeController)))
                signalStrength.observe(activity, FunctionConsumer(WlanBoxPoorConnectionReference(this@HomeController)))
                loading.observe(activity, FunctionConsumer(RecommendationsDisallowanceReference(this@HomeController)))
                alert.observe(activity, RefreshObserver(this@HomeController, activity))
                refreshing.observe(activity, FunctionConsumer(CameraNavigationReference(this@HomeController)))
                channelRange.observe(activity, BoosterSizeObserver(this@HomeController, activity))
                wifiSettings.observe(activity, FunctionConsumer(CameraFeedAdapterReference(this@HomeController)))
                intrusionMode.observe(activity, IntrusionModeObserver(this@HomeController, activity))
                intrusionModeDetail.observe(activity, IntrusionPairObserver(this@HomeController, activity))
                gigasetDevices.observe(activity, FunctionConsumer(DordatixDevicesReference(this@HomeController)))
                ssid.observe(activity, FunctionConsumer(MissedCallsLabelReference(this@HomeController)))
                wpsEnabled.observe(activity, AppRatingVisibilityObserver(this@HomeController, activity))
                password.observe(activity, AdobeTargetObserver(this@HomeController, activity))

                wpsPin.observe(activity, AdobeImageUrlObserver(this@HomeController, activity))
                title.observe(activity, AdobeClickUrlObserver(this@HomeController, activity))
            }
        }
        presenter?.initStatus()
    }

    override fun updateView(text: String?) {

    }

    /**
     * The presenter is started and stopped with window attach and detach, each time after the
     * superclass has handled the event.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.onStart()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.onStop()
    }

    /**
     * Page selection triggers a presenter refresh, and unselection calls onHide. These are
     * separate from the onPause and onResume forwards below.
     */
    override fun onPageSelected() {
        super.onPageSelected()
        presenter?.onRefresh()
    }

    override fun onPageUnselected() {
        super.onPageUnselected()
        presenter?.onHide()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    /**
     * Re-runs initialize on the recommendations row if it exists; otherwise nothing happens.
     */
    internal fun refreshRecommendations() {
        (findItemViewByItemId(ListItemType.RECOMMENDATIONS) as? LiveitemRecommendations)?.initialize()
    }

    /**
     * The flag is written straight onto the current recommendations row. A row created later by
     * createItemView does not receive it.
     */
    internal fun setRecommendationsRefreshDisallowed(disallowSpinning: Boolean) {
        (findItemViewByItemId(ListItemType.RECOMMENDATIONS) as? LiveitemRecommendations)?.disallowedRefreshingCards =
            disallowSpinning
    }

    // Consecutive rows of the same priority group are shown without a gap between them
    private fun updateItemSpacing() {
        val size: Int = view_container.childCount
        var lastRowItem: RowItem?= null
        for (index in 0 until size) {
            val rowItem = view_container.getChildAt(index) as? RowItem
            val currentItemPriority = priorityOf(rowItem)
            val lastItemPriority = priorityOf(lastRowItem)
            // The first row (lastRowItem is null) and any row without a priority get their own
            // bottom space enabled. Otherwise only the previous row changes. Example with
            // DEVICES_TURNED_ON, DEVICES_OFFLINE and INTERNET_STATUS: index 0 enables space under
            // TURNED_ON; index 1 finds 0 == 0 and disables it; index 2 finds 0 != 1 and enables
            // space under OFFLINE.
            if (lastItemPriority == null || currentItemPriority == null){
                rowItem?.setBottomSpaceEnabled(true)
            } else {
                if (lastItemPriority == currentItemPriority){
                    lastRowItem?.setBottomSpaceEnabled(false)
                }else{
                    lastRowItem?.setBottomSpaceEnabled(true)
                }
            }
            // The visited child becomes the previous one even when it is not a RowItem, so the
            // next step sees a null priority.
            lastRowItem = rowItem
        }
    }

    /**
     * Builds a fresh view for each type. Every branch constructs one, so the nullable result is
     * never null here. The nine text rows are all LiveItemRowView instances, distinguished only by
     * the itemId passed in.
     */
    private fun createItemView(itemId: ListItemType): RowItem? {
        val itemView: RowItem?
        itemView = when (itemId) {
            ListItemType.APP_RATING -> {
                LiveItemAppRating(context)
            }
            ListItemType.RECOMMENDATIONS -> {
                LiveitemRecommendations(context, this)
            }
            ListItemType.CAMERA -> {
                LiveItemCameraFeed(context)
            }
            ListItemType.GIGASET -> {
                LiveItemGigaset(context)
            }
            ListItemType.DORDATIX -> {
                LiveItemDordatix(context)
            }
            ListItemType.DEVICES_LOADING -> {
                LiveItemDevicesLoading(context)
            }
            ListItemType.DEVICES_TURNED_ON,
            ListItemType.DEVICES_OFFLINE,
            ListItemType.INTERNET_STATUS,
            ListItemType.WLAN_STATUS,
            ListItemType.GUEST_WLAN_STATUS,
            ListItemType.WLAN_BOX_INTERNET_BOOSTER,
            ListItemType.WLAN_BOX_GOOD,
            ListItemType.WLAN_BOX_POOR,
            ListItemType.MISSED_CALLS -> {
                LiveItemRowView(context, itemId)
            }
            ListItemType.ADOBE_TARGET -> {
                AdobeTargetImageHolder(context)
            }
        }
        return itemView
    }

    /**
     * Returns null for a null row and for any type absent from itemPriorities.
     */
    private fun priorityOf(rowItem: RowItem?): Int? {
        val liveItemView = rowItem
        return itemPriorities[liveItemView?.getItemId()]
    }

    internal fun updateDevicesTurnedOn(devices: List<Device>) {
        (findItemViewByItemId(ListItemType.DEVICES_TURNED_ON) as? LiveItemRowView)?.apply {
            // Tick with jade_green marks a good state and exclamation mark with mango a problem.
            // The other status rows below use the same pairing.
            setIcon(R.drawable.icon_home_tick_padded)
            setIconTint(R.color.jade_green)
            setLabelText(DeviceSummary.getDevicesTurnedOnText(devices))
            // The label summarises the list through DeviceSummary, and the description lists the
            // device names on a single line.
            setDescriptionText(DeviceSummary.getDeviceNames(devices))
            setDescriptionAsSingleLine(true)
            setOnClickListener(itemClickListener)
        }
    }

    internal fun updateDevicesOffline(devices: List<Device>) {
        (findItemViewByItemId(ListItemType.DEVICES_OFFLINE) as? LiveItemRowView)?.apply {
            setIcon(R.drawable.icon_home_exclamation_mark_padded)
            setIconTint(R.color.mango)
            setLabelText(DeviceSummary.getDevicesOfflineText(devices))
            setDescriptionText(DeviceSummary.getDeviceNames(devices))
            setDescriptionAsSingleLine(true)
            setOnClickListener(itemClickListener)
        }
    }

    internal fun updateInternetStatus(isOnline: Boolean) {
        (findItemViewByItemId(ListItemType.INTERNET_STATUS) as? LiveItemRowView)?.apply {
            setLabelText(DeviceSummary.internetConnectionTitle)
            // Icon and tint come from the same flag. For example, isOnline false gives the
            // exclamation mark with mango.
            setIcon(if (isOnline) R.drawable.icon_home_tick_padded else R.drawable.icon_home_exclamation_mark_padded)
            setIconTint(if (isOnline) R.color.jade_green else R.color.mango)
            setOnClickListener(itemClickListener)
        }
    }

    internal fun updateWlanStatus(enabled: Boolean) {
        (findItemViewByItemId(ListItemType.WLAN_STATUS) as? LiveItemRowView)?.apply {
            setLabelText(DeviceSummary.getWlanStatusText(enabled))
            setIcon(if (enabled) R.drawable.icon_home_tick_padded else R.drawable.icon_home_exclamation_mark_padded)
            setIconTint(if (enabled) R.color.jade_green else R.color.mango)
            setOnClickListener(itemClickListener)
        }
    }

    internal fun updateGuestWlanStatus(enabled: Boolean) {
        (findItemViewByItemId(ListItemType.GUEST_WLAN_STATUS) as? LiveItemRowView)?.apply {
            setLabelText(DeviceSummary.getGuestWifiStatusText(enabled))
            setIcon(if (enabled) R.drawable.icon_home_tick_padded else R.drawable.icon_home_exclamation_mark_padded)
            setIconTint(if (enabled) R.color.jade_green else R.color.mango)
            setOnClickListener(itemClickListener)
        }
    }

    /**
     * Unlike the rows above, this row and the two WLAN_BOX rows are given no click listener here.
     */
    internal fun updateInternetBoosterStatus(isInternetBooster: Boolean) {
        (findItemViewByItemId(ListItemType.WLAN_BOX_INTERNET_BOOSTER) as? LiveItemRowView)?.apply {
            setLabelText(DeviceSummary.internetBoosterTitle)
            setIcon(if (isInternetBooster) R.drawable.icon_home_tick_padded else R.drawable.icon_home_exclamation_mark_padded)
            setIconTint(if (isInternetBooster) R.color.jade_green else R.color.mango)
        }
    }

    /**
     * A null count is passed on to DeviceSummary unchanged; the description text is fixed.
     */
    internal fun updateWlanBoxGood(connectedDeviceCount: Int?) {
        (findItemViewByItemId(ListItemType.WLAN_BOX_GOOD) as? LiveItemRowView)?.apply {
            setIcon(R.drawable.icon_home_tick_padded)
            setLabelText(DeviceSummary.getDeviceCountText(connectedDeviceCount))
            setDescriptionText(AppHolder.getString(R.string.WlanBoxGoodConnectionStatus))
            setIconTint(R.color.jade_green)
        }
    }

    internal fun updateWlanBoxPoor(deviceWithPoorConnection: Int?) {
        (findItemViewByItemId(ListItemType.WLAN_BOX_POOR) as? LiveItemRowView)?.apply {
            setIcon(R.drawable.icon_home_exclamation_mark_padded)
            setLabelText(DeviceSummary.getWlanDeviceCountText(deviceWithPoorConnection))
            setDescriptionText(AppHolder.getString(R.string.WlanBoxPoorConnectionStatus))
            setIconTint(R.color.mango)
        }
    }

    /**
     * The label is the caller's text as given, with no formatting here.
     */
    internal fun updateMissedCalls(missedCalls: String) {
        (findItemViewByItemId(ListItemType.MISSED_CALLS) as? LiveItemRowView)?.apply {
            setLabelText(missedCalls)
            setIcon(R.drawable.icon_home_phone_padded)
            setIconTint(R.color.main_gray_color)
            setOnClickListener(itemClickListener)
        }
    }

    /**
     * Returns null when the child at that index is not a RowItem, and when getChildAt finds no
     * child at the index.
     */
    private fun getItemViewAt(findIndex: Int): RowItem? {
        return view_container.getChildAt(findIndex) as? RowItem
    }

    /**
     * Linear scan that returns the first child whose item id matches, or null when none does. The
     * update methods rely on that null to skip absent rows.
     */
    internal fun findItemViewByItemId(itemId: ListItemType?): RowItem? {
        val size = view_container.childCount
        for (i in 0 until size) {
            val view = view_container.getChildAt(i) as? RowItem
            if (view?.getItemId() == itemId) {
                return view
            }
        }
        return null
    }

    /**
     * No-op when the camera row is missing.
     */
    internal fun updateCameraNavigation(isCameraNavigationVisible: Boolean) {
        (findItemViewByItemId(ListItemType.CAMERA) as? LiveItemCameraFeed)?.setNavigationIsVisible(
            isCameraNavigationVisible
        )
    }

    /**
     * Position and total are forwarded unchanged to the feed's indicator.
     */
    internal fun setCameraFeedPosition(position: Int, total: Int) {
        (findItemViewByItemId(ListItemType.CAMERA) as? LiveItemCameraFeed)?.updateIndicator(position, total)
    }

    internal fun updateDordatix(dordatixDevices: List<Device>) {
        (findItemViewByItemId(ListItemType.DORDATIX) as? LiveItemDordatix)?.setDevices(dordatixDevices)
    }

    /**
     * Both lookups resolve to the same row. It is bound first and then given the shared click
     * listener.
     */
    internal fun updateGigasetIntrusion(intrusionMode: DeviceGigaset.IntrusionMode, statusText: String) {
        (findItemViewByItemId(ListItemType.GIGASET) as? LiveItemGigaset)?.bind(intrusionMode, statusText)
        (findItemViewByItemId(ListItemType.GIGASET) as? LiveItemGigaset)?.setOnClickListener(itemClickListener)
    }

    /**
     * Builds a new row of this type, inserts it at its ordered position and recomputes spacing.
     * The container is not checked for an existing row of this type, so a repeated call adds a
     * second one and findItemViewByItemId then returns the one nearer the top.
     */
    override fun hideListItem(itemId: ListItemType) {
        val itemView = createItemView(itemId)
        if (itemView != null) {
            insertItemView(itemView)
            updateItemSpacing()
        }
    }

    /**
     * The row must be present, because a null result from findItemViewByItemId fails the cast to
     * View with an exception. Its click listener is cleared before removal, and spacing is then
     * recomputed for the remaining rows.
     */
    override fun showListItem(itemIdToRemove: ListItemType) {
        val itemView = findItemViewByItemId(itemIdToRemove) as View
        itemView.setOnClickListener(null)
        view_container.removeView(itemView)
        updateItemSpacing()
    }

    // Inserts the view at the position given by its place in itemOrder
    private fun insertItemView(insertView: RowItem?) {
        val insertItemId = insertView?.getItemId()
        val insertItemIdIndex = itemOrder.indexOf(insertItemId)
        val containerItemCount = view_container.childCount

        // An empty container needs no ordering, so the view is simply added.
        if (containerItemCount == 0){
            view_container.addView(insertView as View)
            return
        }

        val itemIndexes = mutableListOf<Int>()
        var biggestIndex = 0
        var smallestIndex = 0

        // Collects the itemOrder index of each current child in container order and tracks the
        // largest one.
        for (i in 0 until containerItemCount) {
            val itemAt = getItemViewAt(i)
            val itemIdAt = itemAt?.getItemId()
            val itemIndex = itemOrder.indexOf(itemIdAt)
            itemIndexes.add(itemIndex)

            if (itemIndex > biggestIndex) {
                biggestIndex = itemIndex
            }
        }

        // Worked example with children at indexes [1, 7, 9] (RECOMMENDATIONS, DEVICES_TURNED_ON,
        // INTERNET_STATUS). Inserting ADOBE_TARGET, whose index is 15, exceeds 9, so the view is
        // appended at the end.
        if (insertItemIdIndex > biggestIndex) {
            view_container.addView(insertView as View)
        } else {
            // Inserts before the first child whose index is above the new one, as long as the
            // preceding child's index is not. Inserting CAMERA (2) into [1, 7, 9]: at position 0,
            // 2 < 1 fails; at position 1, 1 <= 2 < 7 holds, so CAMERA goes to position 1; at
            // position 2, 7 <= 2 fails. Inserting APP_RATING (0) matches 0 <= 0 < 1 and goes to
            // position 0.
            itemIndexes.forEachIndexed { index, i ->
                if (smallestIndex <= insertItemIdIndex && insertItemIdIndex < i) {
                    view_container.addView(insertView as View, index)
                }
                smallestIndex = i
            }
        }
    }
}
