package com.weldenor.commonutilityandroid.view.tabs;

import android.content.Intent;

/**
 * <h1>
 * Lifecycle callbacks of the layouts that are shown as single child pages.
 * </h1>
 * <h3>
 * Implemented by {@link AbstractViewSingleChildLayout}.
 * </h3>
 */
public interface AbstractViewSingleChildInterface {

    /**
     * When the {@link AbstractViewSingleChildLayout} is added to the Window, first it would try to inflate itself
     * and then it would invoke this method.
     * This will allows the top class to define the listeners, set them to the current Layout or to make any other way
     * of associating data with the class.
     */
    void onCreateView();

    /**
     * Called when this layout resumes.
     * <p>
     * Method {@link #onPause()} is called when this layout pauses.
     */
    void onResume();

    /**
     * Called when this layout pauses.
     */
    void onPause();

    /**
     * Receives an activity result.
     *
     * @param requestCode
     * @param responseCode
     * @param data
     */
    void onActivityResult(int requestCode, int responseCode, Intent data);


    /**
     * Called when this layout becomes the selected page; this can come after the swipe if the page
     * was not built yet.
     */
    void onPageSelected();

    /**
     * Called when another page takes over as the selected one.
     */
    void onPageUnselected();
}
