/*
 * Rebuilds the scene widget's item list on each data-set change. It reads all scenes and the
 * favourite ids stored under "sceneWidgetFavourites", takes favourites first and then
 * non-favourites until getMaxTileCount tiles are chosen, and turns each into a SceneDeviceTile.
 * When the grid holds 15 tiles and more than 15 scenes exist, a SceneMoreTile counting the extra
 * scenes is added last.
 */
package app.widget.scene;

import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;

import app.automation.scene.Scene;
import app.data.AppDataManager;
import app.ui.AppAccessor;
import app.widget.WidgetGridFactory;

import java.util.ArrayList;
import java.util.List;

public class SceneWidgetFactory extends WidgetGridFactory {

    public SceneWidgetFactory(int appWidgetId) {
        super(appWidgetId);
    }

    @Override
    public void onDataSetChanged() {
        List<Scene> internalScenes = AppAccessor.getNetworkService().getScenes();

        Log.d(this, "<ENCODED>bReyhnpc79ny8lJvS8GsvbUXwIuO9bieqZG25UrcQKgWsaCfQOrAQzFpTIhH4BXgMZRqXfTxC38rMdnH5fuKsw==</ENCODED>", internalScenes.size());
        int maxTileCount = getMaxTileCount();

        AppDataManager dataManager = AppDataManager.getInstance();
        List<String> favIds = dataManager.getFavourites("sceneWidgetFavourites");

        // Favourites keep the order of the scene list, not the order of the stored ids.
        List<Scene> favScenes = takeFavourites(internalScenes, maxTileCount, favIds);
        // Passing the favourite count caps the combined total at maxTileCount; with max 15 and 3
        // favourites, at most 12 others are taken.
        List<Scene> nonFavScenes = takeNonFavourites(internalScenes, maxTileCount, favIds, favScenes.size());

        // Cleared only after both selections are built.
        items.clear();

        for(Scene scene : favScenes) {
            items.add(new SceneDeviceTile(scene));
        }
        for(Scene scene : nonFavScenes) {
            items.add(new SceneDeviceTile(scene));
        }

        // A full grid ends with a tile counting the scenes that did not fit
        if(maxTileCount == 15 && internalScenes.size() > 15) {
            // Example: 20 scenes give a tile reading "+5", counted from the full scene list.
            items.add(new SceneMoreTile(internalScenes.size() - 15));
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        return new RemoteViews(AppAccessor.getApp().getPackageName(), R.layout.view_widget_grid_device_tile_loading);
    }

    /**
     * Scans scenes in order and stops once max is reached or as many matches as stored ids are
     * found; an empty favourite list returns an empty list. Example: ids [b, d] over scenes a–e
     * gives [b, d].
     */
    public final List<Scene> takeFavourites(List<Scene> source, int max, List<String> favourites) {
        List<Scene> target = new ArrayList<>();
        int numOfFavs = favourites.size();

        if(numOfFavs > 0) {
            for(Scene scene : source) {
                if(target.size() >= max) {
                    break;
                }

                if(favourites.contains(scene.getSceneId())) {
                    target.add(scene);

                    numOfFavs--;
                    if(numOfFavs == 0) {
                        break;
                    }
                }
            }
        }
        return target;
    }

    public final List<Scene> takeNonFavourites(List<Scene> source, int max, List<String> favourites, int numOfFavs) {
        List<Scene> target = new ArrayList<>();

        for(Scene scene : source) {
            // Checked before each scene, so with numOfFavs already equal to max nothing is added.
            if(target.size() + numOfFavs >= max) {
                break;
            }

            if(!favourites.contains(scene.getSceneId())) {
                target.add(scene);
            }
        }
        return target;
    }
}
