/*
 * Keeps the user's navigation depth as an ordered list of path segments, one per level, and joins
 * them with slashes for analytics. A segment set at a level drops all deeper levels, while
 * addLevel and removeLastIfEqual push and pop at the end. navigationAnalytics picks the level from
 * a class annotation or bundle, updates the list, then calls TrackingHelper.trackNavigation, which
 * reads the string back through getPath.
 */
package com.weldenor.commonutilityandroid.analytics

import android.os.Bundle

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.ClassUtils

/**
 * <b> Used for create depth of app analytics tracking </b>
 */
internal object AppImmersionTrackingHelper {
    private val currentPath = ArrayList<String>()
    private val savedPaths = HashMap<String,ArrayList<String>>()
    private var basePath : String? = null
    private const val SEPARATOR = '/'
    private const val ARG_NAVIGATION_LEVEL = "NAVIGATION_LEVEL"

    /**
     * Add next level gradually
     */
    @JvmStatic
    @Synchronized
    fun addLevel(path: String){
        // Skips a push that repeats the last segment, so re-entering the same screen does not
        // deepen the path.
        if(currentPath.isEmpty() || currentPath[currentPath.size - 1] != path) {
            currentPath.add(path)
        }
    }


    /**
     * Remove exist level string
     */
    @Synchronized
    private fun removeLastLevel(){
        if(!currentPath.isEmpty()) {
            currentPath.removeAt(currentPath.size - 1)
        }
    }

    /**
     * Appoint string value on exist level
     */
    @JvmStatic
    fun setAtLevel(level: Int, path : String?){
        if(path != null ) {
            // A level past the end only appends, with no gap: [a] set at level 3 to "b" gives [a,
            // b].
            if(level > currentPath.size - 1) {
                addLevel(path)
            } else {
                currentPath[level] = path
                // Removes size-1-level items so exactly level+1 remain: [a, b, c] set at 1 to "x"
                // becomes [a, x].
                for (i in level until currentPath.size - 1){
                    removeLastLevel()
                }
            }
        }
    }

    /**
     * Set message id on exist level
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun setAtLevel(level: Int, pathId: Int)
    {
        // Resource id 0 is rejected before the lookup.
        if(pathId == 0) throw IllegalArgumentException("Path is not valid")

        val path = AppHolder.getString(pathId)
        setAtLevel(level, path)
    }

    /**
     * Remove levels till specified level
     */
    @JvmStatic
    fun removeLastUntil(level: Int){
        // Pops from the end until exactly level segments are left, so level 0 clears the list.
        while (level < currentPath.size){
            removeLastLevel()
        }
    }

    /**
     * Remove last level if it equals the given path
     */
    @JvmStatic
    fun removeLastIfEqual(path: Int){
        val str = AppHolder.getString(path)
        removeLastIfEqual(str)
    }

    /**
     * Remove last level if it equals the given path
     */
    @JvmStatic
    fun removeLastIfEqual(path: String){
        if(currentPath.size > 0 && currentPath[currentPath.size - 1] == path) {
            removeLastLevel()
        }
    }

    @JvmStatic
    @Synchronized
    fun getPath(): String
    {
        // While a base path is locked, it is returned as is and the list is not read.
        return basePath ?: run {
            val activity = AppHolder.getCurrentActivity<android.app.Activity>()

            // A non-null activity path replaces level 0 and drops every deeper level.
            if (activity is AnalyticsActivityInterface) {
                setAtLevel(0, activity.getPath())
            }

            // Each segment gets a trailing separator: [home, detail] gives "home/detail/".
            val path = StringBuilder()
            currentPath.forEach { item ->
                path.append(item).append(SEPARATOR)
            }

            return path.toString()
        }
    }

    @JvmStatic
    fun lockBasePath(basePath : Int){
        val path = AppHolder.getString(basePath)
        lockBasePath(path)
    }

    @JvmStatic
    fun lockBasePath(basePath: String){
        // Normalised to end with '/', like built paths: "home" becomes "home/".
        AppImmersionTrackingHelper.basePath = if(basePath.endsWith('/')) basePath else "$basePath/"
    }

    @JvmStatic
    fun unlockBasePath(){
        basePath = null
    }

    @JvmStatic
    fun saveImmersion(key: String){
        // Stores a copy so later level changes do not alter the snapshot.
        savedPaths[key] = ArrayList(currentPath)
    }

    @JvmStatic
    fun navigationAnalytics(cls: Class<*>, arguments: Bundle?){
        val annotation = ClassUtils.getAnnotationTrackNavigation(cls)

        annotation?.let {
            // A missing bundle or key maps to -1, the annotation's unset marker.
            val argumentLvl = if(arguments !== null && arguments.containsKey(ARG_NAVIGATION_LEVEL)) {
                arguments.getInt(ARG_NAVIGATION_LEVEL, -1)
            } else {
                -1
            }

            if(it.navigationLvl == -1 && argumentLvl == -1){
                throw IllegalStateException("Navigation lvl must be specified by static annotation or in navigation bundle")
            }

            // The annotation level takes precedence over the bundle level.
            if(it.navigationLvl != -1){
                AppImmersionTrackingHelper.setAtLevel(it.navigationLvl, it.pathId)
            } else {
                AppImmersionTrackingHelper.setAtLevel(argumentLvl, it.pathId)
            }

            TrackingHelper.trackNavigation()
        }

    }
}
