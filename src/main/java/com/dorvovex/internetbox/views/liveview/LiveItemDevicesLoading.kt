/*
 * A placeholder list row that inflates the devices-loading layout in each of its three
 * constructors and reports DEVICES_LOADING as its RowItem type.
 */
package com.dorvovex.internetbox.views.liveview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.home.cards.ListItemType
import app.ui.switchmap.RowItem
import app.ui.MobileUtils
import com.dorvovex.internetbox.R

class LiveItemDevicesLoading : FrameLayout, RowItem
{
    constructor(context: Context) : super(context)
    {
        View.inflate(context, R.layout.list_item_devices_loading, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        View.inflate(context, R.layout.list_item_devices_loading, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        View.inflate(context, R.layout.list_item_devices_loading, this)
    }

    override fun getItemId(): ListItemType
    {
        return ListItemType.DEVICES_LOADING
    }

    // Sets a bottom padding of 20 dp converted to pixels, or 0 when disabled. Only the padding
    // changes; no child view's visibility is touched.
    override fun setBottomSpaceEnabled(isEnabled: Boolean)
    {
        setPadding(0, 0, 0, MobileUtils.dpToPx(if (isEnabled) 20f else 0f, context).toInt())
    }
}
