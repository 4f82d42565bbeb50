/*
 * Navigation presenter that opens the rename screen. It builds a ChangeNameView for the given
 * device and name and adds it to the R.id.parent container through the fragment helper from
 * getValue.
 */
package app.changename;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;

import app.symevan.internal.NavigationPresenter;
import app.devicedetails.TopologyNodeItem;
import app.navigation2.FragmentPopper;

public class ChangeNameRouter extends NavigationPresenter {

    public ChangeNameRouter(FragmentPopper fragmentPopper) {
        super(fragmentPopper);
    }

    public void showChangeNameScreen(FragmentManager dialogManager, TopologyNodeItem deviceItem,String name) {
        final ChangeNameView changeNameView = ChangeNameView.newInstance(deviceItem,name);
        getValue().addFragmentIfAbsent(changeNameView, dialogManager, R.id.parent, null);
    }

}
