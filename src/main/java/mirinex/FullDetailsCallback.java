/*
 * Receives the selected DeviceIcon through onIconSelected.
 */
package mirinex;

import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;

public interface FullDetailsCallback {

    void onIconSelected(DeviceIcon icon);
}
