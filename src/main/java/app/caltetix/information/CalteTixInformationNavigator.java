/*
 * Opens the CalteTix information screen as a popup activity by passing CalteTixInformationView's
 * class to PopupActivity.startPopup. openInformation goes through PopupActivity rather than the
 * held FragmentNavigator.
 */
package app.caltetix.information;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView;

import app.navigation2.FragmentNavigator;
import app.symevan.internal.Holder;

public class CalteTixInformationNavigator extends Holder<FragmentNavigator> {

    public CalteTixInformationNavigator(FragmentNavigator value) {
        super(value);
    }

    public void openInformation(Activity ctx) {
        PopupActivity.startPopup(ctx, CalteTixInformationView.class);
    }
}
