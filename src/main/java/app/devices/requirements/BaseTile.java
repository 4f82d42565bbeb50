/*
 * Common base for requirement tiles stacked in one host container. Each subclass decides whether
 * it is available and inflates its own view, and refreshAt turns that answer into a view that is
 * created lazily, then shown or hidden. refreshAllUntilHidden walks a list in order and stops at
 * the first available tile.
 */
package app.devices.requirements;

import android.view.LayoutInflater;
import android.view.View;

import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;

abstract public class BaseTile {

    public TileHost host;
    public LayoutInflater inflater = AppHolder.getLayoutInflater();
    public View view;

    public BaseTile(TileHost host) {
        this.host = host;
    }

    /**
     * Returns false when the tile is available and visible, and true when it was hidden. The view
     * is inflated on the first available refresh and only re-shown after that.
     */
    public boolean refreshAt(int order) {
        if (isAvailable()) {
            if (view==null) {
                view = createView();
                view.setClickable(true);
            }
            else {
                setViewShown(true);
            }

            return false;
        }
        else {
            setViewShown(false);
            return true;
        }
    }

    public TileHost getHost() {
        return host;
    }

    public abstract View createView();

    public abstract boolean isAvailable();

    public String getMessage() {
        return null;
    }

    public void onRemoved() {}


    /**
     * Example: for tiles [A unavailable, B available, C], A is hidden, B is shown, 1 is returned
     * and C is not refreshed. A result of -1 means no tile was available.
     */
    public static int refreshAllUntilHidden(ArrayList<BaseTile> tiles) {
        for (int i = 0, c = tiles.size(); i < c; i++) {
            BaseTile tile = tiles.get(i);

            if (!tile.refreshAt(i)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * A view that was never inflated is left alone. INVISIBLE keeps the view's space, and
     * bringToFront puts a shown view above the others.
     */
    public void setViewShown(boolean shown) {
        if (view!=null) {
            if (shown) {
                view.bringToFront();
                view.setVisibility(View.VISIBLE);
            }
            else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
