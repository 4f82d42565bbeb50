/*
 * Builds a slash-separated tracking path and reports it through TrackingHelper.trackAction. A path
 * starts from a string or a string resource id, and each addLevel call appends one segment and
 * returns the same object for chaining. The build helpers take all segments at once, so build("a",
 * "b", "c") gives "a/b/c". Nothing is sent until send is called.
 */
package com.weldenor.commonutilityandroid.analytics

import com.weldenor.commonutilityandroid.app.AppHolder

class AnalyticsAction {
    private var initialPath: String

    constructor(initialPath: String) {
        this.initialPath = initialPath
    }

    constructor(initialPathId: Int) : this(AppHolder.getString(initialPathId))

    fun addLevel(path: String): AnalyticsAction {
        // Mutates in place: "a" followed by addLevel("b") becomes "a/b". An empty segment leaves a
        // trailing slash, as in "a/".
        initialPath += '/' + path
        return this
    }

    fun addLevel(pathId: Int): AnalyticsAction {
        val path = AppHolder.getString(pathId)
        return addLevel(path)
    }

    fun send() {
        TrackingHelper.trackAction(initialPath)
    }

    companion object {
        @JvmStatic
        fun build(vararg pathArray: Int): AnalyticsAction {
            val paths = ArrayList<String>()
            for (pathId in pathArray) {
                paths.add(AppHolder.getString(pathId))
            }

            return build(*paths.toTypedArray())
        }

        @JvmStatic
        fun build(vararg pathArray: String): AnalyticsAction {

            // At least one segment is required, since the first one becomes the root of the path.
            if (pathArray.size < 1) {
                throw IllegalArgumentException()
            }

            val firstLevel = pathArray[0]
            val res = AnalyticsAction(firstLevel)
            // Index 0 is already the root, so only the later segments are appended, in order.
            for ((index, path) in pathArray.withIndex()) {
                if(index == 0)
                    continue

                res.addLevel(path)
            }

            return res
        }
    }
}
