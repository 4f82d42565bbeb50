/*
 * Carries out the moves away from the device details screen. Four routers and presenters are fixed
 * at construction, and most methods pass the caller's FragmentManager and device on to one of
 * them. showDetailsHolder builds a DeviceDetailsHolderView and adds it through the object returned
 * by the inherited getValue. goBack uses only the manager it is given. The fields are public and
 * final, so other code can reach each router directly.
 */
package app.devicedetails2;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;

import app.symevan.internal.NavigationPresenter;
import app.changename.ChangeNameRouter;
import app.devicedetails.DeviceDetailsRouter;
import app.devicedetails.TopologyNodeItem;
import app.navigation2.FragmentPopper;
import app.box.setup.wlan.internal.deviceplacement.DevicePlacementPresenter;
import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairPresenter;

public class DeviceDetailsPresenter extends NavigationPresenter {

  public final DeviceDetailsRouter deviceInfoPresenter;
  public final DeviceUnpairPresenter settingsPresenter;
  public final DevicePlacementPresenter statisticsPresenter;
  public final ChangeNameRouter changeNamePresenter;

  public DeviceDetailsPresenter(
      FragmentPopper popper,
      DeviceDetailsRouter deviceInfoPresenter,
      DeviceUnpairPresenter settingsPresenter,
      DevicePlacementPresenter statisticsPresenter,
      ChangeNameRouter changeNamePresenter) {
    super(popper);
    this.deviceInfoPresenter = deviceInfoPresenter;
    this.settingsPresenter = settingsPresenter;
    this.statisticsPresenter = statisticsPresenter;
    this.changeNamePresenter = changeNamePresenter;
  }

  public void changeName(FragmentManager parent, TopologyNodeItem device) {
    // The third argument is a fixed path string for this entry point. ChangeNameRouter receives it
    // unchanged, so editing it changes what that router sees.
    changeNamePresenter.showChangeNameScreen(parent, device, "WLANBoxDeviceList/DeviceInformation/ChangeName");
  }

  public void showDeviceInfo(FragmentManager parent, TopologyNodeItem device) {
    deviceInfoPresenter.showDeviceDetails(parent, device);
  }

  public void showSettings(FragmentManager parent, TopologyNodeItem device) {
    // Settings go to DeviceUnpairPresenter's offline-device screen, passing the same manager and
    // device.
    settingsPresenter.showOfflineDevice(parent, device);
  }

  public void showDetailsHolder(FragmentManager parent, TopologyNodeItem device) {
    // The new holder fragment is built from the device, so it carries that device itself.
    DeviceDetailsHolderView deviceDetailsHolderView =
        DeviceDetailsHolderView.newInstance(device);
    // Added into the container with id R.id.parent using the IfAbsent variant; the final null is
    // passed through unchanged.
    getValue().addFragmentIfAbsent(
        deviceDetailsHolderView, parent, R.id.parent, null);
  }

  public void showStatistics(FragmentManager parent) {
    // Unlike the other routes, statistics takes no device, only the manager.
    statisticsPresenter.showPlacement(parent);
  }

  public void goBack(FragmentManager parent) {
    // This pops the given manager's back stack directly and bypasses the popper. In AndroidX,
    // popBackStack is asynchronous and takes effect when the manager runs its pending
    // transactions.
    parent.popBackStack();
  }
}
