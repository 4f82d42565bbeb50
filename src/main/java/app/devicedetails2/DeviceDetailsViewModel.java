/*
 * A ViewModel holding the device shown on the details screen and a selection flag, so both outlive
 * configuration changes of the owning screen.
 */
package app.devicedetails2;

import androidx.lifecycle.ViewModel;

import app.devicedetails.TopologyNodeItem;

public class DeviceDetailsViewModel extends ViewModel {

  public TopologyNodeItem device;
  /**
   * device stays null until setDevice is called; selected starts false. Both fields are public.
   */
  public boolean selected = false;

  public DeviceDetailsViewModel() { }

  public void setDevice(TopologyNodeItem device) {
    this.device = device;
  }

  public TopologyNodeItem getDevice() {
    return device;
  }

  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

}
