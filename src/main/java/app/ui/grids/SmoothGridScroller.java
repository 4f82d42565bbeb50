/*
 * Smooth scroller for the custom grid layout manager. It takes the scroll direction from the
 * manager and its speed from the manager's scrollSpeed field, so the manager controls both.
 */
package app.ui.grids;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.dorvovex.internetbox.views.grids.SmoothGridLayoutManager;

public class SmoothGridScroller extends LinearSmoothScroller {
    public final SmoothGridLayoutManager manager;

    public SmoothGridScroller(SmoothGridLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    // Returns the vector to this position from the current position.
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return manager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // LinearSmoothScroller treats this value as milliseconds per pixel. A larger scrollSpeed
        // slows the scroll, and a higher-density screen makes each pixel take less time.
        return manager.scrollSpeed / displayMetrics.densityDpi;
    }
}
