/*
 * Models a rule condition as a name, then args, an expression and one condition of state,
 * comparison and numeric value, mapped to JSON keys through Gson annotations. fromJSON and toJSON
 * both use the single Gson that getBuilder creates on first call and keeps in the companion.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

class ConditionCommand(
        @SerializedName("name")
        val name: String,
        @SerializedName("args")
        val args: Args
) {

    companion object {
        /**
         * Shared by every instance; stays null until getBuilder runs.
         */
        var gson: Gson? = null

        /**
         * Default condition: state light, comparison NumGreater, value 0.
         */
        fun createEmptyCommand(): ConditionCommand = ConditionCommand(
                "condition",
                Args(Expression(Condition("light", "NumGreater", 0)))
        )

        @JvmStatic
        fun fromJSON(args: String): ConditionCommand? {
            val builder = getBuilder()
            return builder?.fromJson(args, ConditionCommand::class.java)
        }

        fun getBuilder(): Gson? {
            if (gson == null) {
                gson = GsonBuilder()
                        .serializeNulls()
                        .create()
            }
            return gson
        }
    }

    data class Condition(
            @SerializedName("state")
            var state: String,
            @SerializedName("comp")
            var comparision: String?,
            @SerializedName("valueA")
            var valueA: Number
    )

    data class Expression(
            @SerializedName("cond")
            val condition: Condition?
    )

    data class Args(
            @SerializedName("expression")
            var expression: Expression
    )


    /**
     * Each accessor reads through the nested args; getters return null and setters do nothing when
     * the condition is absent.
     */
    fun getState(): String? {
        return args.expression.condition?.state
    }

    fun setState(state: String) {
        args.expression.condition?.state = state
    }

    fun getComparison(): String? {
        return args.expression.condition?.comparision
    }

    fun setComparision(comparision: String) {
        args.expression.condition?.comparision = comparision
    }

    fun getValueA(): Number? {
        return args.expression.condition?.valueA
    }

    fun setValueA(valueA: Number) {
        args.expression.condition?.valueA = valueA
    }

    fun toJSON(): String? {
        val builder = getBuilder()
        return builder?.toJson(this)
    }

}
