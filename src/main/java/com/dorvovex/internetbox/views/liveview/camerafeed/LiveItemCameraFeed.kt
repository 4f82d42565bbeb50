/*
 * Shows a swipeable camera feed as a list row by pairing a TabViewPager with a
 * WidgetDotsIndicator. Each constructor inflates the row layout and attaches one
 * CameraPagerListener to the pager. setCameraFeedAdapter then supplies the pages and gives the
 * adapter a reference back to that same pager. updateIndicator keeps the dots and arrows in step
 * with a page count and index. Taps on the dots come back through onItemSelected, which scrolls
 * the pager.
 */
package com.dorvovex.internetbox.views.liveview.camerafeed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.actions.ResourceIds
import app.adapters.CameraFeedPagerAdapter
import app.home.cards.ListItemType
import app.live.camera.CameraPagerListener
import app.ui.switchmap.RowItem
import app.ui.MobileUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager

class LiveItemCameraFeed : FrameLayout,
                           RowItem,
                           WidgetDotsIndicator.ItemSelectedListener {

    /**
     * Stays null until a caller assigns it, so anyone invoking it must handle the unset case.
     */
    var feedPageIndicatorListener : FeedPageListener? = null
    /**
     * Kotlin runs property initializers after the super call and before each secondary constructor
     * body, so this listener already exists when the constructors register it.
     */
    private val pageChangeListener = CameraPagerListener(this)

    interface FeedPageListener {

        /**
         *
         * @param position The selected position
         */
        fun onPageChanged(position: Int)
    }


    override fun getItemId(): ListItemType {
        return ListItemType.CAMERA
    }

    override fun setBottomSpaceEnabled(enabled: Boolean) {
        // The padding is converted from dp, so on a density of 2.0 an enabled row gets 40 px of
        // bottom padding and a disabled one gets 0; the bottom divider line is shown or hidden
        // along with it.
        setPadding(0, 0, 0, MobileUtils.dpToPx(if (enabled) 20f else 0f, context).toInt())
        findViewById<View>(ResourceIds.list_item_bottom_line).visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * The indicator's top line and the indicator itself are switched together, so hiding
     * navigation also removes that separator.
     */
    fun setNavigationIsVisible(isVisible: Boolean) {
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setTopLineVisible(isVisible)
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).visibility = if (isVisible) VISIBLE else GONE
    }

    fun updateIndicator(itemsCount: Int, selectedItemIndex: Int) {

        // Set up the indicator
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setItemsCountAndShowSelectedItemIfAvailable(itemsCount)
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setCurrentSelectedItemIndex(selectedItemIndex)
        // Registering this row means a tap on a dot reaches onItemSelected and moves the pager.
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setItemSelectedListener(this)

        // With zero or one page there is nowhere to go, so every arrow is hidden.
        if (itemsCount <= 1) {

            findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setAllArrowsVisible(false)

        } else {

            // The first flag is false only on the first page and the second only on the last; with
            // 3 pages, index 0 gives (false, true) and index 2 gives (true, false).
            findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setArrowsVisibility(selectedItemIndex != 0,
                    selectedItemIndex != itemsCount - 1)
        }
    }

    override fun onItemSelected(index: Int) {
        // The `true` argument animates the scroll, and the registered page listener then sees the
        // resulting page change.
        findViewById<TabViewPager>(ResourceIds.tab_pager).setCurrentItem(index, true)
    }

    @Suppress("unused")
    constructor(context: Context) : super(context) {

        inflate(context, R.layout.rv_list_item_live_feed, this)

        // init the page listener
        findViewById<TabViewPager>(ResourceIds.tab_pager).clearOnPageChangeListeners()
        // Clearing first leaves the pager with this row's listener as its only page-change
        // listener, with no others registered before it.
        findViewById<TabViewPager>(ResourceIds.tab_pager).addOnPageChangeListener(pageChangeListener)
    }

    @Suppress("unused")
    constructor(context: Context,
                attrs: AttributeSet) : super(context,
            attrs) {
        inflate(context,
                R.layout.rv_list_item_live_feed,
                this)

        // init the page listener
        findViewById<TabViewPager>(ResourceIds.tab_pager).clearOnPageChangeListeners()
        findViewById<TabViewPager>(ResourceIds.tab_pager).addOnPageChangeListener(pageChangeListener)
    }

    @Suppress("unused")
    constructor(context: Context,
                attrs: AttributeSet,
                defStyle: Int) : super(context,
            attrs,
            defStyle) {
        inflate(context,
                R.layout.rv_list_item_live_feed,
                this)

        // init the page listener
        findViewById<TabViewPager>(ResourceIds.tab_pager).clearOnPageChangeListeners()
        findViewById<TabViewPager>(ResourceIds.tab_pager).addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Call after construction, because both lookups need the inflated tab_pager; the adapter keeps
     * that same view in its viewPager field.
     */
    fun setCameraFeedAdapter(cameraFeedAdapter: CameraFeedPagerAdapter) {

        // Apply the adapter
        findViewById<ViewPager>(ResourceIds.tab_pager).adapter = cameraFeedAdapter

        // Assign a reference back to the adapter
        cameraFeedAdapter.viewPager = findViewById(ResourceIds.tab_pager)
    }
}
