package app.ui.actionitem

import com.weldenor.redisconnectionlibrary.models.devices.Device

/**
 * Tracks which checkable row is selected, by its ActionItemId. May report no device.
 */
interface ActionItemHost {
    fun getCurrentSelectedCheckableItem(): ActionItemId?
    fun setSelectedItem(actionItemId: ActionItemId)

    fun getDevice(): Device?
}
