/*
 * Builds device commands for action rows. Every builder starts from a base command that holds the
 * action name, empty JSON args and a device target. The key-value and integer variants then write
 * one argument into those args. The named helpers fix the action name and key for intrusion mode,
 * on, motion, relay, shuffle, volume and transition time. A null device yields null, and the
 * volume and transition-time helpers also yield null when their value is null.
 */
package app.ui.actionitem

import com.dorvovex.internetbox.model.actions.ActionCommands
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import org.json.JSONObject

class ActionCommandFactory {
    companion object CommandBuilder {
        /**
         * Args start as the serialized empty JSONObject "{}". The target is the literal "device",
         * and targetId is the given device's id.
         */
        public fun createCommand(actionName: String, device: Device?) : ICommand? {
            return device?.let {
                Command().apply {
                    this.name = actionName
                    args = JSONObject().toString()
                    target = "device"
                    targetId = it.id
                }
            }
        }

        public fun createKeyValueCommand(device: Device?, actionName: String, key : String, value : String) : ICommand? {
            return createCommand(actionName, device)?.also {
                ActionCommands.setValueToArgsCommandUsingKey(it, key, value);
            }
        }

        public fun createIntrusionModeCommand(device: Device?, actionKeyValue : String) : ICommand? {
            return createKeyValueCommand(device, "configure_intrusion_mode", "currentMode", actionKeyValue)
        }

        public fun createOnCommand(device: Device?, actionKeyValue : String) : ICommand? {
            return createKeyValueCommand(device, "on", "state", actionKeyValue)
        }

        /**
         * Same as the string variant, except that the value is passed as Int?, so a null value
         * goes to setValueToArgsCommandUsingKey as-is.
         */
        public fun createIntegerCommand(device: Device?, actionName: String, key : String, value : Int?) : ICommand? {
            return createCommand(actionName, device)?.also {
                ActionCommands.setValueToArgsCommandUsingKey(it, key, value);
            }
        }

        public fun createMotionCommand(device: Device?, actionKeyValue : String) : ICommand? {
            return createKeyValueCommand(device, "motion", "enable", actionKeyValue)
        }

        public fun createRelayCommand(device: Device?, actionKeyValue : String) : ICommand? {
            return createKeyValueCommand(device, "relay", "state", actionKeyValue)
        }


        public fun createShuffleCommand(device: Device?) : ICommand? {
            return createKeyValueCommand(device, "set_mode", "mode", "SHUFFLE_NOREPEAT")
        }

        public fun createTransitionTimeCommand(actionName:String, device: Device?, value : Int?) : ICommand? {
            // For example, value 3000 with action "fade" gives a command named fade with
            // transition_time set to the integer 3000. A null value skips building altogether.
            return value?.let { createIntegerCommand(device, actionName, "transition_time", it) }
        }

        @JvmStatic
        public fun createVolumeCommand(device: Device?, volume : Int?) : ICommand? {
            // Unlike transition time, volume goes through the string variant, so 40 is stored as
            // "40". @JvmStatic lets Java call this as a static method.
            return volume?.let { createKeyValueCommand(device, "set_volume", "volume", it.toString()) }
        }

    }
}
