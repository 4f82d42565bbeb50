/*
 * Navigation entry point for the full details screen. show builds a FullDetailsListView fragment
 * from a FullDetailsItem and adds it to the R.id.parent container through the render inherited
 * from MainCoordinator. The package-private methods let that screen hand off to the icon-list,
 * change-name and LED-behaviour coordinators supplied to the constructor, passing fixed path
 * strings where those coordinators take them.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class FullDetailsListCoordinator extends MainCoordinator {
    private final FullDetailsIconListCoordinator iconListCoordinator;
    private final ChangeNameCoordinator changeNameCoordinator;
    private final LedBehaviourCoordinator ledBehaviourCoordinator;

    public FullDetailsListCoordinator(PopRender popRender, FullDetailsIconListCoordinator iconListCoordinator, ChangeNameCoordinator changeNameCoordinator, LedBehaviourCoordinator ledBehaviourCoordinator) {
        super(popRender);
        this.iconListCoordinator = iconListCoordinator;
        this.changeNameCoordinator = changeNameCoordinator;
        this.ledBehaviourCoordinator = ledBehaviourCoordinator;
    }


    /**
     * The fragment is created before the render decides whether to add it, so a new instance is
     * built even when the call leads to no addition.
     */
    public void show(final FragmentManager fm, final FullDetailsItem fullDetail) {

        final FullDetailsListView fullDetailsListView = FullDetailsListView.newInstance(fullDetail);

        getRender().addFragmentIfAbsent(
                fullDetailsListView,
                fm,
                R.id.parent,
                null
        );
    }

    void showIconList(FragmentManager fm, TopologyNodeViewItem topologyNodeViewItem) {
        iconListCoordinator.showIconList(fm, topologyNodeViewItem);
    }

    /**
     * Passes the node unchanged, together with a fixed path string that names this route.
     */
    void showChangeName(FragmentManager fm, TopologyNodeViewItem topologyNodeViewItem) {
        changeNameCoordinator.showChangeName(fm, topologyNodeViewItem, "DeviceList/DeviceDetails/ChangeName");
    }

    void showLedBehaviour(Activity activity) {
        ledBehaviourCoordinator.showLedBehaviourView(activity, "DeviceList/DeviceDetails/LedBehaviour");
    }

    /**
     * Calls the LED coordinator's showBoosterDetailsLedBehaviour with only the activity, without
     * the path string that showLedBehaviour passes.
     */
    void dismissLedBehaviour(Activity activity) {
        ledBehaviourCoordinator.showBoosterDetailsLedBehaviour(activity);
    }
}
