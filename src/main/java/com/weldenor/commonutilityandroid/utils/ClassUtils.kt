/*
 * Reads the TrackNavigation annotation from a class, giving null when the class lacks it.
 */
package com.weldenor.commonutilityandroid.utils

import com.weldenor.commonutilityandroid.analytics.TrackNavigation

object ClassUtils {

    @JvmStatic
    fun getAnnotationTrackNavigation(cls: Class<*>): TrackNavigation? =
            cls.getAnnotation(TrackNavigation::class.java)
}
