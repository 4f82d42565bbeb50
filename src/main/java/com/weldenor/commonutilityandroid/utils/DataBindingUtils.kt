/*
 * Static helpers for value choices: they pick an Int or String from a nullable Boolean, choose
 * between two drawable ids, or format a string resource loaded through AppHolder.
 */
package com.weldenor.commonutilityandroid.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.weldenor.commonutilityandroid.app.AppHolder

object  DataBindingUtils {

    @JvmStatic
    fun getFormatedString(@StringRes resId: Int, vararg params: Any): String {
       val txt = AppHolder.getString(resId)
        // String.format uses the default locale, so number formatting in params follows the device
        // locale.
        return String.format(txt, *params)
    }

    /**
     * Null selects defaultValue, true selects trueValue and false selects falseValue. The selected
     * argument must be non-null, or !! throws.
     */
    @JvmStatic
    fun nullableBoolean(liveProperty: Boolean?, defaultValue: Int?, trueValue: Int?, falseValue: Int?): Int
            = when (liveProperty) {
        null -> defaultValue!!
        true -> trueValue!!
        else -> falseValue!!
    }

    @JvmStatic
    fun nullableBoolean(liveProperty: Boolean?, defaultValue: String, trueValue: String, falseValue: String): String =
            when (liveProperty) {
                null -> defaultValue
                true -> trueValue
                else -> falseValue
            }

    /**
     * A true switchingProperty with a non-null switchingValue overrides everything else. For
     * example, (true, false, 1, 9, 2, 3) gives 9, while (null, false, 1, 9, 2, 3) falls through to
     * give 3.
     */
    @JvmStatic
    fun nullableBoolean(switchingProperty: Boolean?, liveProperty: Boolean?, defaultValue: Int?, switchingValue: Int?, trueValue: Int?, falseValue: Int?): Int =
            if (switchingProperty != null && switchingProperty && switchingValue != null) switchingValue
            else nullableBoolean(liveProperty, defaultValue, trueValue, falseValue)

    /**
     * True returns defaultResourceId and false returns replacementResourceId.
     */
    @JvmStatic
    fun conditionalResource(shouldBeReplaced: Boolean, @DrawableRes defaultResourceId: Int, @DrawableRes replacementResourceId: Int) =
            if (shouldBeReplaced) defaultResourceId else replacementResourceId
}
