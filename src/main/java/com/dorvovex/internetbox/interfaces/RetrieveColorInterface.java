/*
 * Callbacks for a colour fetch: one when colours are requested, one with the retrieved colour and
 * a flag.
 */
package com.dorvovex.internetbox.interfaces;

import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;

public interface RetrieveColorInterface {

    void onColorRetrieved(BulbColor color, boolean booleanValue);

    void onColorsRequested();
}
