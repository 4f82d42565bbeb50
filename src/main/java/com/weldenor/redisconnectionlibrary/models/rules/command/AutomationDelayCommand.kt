/*
 * Gson-mapped delay command: a name plus optional args holding a delay and an id.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.annotations.SerializedName

data class AutomationDelayCommand(
        @SerializedName("name")
        val name: String,
        @SerializedName("args")
        val args: Args?,
) : RedisCommand {

    data class Args(
            @SerializedName("delay")
            var delay: Int?,
            @SerializedName("id")
            var id: String?
    )

    override fun isValid(): Boolean {
        /**
         * True only when args exists and both delay and id were present.
         */
        return name != null && args?.delay != null && args?.id != null
    }
}
