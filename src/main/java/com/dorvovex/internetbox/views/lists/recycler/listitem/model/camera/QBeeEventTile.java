/*
 * Camera event tile that behaves like the base defaults and loads images through the secondary
 * Picasso manager. Its static create factory is how its event gets assigned.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;

public class QBeeEventTile extends BaseCameraEventTile {

    public static QBeeEventTile create(BaseCameraEvent event) {
        QBeeEventTile QBeeEventTile = new QBeeEventTile();
        QBeeEventTile.cameraEvent = event;
        return QBeeEventTile;
    }

    @Override
    public PicassoManager getPicassoManager() {
        return InternetBoxApplication.getSecondaryPicassoManager();
    }


}
