/*
 * Keeps a static, process-wide stack of navigation labels and builds a slash-separated tracking
 * path from it. Screens push labels with addElement, marking some as optional, and pop them with
 * popElement or goBack. trackPath locks the built path as the AppImmersionTrackingHelper base path
 * and then reports a navigation event. Resource sub-paths are added to the current path but never
 * pushed onto the stack.
 */
package com.dorvovex.internetbox.analytics;

import androidx.annotation.StringRes;

import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;

public class AnalyticsPathHelper {

    private static ArrayList<PathElement> pathElements = new ArrayList<>();

    private static class PathElement {
        private String label;
        private boolean optional;

        PathElement(String label, boolean optional) {
            this.label = label;
            this.optional = optional;
        }
    }

    public static void addElement(int string, boolean optional) {
        PathElement element = new PathElement(AppHolder.getString(string), optional);
        pathElements.add(element);
    }

    // String Builder with Optionnal element only if last element
    public static String getPath() {
        StringBuilder path = new StringBuilder();
        for (PathElement element : pathElements) {
            // [Home, Tab(optional), Detail] gives "Home/Detail/", while [Home, Tab(optional)]
            // gives "Home/Tab/". Each kept label is followed by '/'.
            if (!element.optional || (pathElements.indexOf(element) == pathElements.size() - 1)) {
                path.append(element.label);
                path.append('/');
            }
        }
        return path.toString();
    }

    public static void clear() {
        pathElements.clear();
    }

    /**
     * Besides emptying the stack, this unlocks the helper's base path and calls removeLastUntil(0)
     * on it.
     */
    public static void reset() {
        clear();
        AppImmersionTrackingHelper.unlockBasePath();
        AppImmersionTrackingHelper.removeLastUntil(0);
    }

    public static boolean isEmpty() {
        return pathElements.isEmpty();
    }

    public static void trackPath() {
        AppImmersionTrackingHelper.lockBasePath(getPath());
        TrackingHelper.trackNavigation();
    }

    /**
     * The suffix goes straight after the trailing '/' of the built path and is not stored.
     */
    public static void lockSubPath(String path) {
        AppImmersionTrackingHelper.lockBasePath(getPath() + path);
    }

    public static void trackResourcePath(@StringRes int resource) {
        lockSubPath(AppHolder.getString(resource));
        TrackingHelper.trackNavigation();
    }

    public static void lockResourcePath(@StringRes int resource) {
        lockSubPath(AppHolder.getString(resource));
    }

    public static void addElementAndTrack(int stringId, boolean optional) {
        addElement(stringId, optional);
        trackPath();
    }

    public static void goBack() {
        popElement();
        trackPath();
    }

    /**
     * After the top is dropped, if at least two labels remain and the one below the new top is
     * optional, the new top is dropped as well. [Home, Tab(optional), Detail, Sub] thus becomes
     * [Home, Tab].
     */
    public static void popElement() {
        removeLastElement();

        if (pathElements.size() > 1 && pathElements.get(pathElements.size() - 2).optional) {
            removeLastElement();
        }
    }

    private static void  removeLastElement(){
        // On an empty stack this does nothing.
        if(pathElements.size() > 0) {
            pathElements.remove(pathElements.size() - 1);
        }
    }
}
