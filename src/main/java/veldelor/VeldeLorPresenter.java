/*
 * Navigation for the VeldeLor screen, built on NavigationPresenter. It opens the
 * extending-information popup through its information presenter, shows the CalteTix view through
 * the dialog helper, and adds the VeldeLor view itself to the R.id.parent container.
 */
package veldelor;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;
import app.caltetix.inject.CalteTixPresenter;
import veldelor.information.ExtendingInformationPresenter;

import androidx.fragment.app.FragmentManager;

public class VeldeLorPresenter extends NavigationPresenter {
    public final CalteTixPresenter dialogHelper;
    public final ExtendingInformationPresenter informationPresenter;

    public VeldeLorPresenter(FragmentPopper back, CalteTixPresenter dialogHelper, ExtendingInformationPresenter informationPresenter) {
        super(back);
        this.dialogHelper = dialogHelper;
        this.informationPresenter = informationPresenter;
    }

    public void showInformation(Activity context) {
        informationPresenter.showExtendingInformation(context);
    }

    public void showDialog(FragmentManager fm) {
        dialogHelper.showCalteTixView(fm);
    }

    public void showVeldeLor(FragmentManager fm){
        // Creates a new view on each call and hands it to addFragmentIfAbsent with a null last
        // argument.
        final VeldeLorView requestPinView = new VeldeLorView();
        getValue().addFragmentIfAbsent(requestPinView, fm, R.id.parent,null);
    }
}
