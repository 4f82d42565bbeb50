/*
 * Shows a header row in an action list. Each constructor inflates the summary header layout into
 * this FrameLayout and then hides its separator. The label, bold and text color setters all change
 * the same description TextView. That view is found through findCachedView. Checked state, icon,
 * selection and item component are handed to the ActionRowItem defaults.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import app.actions.ResourceIds
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem

class SimpleHeaderItemView : FrameLayout, ActionRowItem {

    /**
     * Only this constructor assigns mViewActionId; for views built from XML the lateinit field
     * stays unset, so getActionItemId throws.
     */
    constructor(context: Context, viewActionId: ActionItemId) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_action_summary_header, this, true)
        // Must follow inflation because the separator lives in the inflated layout; the !! throws
        // if the lookup returns null.
        findCachedView(ResourceIds.action_simple_separator)!!.visibility = View.GONE
        this.mViewActionId = viewActionId
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_action_summary_header, this, true)
        findCachedView(ResourceIds.action_simple_separator)!!.visibility = View.GONE
    }

    constructor(
        context: Context, attributeSet: AttributeSet?, i: Int
    ) : super(context, attributeSet, i) {
        LayoutInflater.from(context).inflate(R.layout.view_action_summary_header, this, true)
        findCachedView(ResourceIds.action_simple_separator)!!.visibility = View.GONE
    }

    /**
     * Derives the new typeface from the current one, so the font family is kept and bold can be
     * switched on and off repeatedly.
     */
    fun setBoldEnabled(enabled: Boolean) {
        (findCachedView(ResourceIds.action_info_description) as TextView).setTypeface(
            Typeface.create(
                (findCachedView(ResourceIds.action_info_description) as TextView).typeface,
                if (enabled) Typeface.BOLD else Typeface.NORMAL
            )
        )
    }


    override fun getActionItemId(): ActionItemId = mViewActionId

    override fun isChecked() = ActionRowItem.ActionRowItemDefaults.defaultIsChecked(this)

    override fun getItemComponent() =
        ActionRowItem.ActionRowItemDefaults.defaultItemComponent(this)

    /**
     * Accepted but ignored, as is setUpperLinePaddingEnabled below.
     */
    override fun setBottomSpaceEnabled(enableSpace: Boolean) {
    }

    override fun setIcon(icon: Int) =
        ActionRowItem.ActionRowItemDefaults.defaultSetIcon(this, icon)

    override fun setItemIsSelected(isSelected: Boolean) =
        ActionRowItem.ActionRowItemDefaults.defaultSetItemIsSelected(this, isSelected)

    override fun setItemSelectedListener(listener: ActionRowItem.ActionItemSelectedListener) =
        ActionRowItem.ActionRowItemDefaults.defaultSetItemSelectedListener(this, listener)

    override fun setLabelText(label: String) {
        (findCachedView(ResourceIds.action_info_description) as TextView).text = label
    }

    override fun setUpperLinePaddingEnabled(enablePadding: Boolean) {
    }

    private lateinit var mViewActionId: ActionItemId

    /**
     * The argument goes through AppHolder.getColor, and that result, not the argument itself,
     * becomes the text color.
     */
    fun setTextColor(color: Int) {
        (findCachedView(ResourceIds.action_info_description) as TextView).setTextColor(
            AppHolder.getColor(
                color
            )
        )
    }


    private var viewCache: HashMap<Int, View>? = null
    /**
     * Returns the cached view for id, or runs findViewById and stores its result; the map is
     * created on first use and entries are never removed.
     */
    fun findCachedView(id: Int): View? = run {
        if (viewCache == null)
            viewCache = HashMap()
        viewCache?.get(id) ?: findViewById<View>(id).also { viewCache?.put(id, it) }
    }


}
