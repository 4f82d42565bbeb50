package nl.symevan.homengti.internal.analytics;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.internal.util.TextUtils;

import timber.log.Timber;

/**
 * Passes each report to every registered service. With no services added, reports are only logged.
 */
public class Analytics {

    final List<AnalyticsService> services = new ArrayList<>();

    Analytics() {
    }

    /**
     * Services are called in the order added. Duplicates are not filtered, so adding one twice
     * reports twice.
     */
    void addService(AnalyticsService service) {
        services.add(service);
    }

    /**
     * This method can be used for statistic, internal application states, tracking general information about the states.
     *
     * @param inState defined state to track. If an empty string is defined, no state will be track.
     */
    public void reportState(String inState) {
        // An empty state is logged as an error and dropped before prefixing, so services never
        // receive the bare prefix.
        if (TextUtils.isEmpty(inState)) {
            Timber.e("reportAnalyticsState ignored: No state defined");
            return;
        }

        inState = withPrefix(inState);
        Timber.d("reportAnalyticsState: `%s`", inState);

        for (AnalyticsService service : services) {
            service.reportState(inState);
        }
    }

    /**
     * This method can be used to track different kind of actions and interactions of the user with the client.
     *
     * @param inState    defined state the action happened in. If an empty string is defined, no action will be track.
     * @param withAction defined action to track. If an empty string is defined, no action will be track.
     */
    public void reportAction(String inState, String withAction) {
        // Both parts must be non-empty. For example, state "A" with action "B" reports
        // "Internet/Internet-Box/A/B".
        if (TextUtils.isAnyEmpty(withAction, inState)) {
            Timber.e("reportAnalyticsAction ignored: No action or inState defined ::  ACTION=%s, INSTATE=%s", withAction, inState);
            return;
        }

        String stringBuilder = withPrefix(inState) + "/" +
                withAction;

        Timber.d("reportAnalyticsAction :: %s", stringBuilder);

        for (AnalyticsService service : services) {
            service.reportAction(stringBuilder);
        }
    }

    private String withPrefix(String inState) {
        String prefix = "Internet/Internet-Box/";
        inState = prefix + inState;
        return inState;
    }

}
