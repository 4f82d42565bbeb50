/*
 * Routes a tracking call to the imported tracker: ACTION goes to trackAction and STATE to
 * trackState, each with the path and the extra data.
 */
package com.weldenor.commonutilityandroid.analytics

import com.adobe.mobile.Analytics as AnalyticsTracker

class AnalyticsFrameworkWrapper {
    enum class Type {
        STATE, ACTION
    }

    fun trackAnalytics(type: Type, path: String, additionalData: Map<String, String>) {
        when (type) {
            Type.ACTION -> AnalyticsTracker.trackAction(path, additionalData)
            Type.STATE -> AnalyticsTracker.trackState(path, additionalData)
        }
    }
}
