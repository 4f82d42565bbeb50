package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import app.api.model.TopologyQuery;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;

import io.reactivex.Single;

import java.util.List;

/**
 * Retrieves and models information on the WLAN boxes
 * associated with the active InternetBox.
 */
public class NHWLANBoxInfoProvider {

    private InternetBoxApi api;

    /**
     * @param internetBoxApi
     *         The InternetBox API implementation.
     */
    NHWLANBoxInfoProvider(final InternetBoxApi internetBoxApi) {
        api = internetBoxApi;
    }
    
    /**
     * Retrieves information on the WLAN boxes associated with the active InternetBox.
     *
     * @return A ReactiveX Single that emits the information for each WLAN box, or,
     * in case of error, the exception that occurred.
     */
    public Single<List<NHWLANBoxInfo>> getBoxInfo() {
        // Each call issues a new topology request, and errors reach the subscriber through the
        // Single.
        return api.getTopology(new TopologyQuery()).map(TopologyResponse::getWlanBoxes);
    }
}
