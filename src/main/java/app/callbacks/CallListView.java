/*
 * View that is given a list of calls to show, reports whether it is empty, and inherits
 * ConnectCallbacks.
 */
package app.callbacks;

import com.dorvovex.internetbox.model.Call;

import app.ui.callback.ConnectCallbacks;

import java.util.List;

public interface CallListView extends ConnectCallbacks {

  void showCalls(List<Call> calls);

  boolean isEmpty();
}
