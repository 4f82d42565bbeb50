/*
 * Base for tiles that act on the app's current activity: a weak reference to that activity is
 * taken when the tile is built and read back through getActivity. Menu lock and privacy default to
 * off, and listener changes after construction are ignored.
 */
package app.ui.palette;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.views.tiles.CustomTile;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.tiles.TileSize;

import java.lang.ref.WeakReference;

public abstract class ActivityTile extends CustomTile {
    /**
     * Holding the activity weakly lets it be collected while the tile lives, so getActivity can
     * return null; the cast there fails if the captured activity is not a BaseActivity.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(AppHolder.getCurrentActivity());

    public ActivityTile(View rootView, TileBuilder builder, TileSize size, TileListener listener, boolean enabled, String category) {
        super(rootView, builder, size, listener, enabled, category);
    }

    public BaseActivity getActivity() {
        return (BaseActivity) this.activityRef.get();
    }

    public boolean isMenuLocked() {
        return false;
    }

    public boolean isPrivacyEnabled() {
        return false;
    }

    /**
     * Left empty, so a listener passed here is discarded and the one given to the constructor
     * stays.
     */
    @Override
    public void setListener(TileListener listener) {
    }
}
