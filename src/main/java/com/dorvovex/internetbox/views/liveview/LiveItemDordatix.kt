/*
 * A list card that pages through devices in a TabViewPager, with a dots-and-arrows indicator. The
 * first setDevices stores the list, builds the pager once through initPager and creates the
 * DordatixPagerListener; later calls only give the new list to the adapter. The indicator is
 * redrawn from the stored list's size and pagerIndex, which setPagerIndex updates. Tapping a dot
 * comes back through onItemSelected and scrolls the pager; the companion exposes the indicator
 * refresh and the pager listener.
 */
package com.dorvovex.internetbox.views.liveview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.actions.ResourceIds.list_item_bottom_line
import app.actions.ResourceIds.tab_pager
import app.actions.ResourceIds.widget_dots
import app.adapters.DordatixLivePagerAdapter
import app.home.cards.ListItemType
import app.home.cards.DordatixPageChangeListener
import app.home.cards.DordatixPagerListener
import app.ui.switchmap.RowItem
import app.ui.MobileUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager
import com.weldenor.redisconnectionlibrary.models.devices.Device

class LiveItemDordatix : FrameLayout, RowItem, WidgetDotsIndicator.ItemSelectedListener
{
    // Stays null until the first setDevices, so getPagerListener returns null before then.
    private var pagerListener: PagerSelectionListener? = null
    // Index of the selected dot; it starts at 0 and only setPagerIndex changes it.
    private var pagerIndex: Int = 0
    private var devices: List<Device>? = null
    // Guards the one-time pager setup. After the first setDevices, later lists go to the adapter
    // directly.
    private var initialized = false
    // Created once per card and reused across setDevices calls; initPager attaches it to the
    // pager.
    private val pagerAdapter = DordatixLivePagerAdapter()
    private val pageChangeListener = DordatixPageChangeListener(this)

    constructor(context: Context) : super(context)
    {
        View.inflate(context, R.layout.rv_list_item_live_dordatix, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        View.inflate(context, R.layout.rv_list_item_live_dordatix, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        View.inflate(context, R.layout.rv_list_item_live_dordatix, this)
    }

    // Keeps the card's index and the adapter's currentPosition in step. It does not redraw the
    // dots, so updateIndicator must run for the change to show.
    fun setPagerIndex(pagerIndex: Int)
    {
        this.pagerIndex = pagerIndex
        pagerAdapter.currentPosition = pagerIndex
    }

    // Arrows follow the position. With 3 items, index 0 hides the left arrow and shows the right
    // one, index 2 does the opposite, and index 1 shows both. A count of 0 or 1 hides both arrows.
    // The selection listener is set again on every call.
    fun setDotsState(itemsCount: Int, selectedItemIndex: Int)
    {
        findViewById<WidgetDotsIndicator>(widget_dots).setItemsCountAndShowSelectedItemIfAvailable(itemsCount)
        findViewById<WidgetDotsIndicator>(widget_dots).setCurrentSelectedItemIndex(selectedItemIndex)
        findViewById<WidgetDotsIndicator>(widget_dots).setItemSelectedListener(this)

        if (itemsCount <= 1)
        {
            findViewById<WidgetDotsIndicator>(widget_dots).setAllArrowsVisible(false)
        }
        else
        {
            val isArrowLeftVisible = selectedItemIndex != 0
            val isArrowRightVisible = selectedItemIndex != itemsCount - 1
            findViewById<WidgetDotsIndicator>(widget_dots).setArrowsVisibility(isArrowLeftVisible, isArrowRightVisible)
        }
    }

    private fun getItemsCount(): Int
    {
        // Before the first setDevices the list is null, so the count is 0.
        return devices?.size ?: 0
    }

    fun updateIndicator()
    {
        setDotsState(getItemsCount(), pagerIndex)
    }

    private fun setNavigationIsVisible(isVisible: Boolean)
    {
        val indicator = findViewById<WidgetDotsIndicator>(widget_dots)

        // GONE removes the indicator from layout instead of leaving blank space.
        val visible = if (isVisible) View.VISIBLE else View.GONE
        indicator.visibility = visible
    }

    override fun getItemId(): ListItemType
    {
        return ListItemType.DORDATIX
    }

    override fun setBottomSpaceEnabled(isEnabled: Boolean)
    {
        setPadding(0, 0, 0, MobileUtils.dpToPx(if (isEnabled) 20f else 0f, context).toInt())

        val bottomline = findViewById<View>(list_item_bottom_line)
        bottomline.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    // Dot selection from the indicator scrolls the pager to that page with animation.
    override fun onItemSelected(index: Int)
    {
        findViewById<TabViewPager>(tab_pager).setCurrentItem(index, true)
    }

    fun setDevices(devices: List<Device>)
    {
        // The card's list follows each call: the dots and arrows count it. It must be assigned
        // before initPager, because initPager passes this field to the adapter.
        this.devices = devices
        if (!initialized)
        {
            initPager()
            pagerListener = DordatixPagerListener(this)
        }
        else
        {
            pagerAdapter.setDevices(devices)
        }

        // Navigation shows only for more than one device; with one device the dots are hidden, yet
        // updateIndicator still runs.
        updateNavigation(devices.size > 1)
    }

    fun initPager()
    {
        // Set first, so a direct call to initPager also makes later setDevices calls skip setup.
        initialized = true

        pagerAdapter.pager = findViewById(tab_pager)
        pagerAdapter.setDevices(devices)

        findViewById<TabViewPager>(tab_pager).adapter = pagerAdapter
        // Clearing first leaves pageChangeListener as the pager's only page-change listener, even
        // if initPager runs again.
        findViewById<TabViewPager>(tab_pager).clearOnPageChangeListeners()
        findViewById<TabViewPager>(tab_pager).addOnPageChangeListener(pageChangeListener)
    }

    fun updateNavigation(isVisible: Boolean)
    {
        setNavigationIsVisible(isVisible)
        updateIndicator()
    }

    companion object
    {
        fun refreshIndicator(dordatix: LiveItemDordatix)
        {
            dordatix.updateIndicator()
        }

        fun getPagerListener(dordatix: LiveItemDordatix): PagerSelectionListener?
        {
            return dordatix.pagerListener
        }
    }

    interface PagerSelectionListener
    {
        fun selectPage(position: Int)
    }
}
