/*
 * Class marker for navigationAnalytics; navigationLvl -1 defers the level to the bundle.
 */
package com.weldenor.commonutilityandroid.analytics

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TrackNavigation(val navigationLvl: Int = -1, val pathId: Int)
