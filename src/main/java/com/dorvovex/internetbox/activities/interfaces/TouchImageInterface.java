/*
 * Single callback for a tap, passing no position or other argument.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface TouchImageInterface {
    void handleTap();
}
