/*
 * Describes a serializable rule command by target, name and optional arguments, with JSON
 * conversion and copying into a Command.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import org.json.JSONObject
import java.io.Serializable

interface ICommand : Serializable {
    var target: String
    var targetId: String
    var name: String
    var args: String?
    var label: String?
    var luaCommand: String?

    fun toJSONObject(): JSONObject
    fun copy(): Command
}
