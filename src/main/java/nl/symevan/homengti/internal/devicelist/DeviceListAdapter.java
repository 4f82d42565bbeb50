/*
 * RecyclerView adapter that shows topology items with one row type. onCreateViewHolder inflates
 * row_device_list, and onBindViewHolder binds the item at that position. Binding also attaches a
 * click listener that hands the item to the DeviceSelectedListener. setItems swaps the backing
 * list without notifying the view, so the caller must call a notify method afterwards. A null list
 * counts as zero rows.
 */
package nl.symevan.homengti.internal.devicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

import timber.log.Timber;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, not copied, so changes to the caller's list show on the next
     * bind.
     */
    private List<TopologyNodeViewItem> items;

    private final DeviceSelectedListener listener;

    DeviceListAdapter(List<TopologyNodeViewItem> items, DeviceSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    void setItems(List<TopologyNodeViewItem> items) {
        this.items = items;
    }

    private void bindRow(DeviceListRowViewHolder holder, int position) {
        TopologyNodeViewItem item = items.get(position);
        holder.bind(item);
        // The listener is set again on every bind, so a reused row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
    }

    private void onItemClicked(TopologyNodeViewItem item, View view) {
        listener.onDeviceSelected(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_device_list, parent, false);
        return new DeviceListRowViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DeviceListRowViewHolder.
        bindRow((DeviceListRowViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class DeviceListRowViewHolder extends RecyclerView.ViewHolder {

        /**
         * Taken from the row view and used to resolve subtitle strings in bind.
         */
        private final Context context;

        @BindView(R.id.device_list_title) TextView titleTextView;
        @BindView(R.id.device_list_subtitle) TextView subTitleTextView;
        @BindView(R.id.device_list_icon) ImageView deviceListIcon;

        DeviceListRowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            context = itemView.getContext();
        }

        private void setTitle(String text) {
            titleTextView.setText(text);
        }

        private void setSubtitle(String text) {
            subTitleTextView.setText(text);
        }

        private void setIcon(int icon) {
            deviceListIcon.setImageResource(icon);
        }

        void bind(TopologyNodeViewItem item) {
            // The last entry is the node this device is connected to
            int children_size = item.getChildren().size();
            // The item needs at least one child: an empty list makes get(-1) throw
            // IndexOutOfBoundsException.
            TopologyNodeViewItem parent = item.getChildren().get(children_size - 1);
            setTitle(item.getName());
            if (item.isOnline()) {
                // For a parent named Box1, the subtitle is the device_list_to_parent text, a
                // space, then Box1.
                setSubtitle(context.getString(R.string.device_list_to_parent) + " " + parent.getName());
                // WLAN links map signal quality to one of four strength icons, and UNKNOWN shares
                // the weakest icon with POOR.
                if (item.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                    TopologyNodeViewItem.TopologyNodeSignalQualityType signalQuality = item.getSignalQuality();
                    // A null signal quality makes this switch throw NullPointerException.
                    switch (signalQuality) {
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT:
                            setIcon(R.drawable.ic_strenght_3);
                            break;
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD:
                            setIcon(R.drawable.ic_strenght_2);
                            break;
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD:
                            setIcon(R.drawable.ic_strenght_1);
                            break;
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN:
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR:
                            setIcon(R.drawable.ic_strenght_0);
                            break;
                        default:
                            // Any other value only logs and leaves the icon unchanged.
                            Timber.d("Unknown signal quality: %s", signalQuality);
                    }
                } else if (item.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                    setIcon(R.drawable.ic_ethernet_type);
                } else {
                    Timber.d("setTopologyNode: show wlanbox as fallback. InterfaceName empty?");
                    setIcon(R.drawable.ic_wlanbox_type);
                }
            } else {
                // Offline rows ignore link type and signal, and show the note icon.
                setSubtitle(context.getString(R.string.device_list_offline));
                setIcon(R.drawable.ic_note);
            }
        }
    }

    /**
     * Implemented by DeviceListView, which receives the tapped row's item.
     */
    interface DeviceSelectedListener {

        void onDeviceSelected(TopologyNodeViewItem item);
    }
}
