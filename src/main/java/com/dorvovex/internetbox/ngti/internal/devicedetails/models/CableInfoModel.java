/*
 * Fills a connection info row for one topology node. bind writes the node name as title and an
 * address text as subtitle, sets a device icon chosen by the formatter, and applies a tint that
 * depends on whether the node is active. The holder's helpers turn the node into display strings.
 * Empty values fall back to the none string, and link types other than WLAN and Ethernet get no
 * label. The context, node and formatter fields must be set before bind runs, because bind reads
 * each of them without checks.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.DeviceDetailsViewModel;
import app.devicedetails.TopologyNodeItem;
import app.devicedetails.rows.ButterKnifeEpoxyModel;
import app.ui.text.StringUtils2;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class CableInfoModel extends EpoxyModelWithHolder<CableInfoModel.CableInfoHolder> {
    public Context context;

    public TopologyNodeItem node;

    public DeviceDetailsViewModel formatter;

    @Override
    public void bind(CableInfoModel.CableInfoHolder holder) {
        //show device MAC and IP
        holder.bindNode(node, false, context);

        //device icon for the node
        holder.setDeviceImageResource(formatter.getIconRes(context, node));

        // Picks the active or inactive color resource. setIconTint resolves it against the context
        // and applies it with SRC_IN, so the icon keeps its shape but takes that single color.
        holder.setIconTint(node.isActive() ?
                R.color.colorDeviceIconActive : R.color.colorDeviceIconInactive, context);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_device_details_conn_info;
    }

    public static class CableInfoHolder extends ButterKnifeEpoxyModel {
        public TextView title;
        public TextView subTitle;
        public View separator;
        public ImageView deviceImageView;

        public final void setSubTitle(String subTitleText) {
            subTitle.setText(subTitleText);
        }

        public final void setTitle(String titleText) {
            title.setText(titleText);
        }

        public void setDeviceImageResource(int idResource) {
            deviceImageView.setImageResource(idResource);
        }

        /**
         * The title comes straight from the node name, and the subtitle is built by
         * buildConnectionText with the same flag. CableInfoModel.bind passes false, so rows bound
         * through it get the two-line form without the connected-via line.
         */
        public void bindNode(TopologyNodeItem node, boolean isInMainAdapter,
                Context context) {
            setTitle(node.getName());
            setSubTitle(buildConnectionText(node, isInMainAdapter, context));
        }

        public void setIconTint(int colorResId, Context context) {
            deviceImageView.setColorFilter(
                    androidx.core.content.ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN);
        }

        public final String buildConnectionText(TopologyNodeItem node,
                boolean isInCableInfoAdapter, Context context) {
            String interfaceName = getLinkTypeLabel(node, context);
            String macAddress = textOrNone(node.getMacAddress(), context);
            String ipAddress = textOrNone(node.getDescription(), context);

            String connectionText;
            // The short two-line form is used when the link type gives no label or the flag is
            // false. Only a labelled link with the flag set gets an extra first line. For example,
            // a WLAN node yields the connected-via template and the WLAN label, followed by the
            // two address lines.
            if (StringUtils2.isNullOrEmpty(interfaceName) || !isInCableInfoAdapter) {
                connectionText = String.format("IP %s\nMAC %s", macAddress, ipAddress);
            } else {
                connectionText = String.format("%s %s\nIP %s\nMAC %s",
                        context.getString(R.string.wbTopologyNodeDetailsConnectedViaTemplate),
                        interfaceName, macAddress, ipAddress);
            }
            return connectionText;
        }

        public final String getLinkTypeLabel(TopologyNodeItem node, Context context) {
            TopologyNodeItem.LinkType linkType = node.getLinkType();
            String linkTypeText;

            if (linkType == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                linkTypeText = context.getString(R.string.txtLblHomeConnectionLinkTypeWLAN);
            } else if (linkType == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                linkTypeText = context.getString(R.string.txtLblHomeConnectionLinkTypeEthernet);
            } else {
                linkTypeText = null;
            }

            return linkTypeText;
        }

        /**
         * Null or empty input becomes the localized none string, so the formatted text never shows
         * "null" or a blank after its prefix.
         */
        public final String textOrNone(String str, Context context) {
            return StringUtils2.isNullOrEmpty(str) ? context.getString(R.string.txtNone) : str;
        }
    }
}
