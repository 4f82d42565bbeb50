/*
 * Contract an activity host exposes so other code can toggle progress, finish it and query its
 * lifecycle state.
 */
package com.dorvovex.internetbox.interfaces;

import android.app.Activity;

public interface BaseActivityInterface {

    void showProgress();
    void hideProgress();
    void finishActivity();
    Activity getActivity();
    boolean isVisibleToUser();
    boolean isActivityActive();
    boolean isDestroyedState();
}
