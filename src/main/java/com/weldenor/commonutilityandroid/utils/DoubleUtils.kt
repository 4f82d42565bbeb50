/*
 * Rounds a double by formatting it with a DecimalFormat pattern and parsing the resulting string
 * back into a number.
 */
package com.weldenor.commonutilityandroid.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object DoubleUtils {

    @JvmStatic
    fun cutDoubleToOptimalValue(
        value: Double?,
        decimalFormat: DecimalFormatSymbols,
        pattern: String
    ): Double {
        val formatter = DecimalFormat(pattern, decimalFormat)

        // Double.valueOf only accepts a dot as the decimal separator. For example, 3.14159 with
        // "#.##" becomes "3.14" and then 3.14. A comma separator or a grouping pattern makes the
        // parse throw.
        return java.lang.Double.valueOf(formatter.format(value))!!
    }

    @JvmStatic
    fun cutDoubleToOptimalValueDotSeparated(value: Double, pattern: String): Double {
        val decimalFormat = DecimalFormatSymbols.getInstance()
        decimalFormat.decimalSeparator = '.'

        return cutDoubleToOptimalValue(value, decimalFormat, pattern)
    }
}
