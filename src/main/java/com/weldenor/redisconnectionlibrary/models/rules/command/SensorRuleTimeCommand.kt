/*
 * Gson model of a "condition" command whose args.expression.or list holds schedules. Each schedule
 * has a time pair and day numbers. createEmpty gives an empty list for callers to fill.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.annotations.SerializedName

data class SensorRuleTimeCommand(@SerializedName("args") val args: Args,
                            @SerializedName("name") val name: String) {

    companion object {
        fun createEmpty() : SensorRuleTimeCommand {
            return SensorRuleTimeCommand(Args(Expression(ArrayList())), "condition")
        }
    }

    data class Args(@SerializedName("expression") val expression: Expression)

    data class Expression(@SerializedName("or") val or: ArrayList<FakeObject>?)
    data class FakeObject(@SerializedName("schedule") val schedule: Schedule)
    /**
     * time holds a [from, to] string pair and days holds day indexes.
     */
    data class Schedule(@SerializedName("time") var time: ArrayList<String>?, @SerializedName("days") var days: ArrayList<Int>?)
}
