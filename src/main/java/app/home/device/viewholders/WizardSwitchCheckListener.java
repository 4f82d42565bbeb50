/*
 * Forwards each checked-state change of a compound button to HomeWizardSwitchView.onCheckChanged,
 * passing the new value. Unlike the click listeners here, it does not debounce.
 */
package app.home.device.viewholders;

import android.widget.CompoundButton;

import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardSwitchView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardSwitchView_ViewBinding;

/**
 * WizardSwitchCheckListener
 * Click listener for the wizard switch check elements.
 */
public class WizardSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeWizardSwitchView_ViewBinding binding;
    public final HomeWizardSwitchView view;

    public WizardSwitchCheckListener(HomeWizardSwitchView_ViewBinding binding, HomeWizardSwitchView view){
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // CompoundButton calls this for programmatic setChecked changes as well as for user taps.
        view.onCheckChanged(isChecked);
    }
}
