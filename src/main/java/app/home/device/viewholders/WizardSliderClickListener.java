/*
 * Debounced click handler that opens the wizard slider's list selector through
 * onOpenListSelectorClick.
 */
package app.home.device.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardSlider;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardSlider_ViewBinding;

public class WizardSliderClickListener extends DebouncingOnClickListener {

    public final VHHomeWizardSlider_ViewBinding binding;
    public final VHHomeWizardSlider slider;

    public WizardSliderClickListener(VHHomeWizardSlider_ViewBinding binding, VHHomeWizardSlider slider) {
        super();
        this.binding = binding;
        this.slider = slider;
    }

    /**
     * A quick double tap inside the debounce window reaches the slider once.
     */
    @Override
    public void doClick(View v) {
        slider.onOpenListSelectorClick();
    }

}
