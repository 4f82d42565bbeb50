/*
 * Builds one Epoxy row that describes a node's connection: a title, a two- or four-line detail
 * text and a tinted device icon. The generated subclass sets currentNode, context and
 * deviceDetailsPresenter, and bind hands them to the holder, whose views ButterKnife filled when
 * the holder's view was bound. The context is needed for the string, color and icon lookups, so
 * all three fields must be set before the row is bound.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsPresenter;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.util.TextUtils;

public abstract class CableInfoModel extends EpoxyModelWithHolder<CableInfoModel.CableInfoHolder> {

    /**
     * The node shown in the row; bind dereferences it, so a null value fails at bind time.
     */
    TopologyNodeViewItem currentNode;

    Context context;

    /**
     * Picks the drawable resource for the node's icon.
     */
    DeviceDetailsPresenter deviceDetailsPresenter;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_conn_info;
    }

    @Override
    public void bind(final CableInfoHolder holder) {
        holder.bindNode(currentNode, false, context);
        holder.setDeviceImage(deviceDetailsPresenter.getDeviceIconType(context, currentNode));
        // Online nodes get the active color and all others the inactive one; SRC_IN paints that
        // color wherever the icon is opaque and keeps its shape.
        holder.tintDeviceImage(currentNode.isOnline() ? R.color.colorDeviceIconActive : R.color.colorDeviceIconInactive, context);
    }

    static class CableInfoHolder extends BaseEpoxyHolder {

        @BindView(R.id.device_details_conn_info_title) TextView title;
        @BindView(R.id.device_details_conn_info_subtitle) TextView subTitle;
        @BindView(R.id.device_details_conn_info_separator) View separator;
        @BindView(R.id.device_details_conn_info_image) ImageView deviceImageView;

        private void setTitle(final String text) {
            title.setText(text);
        }

        private void setSubTitle(final String text) {
            subTitle.setText(text);
        }

        /**
         * bind passes viaNodes as false, so rows bound through it get only the two-line text.
         */
        void bindNode(final TopologyNodeViewItem node, final boolean viaNodes,
                      final Context context) {
            setTitle(node.getName());
            setSubTitle(buildDetailsText(node, viaNodes, context));
        }

        void setDeviceImage(@DrawableRes final int imageRes) {
            deviceImageView.setImageResource(imageRes);
        }

        void tintDeviceImage(@ColorRes final int colorRes, final Context context) {
            deviceImageView.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
        }

        /**
         * Example: a WLAN node with viaNodes true gives the via-parent string and the WLAN label
         * on the first line, then "IP" followed by getFirmwareVersion and "MAC" followed by
         * getProductName, each falling back to the none string when empty. With no recognised link
         * type, the first line is dropped.
         */
        @NonNull
        private String buildDetailsText(final TopologyNodeViewItem node, boolean viaNodes,
                                        final Context context) {
            final String connectionType = getConnectionTypeText(node, context);
            final String ipAddressText = getValueOrNone(node.getFirmwareVersion(), context);
            final String macAddressText = getValueOrNone(node.getProductName(), context);

            if (!TextUtils.isEmpty(connectionType) && viaNodes) {
                return String.format("%s %s\nIP %s\nMAC %s",
                                     context.getString(R.string.device_list_via_parent),
                                     connectionType,
                                     ipAddressText,
                                     macAddressText);
            } else {
                return String.format("IP %s\nMAC %s", ipAddressText, macAddressText);
            }
        }

        /**
         * Returns null for any link type other than WLAN or Ethernet; buildDetailsText relies on
         * TextUtils.isEmpty to skip the connection line in that case.
         */
        @Nullable
        private String getConnectionTypeText(final TopologyNodeViewItem node,
                                             final Context context) {
            final TopologyNodeViewItem.TopologyNodeLinkType linkType = node.getLinkType();
            if (linkType == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                return context.getString(R.string.connection_type_wlan);
            } else if (linkType == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                return context.getString(R.string.connection_type_eth);
            }

            return null;
        }

        /**
         * Empty values show the localized none string instead of a blank.
         */
        private String getValueOrNone(final String value, final Context context) {
            return TextUtils.isEmpty(value) ? context.getString(R.string.none) : value;
        }
    }
}
