/*
 * Receives a loaded handset, along with the connection callbacks it inherits from
 * ConnectCallbacks.
 */
package app.callbacks;

import com.dorvovex.internetbox.model.Handset;

import app.ui.callback.ConnectCallbacks;

public interface HandsetListView extends ConnectCallbacks {

  void onHandsetLoaded(Handset handset);
}
