/*
 * Response listener with an extra callback that receives a loaded Handset.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.Handset;

public interface VoipGetHandsetListener extends InternetBoxResponseListener{
    void onHandsetLoaded(Handset handset);
}
