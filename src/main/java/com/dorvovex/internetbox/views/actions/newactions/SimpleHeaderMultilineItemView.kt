/*
 * Shows a header row built from the advanced info layout, inflated into this FrameLayout by every
 * constructor. The only content setter is setLabelText, which finds the description TextView
 * through the same memoizing findCachedView used by SimpleHeaderItemView. Checked state, icon,
 * selection and item component are handed to the ActionRowItem defaults, while both spacing flags
 * are ignored.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvovex.internetbox.R
import app.actions.ResourceIds
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem

class SimpleHeaderMultilineItemView : FrameLayout, ActionRowItem {


    /**
     * Only this constructor sets the item id; views created from XML throw on getActionItemId
     * because mViewActionId stays uninitialized.
     */
    constructor(context: Context, viewActionId: ActionItemId) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_action_advanced_info_layout, this, true)
        this.mViewActionId = viewActionId
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_action_advanced_info_layout, this, true)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        i: Int
    ) : super(context, attributeSet, i) {
        LayoutInflater.from(context).inflate(R.layout.view_action_advanced_info_layout, this, true)
    }




    override fun getActionItemId(): ActionItemId = mViewActionId

    override fun isChecked() = ActionRowItem.ActionRowItemDefaults.defaultIsChecked(this)

    override fun getItemComponent() =
        ActionRowItem.ActionRowItemDefaults.defaultItemComponent(this)

    override fun setBottomSpaceEnabled(enableSpace: Boolean) {
    }

    override fun setIcon(icon: Int) =
        ActionRowItem.ActionRowItemDefaults.defaultSetIcon(this, icon)

    override fun setItemIsSelected(isSelected: Boolean) =
        ActionRowItem.ActionRowItemDefaults.defaultSetItemIsSelected(this, isSelected)

    override fun setItemSelectedListener(listener: ActionRowItem.ActionItemSelectedListener) =
        ActionRowItem.ActionRowItemDefaults.defaultSetItemSelectedListener(this, listener)

    /**
     * The cast throws if the inflated layout has no TextView under this id.
     */
    override fun setLabelText(label: String) {
        (findCachedView(ResourceIds.action_info_description) as TextView).text = label
    }

    override fun setUpperLinePaddingEnabled(enablePadding: Boolean) {
    }

    private lateinit var mViewActionId: ActionItemId


    private var viewCache: HashMap<Int, View>? = null
    /**
     * Caches findViewById results by id in a map created on first call, so repeated label updates
     * skip the tree search.
     */
    fun findCachedView(id: Int): View? = run {
        if (viewCache == null)
            viewCache = HashMap()
        viewCache?.get(id) ?: findViewById<View>(id).also { viewCache?.put(id, it) }
    }


}
