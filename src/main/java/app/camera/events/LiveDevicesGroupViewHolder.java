/*
 * Row holder for a group of live devices. It only inflates its layout and keeps the base bind for
 * analytics and test ids.
 */
package app.camera.events;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;

public class LiveDevicesGroupViewHolder extends ListItemViewHolder {
    public LiveDevicesGroupViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.rv_list_item_live_devices_group, inflater, parent);
    }
}
