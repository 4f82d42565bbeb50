/*
 * Keeps a static stack of page labels, resolved from string resources, and joins them into a
 * slash-separated path that is locked as the immersion-tracking base path. pushPageAndUpdate and
 * goBack change the stack, relock the path and send a navigation event, while pushPage and popPage
 * change only the stack. The appendPath variants extend the locked path without touching the
 * stack. resetNavigation empties the stack and unlocks the path.
 */
package app.core;

import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;

public class NavigationTracker {

    public static ArrayList<PathEntry> stack = new ArrayList<>();

    public static void pushPage(int labelId, boolean isHidden) {
        PathEntry page = new PathEntry(AppHolder.getString(labelId), isHidden);
        stack.add(page);
    }

    private static class PathEntry {
        public String label;
        public boolean hidden;

        public PathEntry(String label, boolean isHidden) {
            this.label = label;
            this.hidden = isHidden;
        }

        public static boolean isHidden(PathEntry entry) {
            return entry.hidden;
        }

        public static String getLabel(PathEntry page) {
            return page.label;
        }
    }

    public static void pushPageAndUpdate(int labelId, boolean isHidden) {
        pushPage(labelId, isHidden);
        updateBasePath();
    }

    /**
     * Visible entries always appear. A hidden entry appears only while it is the top of the stack,
     * so [A, B hidden, C] gives "A/C/" and [A, B hidden] gives "A/B/".
     */
    public static String buildPath() {
        StringBuilder path = new StringBuilder();
        for (PathEntry page : stack) {
            if(!PathEntry.isHidden(page)) {
                path.append(PathEntry.getLabel(page));
                path.append('/');
            }
            else if (stack.indexOf(page) == stack.size()-1) { //if current page
                path.append(PathEntry.getLabel(page));
                path.append('/');
            }
        }
        return path.toString();
    }

    public static boolean isStackEmpty() {
        return stack.isEmpty();
    }

    public static void popPage() {
        if(stack.size() > 0)
            stack.remove(stack.size()-1);
    }

    public static void popPageSkippingHidden() {
        popPage();
        // After the first pop, if the entry beneath the new top is hidden, the new top is popped
        // as well. For example, [A, H hidden, C, D] becomes [A, H].
        if(stack.size() > 1 && PathEntry.isHidden(stack.get(stack.size()-2)))
            popPage();
    }

    public static void goBack() {
        popPageSkippingHidden();
        updateBasePath();
    }

    public static void updateBasePath() {
        AppImmersionTrackingHelper.lockBasePath(buildPath());
        TrackingHelper.trackNavigation();
    }

    public static void clearStack() {
        stack.clear();
    }

    public static void resetNavigation() {
        clearStack();
        AppImmersionTrackingHelper.unlockBasePath();
        AppImmersionTrackingHelper.removeLastUntil(0);
    }

    public static void appendPath(String appendedPath) {
        // No slash is inserted before the appended text, so "A/" plus "X" locks "A/X".
        AppImmersionTrackingHelper.lockBasePath(buildPath() + appendedPath);
    }

    public static void appendPathResourceAndTrack(int labelId) {
        appendPath(AppHolder.getString(labelId));
        TrackingHelper.trackNavigation();
    }

    public static void appendPathResource(int labelId) {
        appendPath(AppHolder.getString(labelId));
    }

}
