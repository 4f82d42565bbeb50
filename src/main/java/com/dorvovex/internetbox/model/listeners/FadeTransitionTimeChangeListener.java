/*
 * Callback with one method that receives a changed fade transition time as an int.
 */
package com.dorvovex.internetbox.model.listeners;

public interface FadeTransitionTimeChangeListener {
    void onFadeTransitionTimeChanged(int fadeTransitionTime);
}
