/*
 * Defines what every action list row supports: icon, label, selection, check state, spacing, an id
 * and an optional component. ActionRowItemDefaults holds no-op fallbacks that implementing views
 * delegate to. These fallbacks return null for the check state and the component.
 */
package app.ui.actionitem

import androidx.annotation.DrawableRes

interface ActionRowItem {
    fun setIcon(@DrawableRes icon: Int)
    fun setLabelText(label: String)
    fun setItemSelectedListener(listener: ActionItemSelectedListener)
    fun setItemIsSelected(selected: Boolean)
    fun isChecked(): Boolean?
    fun setUpperLinePaddingEnabled(enabled: Boolean)
    fun setBottomSpaceEnabled(enabled: Boolean)
    fun getActionItemId(): ActionItemId?
    fun getItemComponent() : Any?

    class ActionRowItemDefaults {
        companion object {
            fun defaultSetIcon(`$this`: ActionRowItem, icon: Int) {}
            fun defaultSetItemIsSelected(`$this`: ActionRowItem, selected: Boolean) {}
            fun defaultSetItemSelectedListener(
                `$this`: ActionRowItem,
                listener: ActionItemSelectedListener
            )
            {}
            fun defaultIsChecked(`$this`: ActionRowItem): Boolean? {
                return null
            }
            fun defaultItemComponent(`$this`: ActionRowItem) : Any? = null
        }
    }

    /**
     * Receives the row and its new selected state whenever that row's selection changes.
     */
    interface ActionItemSelectedListener {
        fun onItemSelected(actionItem: ActionRowItem, isSelected: Boolean)
    }
}
