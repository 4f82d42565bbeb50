/*
 * Feeds a RecyclerView with one row per TopologyNodeItem. onCreateViewHolder inflates
 * row_device_list into a DeviceListRowViewHolder, whose constructor binds its views through
 * ButterKnife. onBindViewHolder forwards to bindRow, which fills the row from the device at that
 * position and sends row clicks to the listener given at construction. setDevices only swaps the
 * list, so the caller must notify the adapter afterwards.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.devicedetails.TopologyNodeItem;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import java.util.List;

import timber.log.Timber;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TopologyNodeItem> devices;
    public final OnDeviceClickListener listener;

    public DeviceListAdapter(List<TopologyNodeItem> devices,
                             OnDeviceClickListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    public void setDevices(List<TopologyNodeItem> devices) {
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before devices are loaded.
        return devices != null ?
                devices.size() :
                0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only DeviceListRowViewHolder, whatever
        // the viewType.
        bindRow((DeviceListRowViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_device_list, parent, false);
        return new DeviceListRowViewHolder(rowView);
    }

    public final void bindRow(DeviceListRowViewHolder holder, int position) {
        TopologyNodeItem device = devices.get(position);

        holder.bind(device);

        // The lambda captures the device read at bind time, so a click reports the bound item even
        // after setDevices, until the row is rebound.
        holder.itemView.setOnClickListener(v -> {
            listener.onDeviceClick(device);
        });
    }

    // *****************************
    // View Holder
    // *****************************

    static class DeviceListRowViewHolder extends RecyclerView.ViewHolder {

        public final Context context;

        public TextView titleTextView;
        public TextView subTitleTextView;
        public ImageView deviceListIcon;

        public DeviceListRowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            context = itemView.getContext();
        }

        public final void setSubtitle(String subTitle) {
            subTitleTextView.setText(subTitle);
        }

        public final void setTitle(String title) {
            titleTextView.setText(title);
        }

        public final void setIcon(int drawableRes) {
            deviceListIcon.setImageResource(drawableRes);
        }

        public void bind(TopologyNodeItem topologyNode) {
            // The last child node is treated as the node this device connects to; the child list
            // must not be empty, or the index size - 1 is out of range.
            int size = topologyNode.getChildNodes().size();
            TopologyNodeItem connectedWlanTopologyNode = topologyNode.getChildNodes().get(size - 1);
            setTitle(topologyNode.getName());
            // Active devices show the connected-to text plus the last child's name and an icon
            // chosen by link type; inactive ones show the offline text and ic_note.
            if (topologyNode.isActive()) {
                setSubtitle(context.getString(R.string.wbTopologyNodeConnectedToTemplate) + " " + connectedWlanTopologyNode.getName());
                if (topologyNode.getLinkType() == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                    TopologyNodeItem.SignalQuality signalQuality = topologyNode.getSignalQuality();
                    // UNKNOWN and POOR share ic_strenght_0, and GOOD, VERY_GOOD and EXCELLENT map
                    // to 1, 2 and 3. Any other value only logs and leaves the icon the recycled
                    // row already had.
                    switch (signalQuality) {
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN:
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR:
                            setIcon(R.drawable.ic_strenght_0);
                            break;
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD:
                            setIcon(R.drawable.ic_strenght_1);
                            break;
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD:
                            setIcon(R.drawable.ic_strenght_2);
                            break;
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT:
                            setIcon(R.drawable.ic_strenght_3);
                            break;
                        default:
                            Timber.e("Unknown signal quality: %s", signalQuality);
                            break;
                    }
                } else if (topologyNode.getLinkType() == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                    setIcon(R.drawable.ic_ethernet_type);
                } else {
                    // Any link type other than WLAN or Ethernet falls back to the wlanbox icon.
                    Timber.v("setTopologyNode: show wlanbox as fallback. InterfaceName empty?");
                    setIcon(R.drawable.ic_wlanbox_type);
                }
            } else {
                setSubtitle(context.getString(R.string.wbTopologyNodeOffline));
                setIcon(R.drawable.ic_note);
            }
        }
    }

    interface OnDeviceClickListener {
        void onDeviceClick(TopologyNodeItem topologyNode);
    }
}
