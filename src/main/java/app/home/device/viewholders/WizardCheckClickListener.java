package app.home.device.viewholders;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardCheckView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardCheckView_ViewBinding;

/**
 * WizardCheckClickListener
 * Click listener for the wizard check elements.
 */
public class WizardCheckClickListener extends b_2 {
    /**
     * binding is only stored. Every click goes to view.onClick(), whatever View is passed.
     */
    public final HomeWizardCheckView_ViewBinding binding;
    public final HomeWizardCheckView view;

    public WizardCheckClickListener(HomeWizardCheckView_ViewBinding binding, HomeWizardCheckView view){
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void a(View p) {
        view.onClick();
    }
}
