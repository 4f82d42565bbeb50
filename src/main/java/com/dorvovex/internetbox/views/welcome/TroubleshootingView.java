/*
 * SimpleListView whose rows are six LED troubleshooting entries, each an icon, a header and an
 * HTML description. The constructors only pass their arguments through, and SimpleListView reads
 * getItems() while it is being constructed.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

import java.util.ArrayList;

public class TroubleshootingView extends SimpleListView {

    public TroubleshootingView(Context context) {
        super(context);
    }

    public TroubleshootingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TroubleshootingView(Context context, AttributeSet attrs, int description1) {
        super(context, attrs, description1);
    }

    /**
     * Builds a new six-entry list on every call. TroubleshootingHolder removes the last entry, the
     * blue-light row, for variants other than IB_V3, so that row must stay last.
     */
    @Override
    public ArrayList<ListItem> getItems() {
        ArrayList<ListItem> list = new ArrayList<>();
        list.add(new ListItem(R.drawable.ic_led_does_not_light_up, R.string.TroubleLedDoesNotLightUpWhiteHeader, R.string.TroubleLedDoesNotLightUpWhiteDescription));
        list.add(new ListItem(R.drawable.ic_led_flashes_white_red, R.string.TroubleLedFlashesWhiteRedHeader, R.string.TroubleLedFlashesWhiteRedTroubleshootingDescription));
        list.add(new ListItem(R.drawable.ic_led_flashes_white_rapidly, R.string.TroubleLedFlashesWhiteRapidlyHeader, R.string.TroubleLedFlashesWhiteRapidlyDescription));
        list.add(new ListItem(R.drawable.ic_led_flashes_red, R.string.TroubleLedFlashesRedHeader, R.string.TroubleLedFlashesRedDescription));
        list.add(new ListItem(R.drawable.ic_led_lights_up_red, R.string.TroubleLedLightsUpRedHeader, R.string.TroubleLedLightsUpRedDescription));
        list.add(new ListItem(R.drawable.ic_led_lights_up_blue, R.string.TroubleLedLightsUpBlueHeader, R.string.TroubleLedLightsUpBlueDescription));
        return list;
    }


}
