/*
 * Callbacks for bulb colour changes. onColorUpdateDone is optional and does nothing unless
 * overridden.
 */
package com.dorvovex.internetbox.interfaces;

import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;

public interface BulbColorUpdateEvent {

    void onBulbColorUpdate(BulbColor color);
    default void onColorUpdateDone(){}
    void onColorReset();

}
