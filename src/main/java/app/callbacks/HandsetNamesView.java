/*
 * Adds a list of handset name strings on top of HandsetListView's callbacks.
 */
package app.callbacks;

import java.util.List;

public interface HandsetNamesView extends HandsetListView {

  void showHandsetNames(List<String> handsetNames);

}
