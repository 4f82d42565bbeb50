/*
 * RecyclerView whose every constructor turns nested scrolling off when running on API 21, leaving
 * other API levels with the default setting.
 */
package nl.symevan.homengti.internal.util;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HomeRecyclerView extends RecyclerView {

    public HomeRecyclerView(Context context) {
        super(context);
        disableNestedScrollingForApi21();
    }

    public HomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableNestedScrollingForApi21();
    }

    public HomeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableNestedScrollingForApi21();
    }

    /**
     * Disables nested scrolling on Android 5.0 (API 21) devices.
     */
    private void disableNestedScrollingForApi21() {
        // An equality check, so API 22 and later keep nested scrolling enabled as usual.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(false);
        }
    }
}
