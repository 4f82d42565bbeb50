/*
 * Converts rule actions between a JSONArray and ICommand lists. Reading wraps each action object
 * in a Command and stops at the first delay action whose fields also map to a complete
 * AutomationDelayCommand. Writing takes the first delay command's value times 1000. It then
 * shortens the transition_time of fadeout commands, and of fadein commands unless the rule is
 * TIME_BASED, before serializing every command back.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.RuleType

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommandsParser {

    @JvmField
    val gson: Gson = GsonBuilder()
            .create()

    @JvmStatic
    @Throws(JSONException::class)
    fun parseActionsToCommandsList(actionsJsonArray: JSONArray): List<ICommand> {
        val list: MutableList<ICommand> = mutableListOf()

        for (i in 0 until actionsJsonArray.length()) {

            val jsonObject = actionsJsonArray.getJSONObject(i)
            val command = Command(jsonObject)
            list.add(command)

            // Stop after the first valid delay command
            (gson.fromJson(jsonObject.toString(), AutomationDelayCommand::class.java))?.let {
                if (command.name == "delay" && it.isValid()) {
                    // Actions after that delay are dropped from the result.
                    return list
                }
            }
        }
        return list
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseCommandsListToActions(
            list: List<ICommand>?,
            type: RuleType?
    ): JSONArray {
        // Fade commands whose transition time may need adjusting
        val newList: List<ICommand> = list?.filter {
            ((it.name == "fadein" && type != RuleType.TIME_BASED) || it.name == "fadeout")
        } ?: listOf()

        // Set the delay properly
        var minutesDelay = list?.firstOrNull { it.name == "delay" }?.let {
            // Only the first delay counts; a missing delay key throws JSONException.
            JSONObject(it.args).getInt("delay").toLong() * 1000L
        }
        newList.forEach {
            val args = JSONObject(it.args)
            val transitionTime = args.getLong("transition_time")
            // Example: delay 300 gives 300000, so a transition of 400000 becomes 240000; delay 90
            // gives 30000 after subtracting, raised to the 60000 floor.
            if (minutesDelay != null && transitionTime >= minutesDelay!!) {
                // One minute shorter than the delay, but at least one minute
                args.put(
                        "transition_time",
                        Math.max(60000, minutesDelay!! - 60000)
                )
                // Writes back into the caller's command objects, so the serialized output below
                // carries the change.
                it.args = args.toString()
            }
        }

        // Save to the actions
        return JSONArray(list?.map { it.toJSONObject() })
    }

}
