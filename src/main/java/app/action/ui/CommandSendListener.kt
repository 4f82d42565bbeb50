/*
 * Sends the adapter's current commands straight to the device when the test button is clicked, one
 * RedisClient call per command with its name and JSON arguments. Nothing is sent when
 * buildCommands returns null, and nothing is stored in the editor.
 */
package app.action.ui

import android.view.View
import app.action.mapping.ActionBehavior
import app.redis.client.RedisClient
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.weldenor.redisconnectionlibrary.models.devices.Device

class CommandSendListener<A : ActionBehavior, D : Device>(private val layout: ActionListLayout<A, D>) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        layout.dataAdapter.buildCommands()?.let { commands ->
            val redisClient = RedisClient.getInstance()
            for (command in commands) {
                redisClient.sendCommand(
                    layout.deviceId,
                    command.name,
                    ActionCommands.getJSONCommandArgsFromCommand(command)
                )
            }
        }
    }
}
