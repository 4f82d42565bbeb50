/*
 * Maps a TileID to a preconfigured TileContent: QBEE_CAMERA gets the camera icon, grey tint, white
 * color and the QBEE controller, and any other key ends in InvalidParameterException.
 */
package com.dorvovex.internetbox.views.tiles;

import com.dorvovex.internetbox.R;

import java.security.InvalidParameterException;

public class TileContentFactory {


    public static TileContent createContent(TileID key)  {

        TileContent content = new TileContent(key);

        switch (key) {

            case QBEE_CAMERA:
                return content.setIconResId(R.drawable.camera)
                        .setTintResId(R.color.mdgrey)
                        .setColorResId(R.color.white)
                        .setTextResId(R.color.mdgrey)
                        .setController(TileControllerType.QBEE);

        }
        // Reached by any key the switch does not return for; a null key instead throws
        // NullPointerException at the switch.
        throw new InvalidParameterException("Unknown tileID: " + key.name());

    }
}
