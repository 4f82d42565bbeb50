/*
 * Navigation for the full-details icon screen. showFullDetails builds a new icon-list view for the
 * given item and passes it to the held value's addFragmentIfAbsent for the R.id.parent container,
 * with a null last argument.
 */
package mirinex;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;

import app.devicedetails.TopologyNodeItem;
import app.navigation2.FragmentPopper;
import app.symevan.internal.NavigationPresenter;

import androidx.fragment.app.FragmentManager;

public class FullDetailsPresenter extends NavigationPresenter {

    public FullDetailsPresenter(FragmentPopper back) {
        super(back);
    }

    public void showFullDetails(FragmentManager fragmentManager, TopologyNodeItem selectedItem) {
        final FullDetailsIconListView requestPinView = FullDetailsIconListView.newInstance(selectedItem);
        getValue().addFragmentIfAbsent(requestPinView, fragmentManager, R.id.parent,null);
    }
}
