package com.weldenor.commonutilityandroid.analytics

import android.app.Activity
import android.text.TextUtils

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

import com.weldenor.commonutilityjava.utils.BaseTextUtils

import com.adobe.mobile.Config
import com.adobe.mobile.Visitor

import io.reactivex.subjects.ReplaySubject

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * <b> Used for gather user analytics like app screen jouney </b>
 */
object TrackingHelper {
    /**
     * The path format, prefix:path
     *
     * @hide
     */
    private const val PATH_FORMAT = "%s:%s"

    /**
     * Path element separator
     *
     * @hide
     */
    private const val SEPARATOR = "/"

    /**
     * Action path prefix
     */
    private const val ACTION_PREFIX = "a"

    /**
     * External path prefix
     */
    private const val EXTERNAL_PREFIX = "e"

    /**
     * State path prefix
     *
     * @hide
     */
    private const val STATE_PREFIX = "s"

    /**
     * Platform tracking
     *
     * @hide
     */
    private const val PLATFORM = "platform"
    private const val PLATFORM_ANDROID = "Android"

    /**
     * Language tracking
     *
     * @hide
     */
    private const val LANGUAGE = "language"

    /**
     * AppName
     *
     * @hide
     */
    private const val APP_NAME = "appName"

    /**
     * User hash tracking
     *
     * @hide
     */
    private const val USER_HASH = "userHash"

    /**
     * AppVersion
     *
     * @hide
     */
    private const val APP_VERSION = "appVersion"

    /**
     * Path tracking
     *
     * @hide
     */
    private const val PATH = "path"

    /**
     * Request type
     *
     * @hide
     */
    private const val REQUEST_TYPE = "requesttype"
    private const val ACTION_TYPE_ACTION = "action"
    private const val ACTION_TYPE_EXTERNAL = "external"
    private const val ACTION_TYPE_STATE = "view"

    /**
     * Section tracking
     *
     * @hide
     */
    private const val SECTION = "section"

    /**
     * Subsection tracking
     *
     * @hide
     */
    private const val SUBSECTION = "subsection"

    /**
     * Gateway name tracking
     *
     * @hide
     */
    private const val GATEWAY_TYPE = "gatewayType"

    /**
     * Executor for internal operations
     *
     * @hide
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Holds the current username
     *
     * @hide
     */
    private val observingUsername: ReplaySubject<String> = ReplaySubject.createWithSize<String>(1)

    /**
     * Get base info to tracking
     *
     * @hide
     */
    private fun additionalData(prefix: String, path: String): HashMap<String, String> {
        val additionalData = hashMapOf(PLATFORM to PLATFORM_ANDROID, LANGUAGE to AppHolder.getLanguage(),
                APP_NAME to AppHolder.getAppName(), APP_VERSION to AppHolder.getAppVersion().orEmpty(),
                REQUEST_TYPE to getActionType(prefix))

        fillPathData(additionalData, path, prefix)
        fillUserData(additionalData)
        fillGatewayType(additionalData)

        return additionalData
    }

    /**
     * Fill gateway type
     *
     * @hide
     */
    private fun fillGatewayType(additionalData: HashMap<String, String>) {
        // Runs on the caller's thread while app is set on the executor, so early hits may leave
        // out the gateway type.
        val gateway = app?.analyticsGatewayType ?: ""

        if (gateway.isNotEmpty()) {
            additionalData[GATEWAY_TYPE] = gateway
        }
    }

    /**
     * Fill path, section and subsection
     *
     * @hide
     */
    private fun fillPathData(additionalData: HashMap<String, String>, path: String, prefix: String) {
        // For example, prefix "s" and path "home/cart" give "s:home/cart".
        additionalData[PATH] = String.format(PATH_FORMAT, prefix, path)
        // Segments are separated by SEPARATOR
        val treeSegment = path.split(SEPARATOR).dropLastWhile { it.isEmpty() }

        if (treeSegment.isNotEmpty()) additionalData[SECTION] = treeSegment[0]
        // "a/b/c" gives section "a" and subsection "a/b".
        if (treeSegment.size > 1) additionalData[SUBSECTION] = "${treeSegment[0]}$SEPARATOR${treeSegment[1]}"
    }

    /**
     * Assigned on the caller's thread in init before any task is queued; a hit sent before init
     * fails on the executor thread.
     */
    private lateinit var wrapper : AnalyticsFrameworkWrapper;

    /** AnalyticsClient **/
    private var app: AnalyticsClientInterface? = null

    /**
     * Fill user data to tracking if needed
     *
     * @hide
     */
    private fun fillUserData(additionalData: HashMap<String, String>) {
        // The size-1 replay holds the latest username; hits sent before one is known (or while
        // the visitor id is empty) carry none, rather than holding the calling thread.
        val username = observingUsername.value.orEmpty()

        if (username.isNotEmpty()) {
            additionalData[USER_HASH] = username
        }
    }

    /**
     * Get action type
     *
     * @hide
     */
    private fun getActionType(prefix: String): String {
        return when (prefix) {
            ACTION_PREFIX -> ACTION_TYPE_ACTION
            STATE_PREFIX -> ACTION_TYPE_STATE
            EXTERNAL_PREFIX -> ACTION_TYPE_EXTERNAL
            else -> ""
        }
    }

    /**
     * Get formated path string
     *
     * @hide
     */
    private fun getPath(action: String?, lvl: String?): String {
        var path = AppImmersionTrackingHelper.getPath()

        if (!TextUtils.isEmpty(lvl)) {
            // Cuts after the first match of lvl as a substring, not only as a whole segment:
            // "home/cart/pay/" with "cart" gives "home/cart/".
            val index = path.indexOf(lvl!!)

            if (index != -1) {
                path = path.substring(0, index + lvl.length) + SEPARATOR
            }
        }

        // An action is appended straight after the separator that the path already ends with.
        return if (!TextUtils.isEmpty(action))
            path + action
        else
            BaseTextUtils.removeLastChar(path, 1)
    }

    /**
     * Init the tracker
     *
     * @param app the sending app
     */
    @JvmStatic
    fun init(app: AnalyticsClientInterface, wrapper: AnalyticsFrameworkWrapper) {
        // Set before queuing so that any task submitted after init sees it.
        TrackingHelper.wrapper = wrapper;

        executor.execute(Runnable {
            this.app = app
            Config.setContext(AppHolder.getContext())
            setUsername(Visitor.getMarketingCloudId())
        })
    }

    /**
     * Set new username
     *
     * @param username new username
     */
    private fun setUsername(username: String?) {
        if (username.isNullOrEmpty()) {
            observingUsername.cleanupBuffer()
        } else {
            observingUsername.onNext(username)
        }
    }

    /**
     * Mark activity started
     *
     * @param activity the activity to be started
     */
    @JvmStatic
    fun startActivity(activity: Activity) {
        // Queued on the same single thread as tracking, so start and stop stay in order with the
        // hits.
        executor.execute { Config.collectLifecycleData(activity) }
    }

    /**
     * Mark activity stopped
     */
    @JvmStatic
    fun stopActivity() {
        executor.execute { Config.pauseCollectingLifecycleData() }
    }

    /**
     * Track string action
     *
     * @param action the action to be called
     */
    @JvmStatic
    fun trackAction(action: String) {
        track(ACTION_PREFIX, action)
    }

    /**
     * Track int action
     *
     * @param ids the actions to be called
     */
    @JvmStatic
    fun trackAction(vararg ids: Int) {
        // Joins resources with "/" and skips the navigation stack, unlike trackAction(String).
        val action = ids.joinToString(SEPARATOR) { AppHolder.getString(it) }

        trackAnalytics(ACTION_PREFIX, additionalData(ACTION_PREFIX, action), action)
    }

    /**
     * Track path action
     *
     * @param elements the action sections
     */
    @JvmStatic
    fun trackAction(elements : ArrayList<String>) {
        val action = elements.joinToString(SEPARATOR)

        trackAnalytics(ACTION_PREFIX, additionalData(ACTION_PREFIX, action), action)
    }

    /**
     * Track string action
     *
     * @param lvl    the level
     * @param action the action to be called
     */
    @JvmStatic
    fun trackActionAtLevel(lvl: String, action: String) {
        track(ACTION_PREFIX, action, lvl)
    }

    /**
     * Track state with navigation flow
     */
    @JvmStatic
    fun trackNavigation() {
        // A null action makes the tracked path the navigation stack itself.
        track(STATE_PREFIX, null)
    }

    /**
     * Track state with navigation flow
     *
     * @param path state
     */
    @JvmStatic
    fun trackNavigation(path: String) {
        track(STATE_PREFIX, path)
    }

    /**
     * Track state with navigation flow
     *
     * @param pathId state
     */
    @JvmStatic
    fun trackNavigation(pathId: Int) {
        val action = AppHolder.getString(pathId)
        trackNavigation(action)
    }

    /**
     * Track state at least
     *
     * @param ids state sections
     */
    @JvmStatic
    fun trackState(vararg ids: Int) {
        val path = ids.joinToString(SEPARATOR) { AppHolder.getString(it) }
        trackAnalytics(STATE_PREFIX, additionalData(STATE_PREFIX, path), path)
    }

    /**
     * Track the action
     *
     * @param prefix the action prefix from  [ACTION_PREFIX,  STATE_PREFIX or EXTERNAL_PREFIX]
     * @param action string action
     * @param lvl    the level
     * @hide
     */
    private fun track(prefix: String, action: String?, lvl: String? = null) {
        val path = getPath(action, lvl)
        trackAnalytics(prefix, additionalData(prefix, path), path)
    }

    /**
     * Track analytics
     * @param prefix the action prefix from  [ACTION_PREFIX,  STATE_PREFIX or EXTERNAL_PREFIX]
     * @param data additional info data
     * @param action the action name
     *
     * @hide
     */
    private fun trackAnalytics(prefix: String, data: HashMap<String, String>, action: String) {
        // One worker thread sends hits in the order they were submitted.
        executor.execute {
            // Every prefix other than the state prefix, including the external one, is sent as an
            // action.
            val type = if(prefix == STATE_PREFIX) AnalyticsFrameworkWrapper.Type.STATE else AnalyticsFrameworkWrapper.Type.ACTION

            wrapper.trackAnalytics(type, action, data)

            Log.d("<ENCODED>LmZ55L8KZZ/u5Z93D9Von4lk0YsXb1UNTPnIEEuWAso=</ENCODED>", "<ENCODED>HSwWAHvwT2AJUfRU1PuHnVUBrVjsz2NdBGLaaF2AulI=</ENCODED>$action<ENCODED>u4VMu+i04u3N4a02gsLXwIzvZ0RqRscVPwqoy7tTPmY=</ENCODED>$data<ENCODED>AAx82O4RyiXT8cysyp9bj/tJYvXdIgnpKEsUTz0B6QY=</ENCODED>")
        }
    }

    /**
     * PathBuilder
     */
    class PathBuilder {
        private val elements = ArrayList<String>()

        /**
         * Add element to path
         * @param id string resource id to append
         */
        @Suppress("unused")
        fun add(id: Int): PathBuilder {
            elements.add(AppHolder.getString(id));
            return this
        }

        /**
         * Add element to path
         * @param value integer value that will be converted to string and appended
         */
        @Suppress("unused")
        fun addIntegerAsElement(value: Int): PathBuilder {
            elements.add(value.toString())
            return this
        }

        /**
         * Return the elements of this path
         * @return The path elements
         */
        @Suppress("unused")
        fun build(): ArrayList<String> {
            // Returns the internal list itself, so later add calls change a list already handed
            // out.
            return elements;
        }
    }

}
