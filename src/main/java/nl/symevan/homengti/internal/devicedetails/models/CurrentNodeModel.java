/*
 * Renders one child-node row: its name, a subtitle resource, a line style and a signal icon chosen
 * by link type and signal quality, and an optional clickable hint. The generated subclass fills
 * currentNode, subTitle and onNodeClickListener. bind copies the listener into the holder before
 * calling setNode, because setNode decides whether to attach it. The holder reuses the root-node
 * holder's title and subtitle handling and adds its own views.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

import timber.log.Timber;

public abstract class CurrentNodeModel extends EpoxyModelWithHolder<CurrentNodeModel.CurrentNodeHolder> {

    TopologyNodeViewItem currentNode;

    /**
     * A string resource id, passed straight to the holder's setSubTitle.
     */
    @StringRes int subTitle;

    View.OnClickListener onNodeClickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_child;
    }

    @Override
    public void bind(final CurrentNodeHolder holder) {
            // This must come before setNode, because setNode reads nodeClickListener; otherwise a
            // reused holder would attach the previous row's listener.
            holder.nodeClickListener = onNodeClickListener;
            holder.setNode(currentNode);
            holder.setSubTitle(subTitle);
    }

    static class CurrentNodeHolder extends RootNodeModel.RootNodeHolder {

        @BindView(R.id.device_details_connection_signal) FrameLayout connectionSignalLayout;
        @BindView(R.id.device_details_connection_signal_image) ImageView signalImageView;
        @BindView(R.id.device_details_line_image) ImageView lineImageView;

        @BindView(R.id.device_details_chevron) ImageView chevronImageView;
        @BindView(R.id.device_details_note) ImageView noteImageView;
        @BindView(R.id.device_details_node) View nodeMainView;

        /**
         * Set by the model before each setNode call.
         */
        View.OnClickListener nodeClickListener;

        @Override
        void setNode(TopologyNodeViewItem node) {
            setTitle(node.getName());
            setLinkType(node.getLinkType());
            setSignalQuality(node.getSignalQuality());

            // Only weak WLAN links show the hint and become clickable
            if ((node.getSignalQuality() == TopologyNodeViewItem.TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR ||
                    node.getSignalQuality() == TopologyNodeViewItem.TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD)
                    && node.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                // For example, a WLAN node with GOOD quality shows the chevron and note and gets
                // the listener, while EXCELLENT quality or an Ethernet link hides them.
                chevronImageView.setVisibility(View.VISIBLE);
                noteImageView.setVisibility(View.VISIBLE);
                nodeMainView.setOnClickListener(nodeClickListener);
            } else {
                chevronImageView.setVisibility(View.GONE);
                noteImageView.setVisibility(View.GONE);
                // A recycled view may still be clickable from an earlier node, and Android's
                // setOnClickListener leaves a view clickable even when given null, so clickability
                // is reset explicitly.
                nodeMainView.setOnClickListener(null);
                nodeMainView.setClickable(false);
            }
        }

        /**
         * WLAN shows the signal box with a dotted line and Ethernet hides it with a solid line;
         * any other link type hides the box but keeps the dotted line.
         */
        private void setLinkType(final TopologyNodeViewItem.TopologyNodeLinkType linkType) {
            if (linkType == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                connectionSignalLayout.setVisibility(View.VISIBLE);
                lineImageView.setImageResource(R.drawable.device_details_dot_line);
            } else if (linkType == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                connectionSignalLayout.setVisibility(View.GONE);
                lineImageView.setImageResource(R.drawable.device_details_line);
            } else {
                Timber.d("setLinkType: show wlanbox as fallback. InterfaceName empty?");
                connectionSignalLayout.setVisibility(View.GONE);
                lineImageView.setImageResource(R.drawable.device_details_dot_line);
            }
        }

        /**
         * UNKNOWN shares the zero-bar icon with POOR. A null quality makes the switch throw
         * NullPointerException, while any other constant only logs and leaves the previous icon,
         * which a recycled view may still show.
         */
        private void setSignalQuality(final TopologyNodeViewItem.TopologyNodeSignalQualityType signalQuality) {
            switch (signalQuality) {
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
                    Timber.d("Unknown signal quality: %s", signalQuality);
                    break;
            }
        }
    }
}
