/*
 * Click listener for a dots indicator's previous control. Clicks pass through the debounce of
 * butterknife's DebouncingOnClickListener, which ignores further clicks until the next frame,
 * before doClick moves the indicator.
 */
package app.camera.feed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator_ViewBinding;

/**
 * Moves the dots indicator one item to the left on each click handled by DebouncingOnClickListener.
 */
public class DotsPreviousClickListener extends DebouncingOnClickListener {

    public final WidgetDotsIndicator indicator;
    public final WidgetDotsIndicator_ViewBinding binding;

    public DotsPreviousClickListener(WidgetDotsIndicator_ViewBinding binding, WidgetDotsIndicator indicator){
        this.binding = binding;
        this.indicator = indicator;
    }

    @Override
    public void doClick(View view) {
        // Only the indicator is used here; the stored binding plays no part in the click.
        indicator.previousItemToTheLeft();
    }
}
