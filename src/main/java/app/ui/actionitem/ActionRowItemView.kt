/*
 * A simple row that implements ActionRowItem and returns the ActionItemId it was built with.
 * Selection, listener, check-state and component calls all go to the no-op defaults, so isChecked
 * returns null. The visible checked look changes only through setItemChecked.
 */
package app.ui.actionitem

import app.ui.actionitem.ActionRowItem.ActionItemSelectedListener
import app.ui.actionitem.ActionRowItem.ActionRowItemDefaults
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.commonutilityandroid.app.AppHolder
import app.actions.ResourceIds
import app.ui.MobileUtils

class ActionRowItemView(context: Context, private val actionItemId : ActionItemId) : SimpleRowItemView(context), ActionRowItem {

    init {
        setLabelTextMarginStart(R.dimen.list_item_padding)
    }

    /**
     * A checked row shows the tick icon and turns its label and icon jade green. An unchecked row
     * drops the state icon, uses a black label and clears the icon tint. The state icon tint stays
     * green in both cases.
     */
    fun setItemChecked(checked: Boolean) {
        if (checked) setStateIcon(R.drawable.icon_home_tick) else setStateIcon(null)
        setStateIconTint(R.color.jade_green)
        findViewById<TextView>(ResourceIds.list_item_label).setTextColor(
            AppHolder.getColor(
                if (checked) R.color.jade_green else R.color.black
            )
        )
        setIconTint(if (checked) R.color.jade_green else null)
    }

    override fun setBottomSpaceEnabled(enabled: Boolean) {
        // Bottom padding is 20dp in pixels when enabled and 0 otherwise. The bottom line is
        // visible only when enabled.
        setPadding(
            0,
            0,
            0,
            MobileUtils.dpToPx(if (enabled) 20f else 0f, context).toInt()
        )
        setBottomLineVisible(enabled)
    }

    override fun setIcon(@DrawableRes icon: Int) {
        super.setIcon(icon)
    }

    override fun setItemSelectedListener(listener: ActionItemSelectedListener) {
        ActionRowItemDefaults.defaultSetItemSelectedListener(this, listener)
    }

    override fun setItemIsSelected(selected: Boolean) {
        ActionRowItemDefaults.defaultSetItemIsSelected(this, selected)
    }

    override fun isChecked(): Boolean? {
        return ActionRowItemDefaults.defaultIsChecked(this)
    }

    override fun getActionItemId(): ActionItemId {
        return actionItemId
    }

    override fun setUpperLinePaddingEnabled(enabled: Boolean) {
        // Indents the top line by list_item_padding when enabled. The params are assigned back so
        // the new margin takes effect.
        val params =
            topLine.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart =
            (if (enabled) AppHolder.getDimension(R.dimen.list_item_padding)
                .toInt() else 0)
        topLine.layoutParams = params
    }

    override fun getItemComponent(): Any? {
        return ActionRowItemDefaults.defaultItemComponent(this)
    }
}
