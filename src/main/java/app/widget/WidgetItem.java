/*
 * Base type for grid entries, where each subclass builds its own tile views.
 */
package app.widget;

import android.widget.RemoteViews;

public abstract class WidgetItem {
    public abstract RemoteViews buildViews();
}
