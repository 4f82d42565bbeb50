/*
 * Relays a toggle row's change of state in a fixed order: the row is updated first, then the data
 * adapter is told, and the layout's onSelectionSettled hook runs last, after the adapter has been
 * updated.
 */
package app.action.ui

import app.action.mapping.ActionBehavior
import app.ui.actionitem.ActionRowItem
import com.weldenor.redisconnectionlibrary.models.devices.Device

class ItemSelectionBinder<A : ActionBehavior, D : Device>(private val layout: ActionListLayout<A, D>) :
    ActionRowItem.ActionItemSelectedListener {
    override fun onItemSelected(actionItemView: ActionRowItem, selected: Boolean) {
        actionItemView.setItemIsSelected(selected)
        layout.dataAdapter.onItemSelectionChanged(actionItemView, selected)
        layout.onSelectionSettled(actionItemView)
    }
}
