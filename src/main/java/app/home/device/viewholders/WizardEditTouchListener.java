/*
 * Ends editing of a wizard text field when the user touches outside it, by calling
 * VHHomeWizardEditText.finishEditingOf on the held view.
 */
package app.home.device.viewholders;

import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardEditText;
import com.weldenor.commonutilityandroid.view.CommonEditText;

public class WizardEditTouchListener implements CommonEditText.OnTouchOutsideListener {

    public final VHHomeWizardEditText editText;

    public WizardEditTouchListener(VHHomeWizardEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTouchOutside() {
        VHHomeWizardEditText.finishEditingOf(editText);
    }

}
