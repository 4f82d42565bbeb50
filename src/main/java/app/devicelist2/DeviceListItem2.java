/*
 * Wraps one DeviceEntry with a label and builds display strings from it, and update() can refill
 * an existing item in place rather than replace it.
 */
package app.devicelist2;

import android.content.res.Resources;

import com.dorvovex.internetbox.R;

import app.api.model.DeviceEntry;
import app.api.model.HandsetSource;

import java.io.Serializable;

public class DeviceListItem2 implements Serializable {

  public DeviceEntry device;

  public String label;

  public DeviceListItem2(DeviceEntry entry, String directoryNumber) {
    device = entry;
    label = directoryNumber;
  }

  public void update(DeviceEntry device, String label) {
    this.device = device;
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public String getSubtitle() {
    // A null address shows as a dash.
    return device.getAddress() == null ? "-" : device.getAddress();
  }

  public String getKey() {
    return device.getVersion();
  }

  public String getDisplayName(Resources resources) {
    if (device.getType() == HandsetSource.HandsetEndpointType.NHHandsetEndpointTypeFXS) {
      // For an FXS endpoint named like "FXS2", stripping "FXS" leaves "2", which parses to port 2
      // and fills the telephone-port string; if the rest is not an integer, port stays at -1 and
      // the raw name is returned.
      String portText = device.getName().replace("FXS", "");
      int port = -1;
      try {
        port = Integer.parseInt(portText);
      } catch (NumberFormatException ex) {
        // Deliberately empty
      }
      if (port != -1) {
        return String.format(resources.getString(R.string.deviceListTelephonePortName), port);
      }
    }
    return device.getName();
  }

  public HandsetSource.HandsetEndpointType getDeviceType() {
    return device.getType();
  }
}
