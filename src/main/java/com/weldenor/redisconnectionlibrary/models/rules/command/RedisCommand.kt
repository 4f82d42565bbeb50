package com.weldenor.redisconnectionlibrary.models.rules.command

/**
 * A command read from the JSON of an automation; it tells whether the JSON carried all it needs.
 */
interface RedisCommand {
    fun isValid(): Boolean
}
