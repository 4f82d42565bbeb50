/*
 * Fixed list of LED states for troubleshooting, built on SimpleListView, which takes its entries
 * from getItems. Each entry pairs an LED icon with a header string and a description string. The
 * constructors add nothing to the superclass.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

import java.util.ArrayList;

public class LedBehaviorView extends SimpleListView
{
    public LedBehaviorView(Context context)
    {
        super(context);
    }

    public LedBehaviorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LedBehaviorView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ArrayList<ListItem> getItems()
    {
        // Each call builds a new list of seven entries in a fixed order. LedBehaviourHolder calls
        // removeLastItem on this view's adapter for every box version except IB_V3. The entry
        // placed last, the blue-light one, is therefore the one that call targets, so its position
        // here matters.
        var items = new ArrayList<ListItem>();
        items.add(new ListItem(R.drawable.ic_led_lights_up_white, R.string.TroubleLedLightsUpWhiteHeader, R.string.TroubleLedLightsUpWhiteDescription));
        items.add(new ListItem(R.drawable.ic_led_does_not_light_up, R.string.TroubleLedDoesNotLightUpWhiteHeader, R.string.TroubleLedDoesNotLightUpWhiteDescription));
        items.add(new ListItem(R.drawable.ic_led_flashes_white_red, R.string.TroubleLedFlashesWhiteRedHeader, R.string.TroubleLedFlashesWhiteRedBehaviorDescription));
        items.add(new ListItem(R.drawable.ic_led_flashes_white_rapidly, R.string.TroubleLedFlashesWhiteRapidlyHeader, R.string.TroubleLedFlashesWhiteRapidlyDescription));
        items.add(new ListItem(R.drawable.ic_led_flashes_red, R.string.TroubleLedFlashesRedHeader, R.string.TroubleLedFlashesRedDescription));
        items.add(new ListItem(R.drawable.ic_led_lights_up_red, R.string.TroubleLedLightsUpRedHeader, R.string.TroubleLedLightsUpRedDescription));
        items.add(new ListItem(R.drawable.ic_led_lights_up_blue, R.string.TroubleLedLightsUpBlueHeader, R.string.TroubleLedLightsUpBlueDescription));
        return items;
    }
}
