/*
 * Gates on VoipManager data: it records the handset's directory number and the handset-name list
 * in the manager, and once both have arrived it calls loadNumbers on the wrapped listener.
 * Connection failures go straight to onShowChanged.
 */
package app.ui.content;

import com.dorvovex.internetbox.model.Handset;

import app.callbacks.HandsetNamesView;

import java.util.List;

public class VoipDataListener implements HandsetNamesView {
  public final VoipManager.VoipStateListener listener;
  public final VoipManager manager;
  public boolean phoneNumbersLoaded;
  public boolean handsetLoaded;

  public VoipDataListener(VoipManager manager, VoipManager.VoipStateListener listener) {
    this.manager = manager;
    this.listener = listener;
    // what an earlier load left with the manager counts as loaded
    this.phoneNumbersLoaded = manager.phoneNumbers != null;
    this.handsetLoaded = manager.directoryNumber != null;
  }

  @Override
  public void onConnected() {}

  @Override
  public void onHandsetLoaded(Handset handset) {
    // A null handset still counts as loaded and leaves any earlier directory number in place.
    if (handset != null) {
      this.manager.directoryNumber = handset.getDirectoryNumber();
    }
    this.handsetLoaded = true;
    notifyIfReady();
  }

  @Override
  public void showHandsetNames(List<String> names) {
    this.manager.phoneNumbers = names;
    this.phoneNumbersLoaded = true;
    notifyIfReady();
  }

  /**
   * Once both flags are true, every later handset or name update calls loadNumbers again.
   */
  public final void notifyIfReady() {
    if (this.phoneNumbersLoaded && this.handsetLoaded) {
      this.listener.loadNumbers();
    }
  }

  @Override
  public void onConnectFailed(boolean shown) {
    this.listener.onShowChanged(shown);
  }
}
