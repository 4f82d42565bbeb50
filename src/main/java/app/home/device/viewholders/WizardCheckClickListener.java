/*
 * Click listener for a wizard check element that forwards each click it lets through to
 * HomeWizardCheckView.onClick. DebouncingOnClickListener filters rapid repeat clicks and calls
 * doClick.
 */
package app.home.device.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardCheckView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardCheckView_ViewBinding;

/**
 * WizardCheckClickListener
 * Click listener for the wizard check elements.
 */
public class WizardCheckClickListener extends DebouncingOnClickListener {
    public final HomeWizardCheckView_ViewBinding binding;
    public final HomeWizardCheckView view;

    public WizardCheckClickListener(HomeWizardCheckView_ViewBinding binding, HomeWizardCheckView view){
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View p) {
        // The clicked view is ignored; only the wizard check view is notified.
        view.onClick();
    }
}
