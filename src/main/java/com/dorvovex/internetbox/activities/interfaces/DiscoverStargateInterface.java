/*
 * Success and failure callbacks for finding the Internet-Box; the only failure code declared is 0.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface DiscoverStargateInterface {
    public static final int INTERNET_BOX_NOT_FOUND = 0;

    public void handleDiscoverStargateSuccess();

    public void handleDiscoverStargateFailure(int errorCode);
}
