package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Marker for a result whose content is never read.
 */
@SuppressWarnings("unused")
public interface NextLogsResponse {

    // there is no data significant to us in this result
    
}
