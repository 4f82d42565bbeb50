/*
 * Callbacks the host receives for analytics actions, analytics states and the end of the
 * framework.
 */
package com.dorvovex.internetbox.ngti;

import androidx.annotation.Keep;

@Keep
public interface NHClientListener {

    void reportAnalyticsAction(String actionName);

    void reportAnalyticsState(String stateName);

    void frameworkFinished();

}
