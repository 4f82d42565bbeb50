/*
 * Handles taps on plain action rows: selects the tapped action in the layout, then saves the
 * adapter's commands to the editor; taps on other view types are ignored.
 */
package app.action.ui

import android.view.View
import app.action.mapping.ActionBehavior
import app.ui.actionitem.ActionRowItemView
import com.weldenor.redisconnectionlibrary.models.devices.Device

class ItemClickListener<A : ActionBehavior, D : Device>(private val layout: ActionListLayout<A, D>) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if(v is ActionRowItemView){
            layout.selectAction(v.getActionItemId())
            layout.saveActions()
        }
    }
}
