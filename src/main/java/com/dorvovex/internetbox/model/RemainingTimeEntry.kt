/*
 * Value holder whose defaults of zero, false and empty status allow construction with no
 * arguments.
 */
package com.dorvovex.internetbox.model

data class RemainingTimeEntry(val consumed: Int = 0, val enable: Boolean = false, val left: Int = 0, val status: String = "")
