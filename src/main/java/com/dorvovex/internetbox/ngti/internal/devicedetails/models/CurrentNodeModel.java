/*
 * Renders a child node row. bind hands the click listener to the holder, lets it draw the name,
 * link type and signal strength, then sets the subtitle from a resource id. The link type decides
 * whether the signal frame shows and whether the connector line is solid or dotted. A row only
 * becomes clickable, with chevron and note icons shown, when the node is on WLAN with poor or good
 * signal. Every other case hides both icons and detaches the listener.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvovex.internetbox.R;

import app.devicedetails.TopologyNodeItem;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import timber.log.Timber;

public abstract class CurrentNodeModel extends EpoxyModelWithHolder<CurrentNodeModel.CurrentNodeHolder> {
    public TopologyNodeItem node;

    public int subTitleResId;

    public View.OnClickListener clickListener;

    @Override
    public void bind(CurrentNodeModel.CurrentNodeHolder holder) {
        // This must come before bindNode, which reads holder.clickListener when deciding whether
        // to attach it. Reversing the order would attach the listener left by the previously bound
        // model.
        holder.clickListener = clickListener;
        holder.bindNode(node);
        holder.setSubTitleResource(subTitleResId);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_device_details_child;
    }

    public static class CurrentNodeHolder extends RootNodeModel.RootNodeHolder {
        public FrameLayout connectionSignalLayout;
        public ImageView signalImageView;
        public ImageView lineImageView;
        public ImageView chevronImageView;
        public ImageView noteImageView;
        public View nodeMainView;

        public View.OnClickListener clickListener;

        public final void setLinkType(TopologyNodeItem.LinkType linkType) {
            if (linkType == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                connectionSignalLayout.setVisibility(View.VISIBLE);

                lineImageView.setImageResource(R.drawable.device_details_dot_line);
            } else if (linkType == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                connectionSignalLayout.setVisibility(View.GONE);
                lineImageView.setImageResource(R.drawable.device_details_line);
            } else {
                // Any other link type, including null, is logged and drawn with the dotted line
                // and without the signal frame.
                Timber.v("setLinkType: show wlanbox as fallback. InterfaceName empty?");
                connectionSignalLayout.setVisibility(View.GONE);
                lineImageView.setImageResource(R.drawable.device_details_dot_line);
            }
        }

        public final void setSignalQuality(TopologyNodeItem.SignalQuality quality) {
            // Unknown and poor share the empty-bars icon, and the three better levels map to one,
            // two and three bars. A value outside these cases is only logged and leaves the
            // previous icon in place.
            switch (quality) {
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN:
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR:
                    signalImageView.setImageResource(R.drawable.ic_strenght_0);
                    break;
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD:
                    signalImageView.setImageResource(R.drawable.ic_strenght_1);
                    break;
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD:
                    signalImageView.setImageResource(R.drawable.ic_strenght_2);
                    break;
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT:
                    signalImageView.setImageResource(R.drawable.ic_strenght_3);
                    break;
                default:
                    Timber.e("Unknown signal quality: %s", quality);
            }
        }

        @Override
        public void bindNode(TopologyNodeItem node) {
            setTitle(node.getName());
            setLinkType(node.getLinkType());
            setSignalQuality(node.getSignalQuality());

            // Example: WLAN with GOOD signal shows the chevron and note and attaches the listener.
            // WLAN with EXCELLENT, or Ethernet with POOR, takes the else branch.
            if ((node.getSignalQuality() == TopologyNodeItem.SignalQuality.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR ||
                    node.getSignalQuality() == TopologyNodeItem.SignalQuality.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD) &&
                    node.getLinkType() == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                chevronImageView.setVisibility(View.VISIBLE);
                noteImageView.setVisibility(View.VISIBLE);
                nodeMainView.setOnClickListener(clickListener);
            } else {
                chevronImageView.setVisibility(View.GONE);
                noteImageView.setVisibility(View.GONE);
                nodeMainView.setOnClickListener(null);
                // Setting a listener marks the view clickable, and clearing it does not undo that.
                // Without this call, a recycled row would still react to touches.
                nodeMainView.setClickable(false);
            }
        }
    }
}
