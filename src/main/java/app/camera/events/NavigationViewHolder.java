/*
 * Subclass of VHListItemNavigation that passes the inflater and parent straight through and adds
 * no behaviour of its own.
 */
package app.camera.events;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemNavigation;

public class NavigationViewHolder extends VHListItemNavigation {
  public NavigationViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(inflater, parent);
  }
}
