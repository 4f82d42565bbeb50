/*
 * Host contract: it supplies the container that overlays inflate into and receives retry and
 * detach calls.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.ViewGroup;

public interface RequiredViewInterface<T extends ViewGroup> {
    T getContainer();

    void retry();

    void showRequirement(int position);

    void onDetach();
}
