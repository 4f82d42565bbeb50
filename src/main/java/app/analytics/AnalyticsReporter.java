/*
 * Checks analytics states and actions, prefixes them with a fixed path, logs them through Timber
 * and passes them to each registered listener in the order the listeners were added.
 */
package app.analytics;

import app.ui.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsReporter {
    /**
     * Listeners are never removed. Adding the same listener twice makes it receive each event
     * twice.
     */
    public final List<AnalyticsListener> listeners = new ArrayList<>();

    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    public void reportState(String state) {
        // A null or empty state is only logged at debug level; no listener is called.
        if (StringUtils2.isNullOrEmpty(state)) {
            timber.log.Timber.d("reportAnalyticsState ignored: No state defined");
        } else {
            final String stateWithContext = withPrefix(state);
            timber.log.Timber.v("reportAnalyticsState: `%s`", stateWithContext);
            for (AnalyticsListener reporter : listeners) {
                reporter.reportAnalyticsState(stateWithContext);
            }
        }
    }

    public void reportAction(String inState, String action) {
        // Both values must be non-empty, otherwise the event is dropped after a debug log.
        if (StringUtils2.anyNullOrEmpty(action, inState)) {
            timber.log.Timber.d("reportAnalyticsAction ignored: No action or inState defined ::  ACTION=%s, INSTATE=%s", action, inState);
        } else {
            // Example: inState "Home" and action "Tap" give "Internet/Internet-Box/Home/Tap".
            final String fullAction = withPrefix(inState) + "/" + action;
            timber.log.Timber.v("reportAnalyticsAction :: %s", fullAction);
            for (AnalyticsListener reporter : listeners) {
                reporter.reportAnalyticsAction(fullAction);
            }
        }
    }

    /**
     * Example: "Home" becomes "Internet/Internet-Box/Home". The action path uses this same prefix,
     * so state and action paths stay aligned.
     */
    public final String withPrefix(String inState) {
        return "Internet/Internet-Box/" + inState;
    }
}
