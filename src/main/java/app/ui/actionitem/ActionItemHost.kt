package app.ui.actionitem

import com.weldenor.redisconnectionlibrary.models.devices.Device

/**
 * Tracks which checkable row is selected, by its ActionItemId, for the device the rows act on.
 */
interface ActionItemHost {
    val currentSelectedCheckableItem: ActionItemId?
    fun setSelectedItem(actionItemId: ActionItemId)

    val device: Device
}
