/*
 * Rebuilds the widget's scene tiles whenever the data set changes. Scenes come from the data cache
 * and favourite ids from app data. Favourites are placed first and the remaining scenes after
 * them, both in cache order, with the total capped at getMaxItems(). When the cap is 15 and more
 * than 15 scenes exist, a trailing show-more tile carries the overflow count.
 */
package com.dorvovex.internetbox.widget.scenes;

import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.widget.AbstractWidgetItemFactory;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.ArrayList;
import java.util.List;

public class ScenesWidgetItemFactory extends AbstractWidgetItemFactory {

    public ScenesWidgetItemFactory(int size) {
        super(size);
    }

    @Override
    public void onDataSetChanged() {
        List<Scene> scenesData = IBAppHolder.getDataCache().getScenes();

        Log.d(this, "<ENCODED>t5B69uYUAYdWue93WJyZBVOgSm0zRxUgVBHPweaCjNuyXds+4xm0ofDJJIuWAM54xRT+2SEjjRYh3HJQtEKeGw==</ENCODED>", scenesData.size());

        int proposedScenesSize = getMaxItems();

        List<String> favouriteSceneIds = AppDataManager.getAppDataManager().getStringSet("sceneWidgetFavourites");

        // Favourites are collected first so they take slots before any other scene.
        List<Scene> favouriteScenes = getFavouriteScenes(scenesData, proposedScenesSize, favouriteSceneIds);

        // Passing the number of favourites found lets this pass fill only the slots left: with a
        // cap of 7 and 3 favourites, at most 4 other scenes are added.
        List<Scene> otherScenes = getOtherScenes(scenesData, proposedScenesSize, favouriteSceneIds, favouriteScenes.size());

        // items is cleared and refilled in place, so tiles from the previous call never remain.
        items.clear();

        for (Scene scene : favouriteScenes) {
            items.add(new SceneWidgetItem(scene));
        }

        for (Scene scene : otherScenes) {
            items.add(new SceneWidgetItem(scene));
        }

        // Show "More" button in case there are more scenes than maximum allowed in widget.
        if (proposedScenesSize == 15 && scenesData.size() > 15) {
            // The count is taken from the total scene count, so 22 scenes gives "+7".
            items.add(new SceneShowMoreWidgetItem(scenesData.size() - 15));
        }
    }

    private List<Scene> getFavouriteScenes(List<Scene> scenesData, int maxScenes, List<String> favouriteSceneIds) {
        List<Scene> favouriteScenes = new ArrayList<>();

        // Counting down the ids allows an early return once all are found. Ids that match no scene
        // keep the counter above zero, and the loop then runs to the end of the list.
        int favouritesScenesLeftToFind = favouriteSceneIds.size();

        if (favouritesScenesLeftToFind > 0) {

            // Go through array of scenes once to keep order
            for (Scene scene : scenesData) {

                // Stop once the limit is reached.
                // For example, if favourite scenes has 15 elements, but the limit is 7, then we should display only 7 elements.
                if (favouriteScenes.size() >= maxScenes) {
                    return favouriteScenes;
                }

                if (favouriteSceneIds.contains(scene.getId())) {
                    favouriteScenes.add(scene);
                    favouritesScenesLeftToFind--;
                }

                if (favouritesScenesLeftToFind == 0) {
                    return favouriteScenes;
                }
            }
        }

        return favouriteScenes;
    }

    private List<Scene> getOtherScenes(List<Scene> scenesData, int maxScenes, List<String> favouriteSceneIds, int countFavouriteScenes) {
        List<Scene> otherScenes =  new ArrayList<>();

        for (Scene scene : scenesData) {

            // The check comes before adding, so the loop stops as soon as favourites plus others
            // reach the cap. If the favourites alone reach it, the result is empty.
            if (otherScenes.size() + countFavouriteScenes >= maxScenes) {
                return otherScenes;
            }

            // Favourite ids are skipped so that no scene appears twice.
            if (!favouriteSceneIds.contains(scene.getId())) {
                otherScenes.add(scene);
            }
        }

        return otherScenes;
    }

    @Override
    public RemoteViews getLoadingView() {
        // The placeholder the widget host shows while a tile's views are being produced.
        return new RemoteViews(IBAppHolder.getApplication().getPackageName(), R.layout.widget_grid_loading_item);
    }
}
