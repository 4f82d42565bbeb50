/*
 * Opens the extending-information screen by starting a popup activity that hosts
 * ExtendingInformationView. The wrapped FragmentNavigator is held but not used by this method.
 */
package veldelor.information;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView;

import app.symevan.internal.Holder;
import app.navigation2.FragmentNavigator;

public class ExtendingInformationPresenter extends Holder<FragmentNavigator> {

    public ExtendingInformationPresenter(FragmentNavigator fragmentNavigator) {
        super(fragmentNavigator);
    }

    public void showExtendingInformation(Activity context) {
        PopupActivity.startPopup(context, ExtendingInformationView.class);
    }
}
