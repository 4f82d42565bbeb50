/*
 * Navigation for the full details list screen. show places a new list fragment into the parent
 * container through the PopRender. The package-private methods hand off to the icon list,
 * change-name and LED behaviour coordinators. The change-name and LED calls also pass a fixed
 * screen path string.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.changename.ChangeNameCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class FullDetailsListCoordinator extends MainCoordinator {

  private final FullDetailsIconListCoordinator iconListCoordinator;
  private final ChangeNameCoordinator changeNameCoordinator;
  private final LedBehaviourCoordinator ledBehaviourCoordinator;

  public FullDetailsListCoordinator(final PopRender render,
      final FullDetailsIconListCoordinator iconListCoordinator,
      final ChangeNameCoordinator changeNameCoordinator,
      final LedBehaviourCoordinator ledBehaviourCoordinator) {
    super(render);
    this.iconListCoordinator = iconListCoordinator;
    this.changeNameCoordinator = changeNameCoordinator;
    this.ledBehaviourCoordinator = ledBehaviourCoordinator;
  }

  public void show(FragmentManager fragmentManager, FullDetailsItem item) {
    // The item reaches the fragment only through newInstance. The last argument to showFragment is
    // null.
    FullDetailsListView view = FullDetailsListView.newInstance(item);
    getRender().showFragment(view, fragmentManager, nl.symevan.homengti.R.id.parent, null);
  }

  void showIconList(final FragmentManager fragmentManager,
      final TopologyNodeViewItem topologyNodeViewItem) {
    iconListCoordinator.show(fragmentManager, topologyNodeViewItem);
  }

  void showChangeName(final FragmentManager fragmentManager,
      final TopologyNodeViewItem topologyNodeViewItem) {
    changeNameCoordinator.showChangeName(fragmentManager, topologyNodeViewItem,
        "DeviceList/DeviceDetails/ChangeName");
  }

  void showLedBehaviour(final Activity from) {
    ledBehaviourCoordinator
        .openLedBehaviour(from, "DeviceList/DeviceDetails/LedBehaviour");
  }

  void closeLedBehaviour(final Activity from) {
    // Passes only the activity to openBoosterDetailsLedBehaviour on the LED coordinator, with no
    // path string.
    ledBehaviourCoordinator.openBoosterDetailsLedBehaviour(from);
  }

}
