/*
 * Camera event tile that keeps every base default (Event view type, one column, interactive) and
 * only picks the secondary Picasso manager for images; create assigns its event.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;

public class CircleEventTile extends BaseCameraEventTile {

    public static CircleEventTile create(BaseCameraEvent event) {
        CircleEventTile tile = new CircleEventTile();
        tile.cameraEvent = event;
        return tile;
    }

    @Override
    public PicassoManager getPicassoManager() {
        return InternetBoxApplication.getSecondaryPicassoManager();
    }
}
