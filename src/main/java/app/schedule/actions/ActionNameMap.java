/*
 * Map from four action preference keys to the string resources that prompt for tap, double tap,
 * hold or touch actions; the device actions passed in are kept in a public field.
 */
package app.schedule.actions;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.actions.BaseDeviceActions;

import java.util.HashMap;

public class ActionNameMap extends HashMap<String, Integer>
{
    public final BaseDeviceActions actions;

    public ActionNameMap(BaseDeviceActions actions)
    {
        this.actions = actions;
        put("action_single", R.string.SelectActionForTap);
        put("action_double", R.string.SelectActionForDoubleTap);
        put("action_long", R.string.SelectActionForHold);
        put("action_touch", R.string.SelectActionForTouch);
    }
}
