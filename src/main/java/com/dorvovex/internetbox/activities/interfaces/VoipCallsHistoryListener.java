/*
 * Response listener that receives a loaded list of calls. shouldLoadMore returns false by default,
 * so an implementer must override it to ask for more.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.Call;

import java.util.List;

public interface VoipCallsHistoryListener extends InternetBoxResponseListener {
    void onCallsLoaded(List<Call> callList);

    default boolean shouldLoadMore(){
        return false;
    }
}
