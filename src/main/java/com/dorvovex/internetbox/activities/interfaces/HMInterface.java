/*
 * Declares what shared screens must offer on top of DialogActivityInterface: resource strings,
 * loading and alert dialogs, list and progress notifications, full-screen and main-screen queries,
 * and the RemoteNAS application object.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.swisscomutils.interfaces.DialogActivityInterface;

public interface HMInterface extends DialogActivityInterface {
    public String getString(int resid);
    
    public void broadcastReceiverRegister();

    public boolean isFullScreen();

    public void showLoadingDialog();

    public void notifyListChanged();

    public void handleProgressComplete();

    public boolean isMain();

    public RemoteNAS getApp();

    public void showAlertDialog(Integer messageId);
}
