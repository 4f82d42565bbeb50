/*
 * Single-method callback for a very long tap gesture.
 */
package com.dorvovex.internetbox.interfaces;

public interface OnVeryLongTapListener {

    void onVeryLongTap();
}
