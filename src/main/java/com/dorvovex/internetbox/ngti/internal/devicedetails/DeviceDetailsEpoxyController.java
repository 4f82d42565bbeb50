/*
 * Turns one TopologyNodeItem into the rows of the device details list; as a TypedEpoxyController,
 * buildModels runs again whenever new data is set. buildModels walks the sections in order and
 * calls one private add method for each section. Every add method numbers its rows from the shared
 * modelId counter, which buildModels resets, so row ids follow the order in which rows are added.
 * The view model supplies the WLAN-box check and the client's gateway type, the context supplies
 * the label strings, and the listeners passed in are attached to the rows unchanged.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel;

import app.devicedetails.DeviceDetailsViewModel;
import app.devicedetails.TopologyNodeItem;
import app.devicedetails.rows.CableInfoEpoxyModel;
import app.devicedetails.rows.CurrentNodeEpoxyModel;
import app.devicedetails.rows.DeviceInfoEpoxyModel;
import app.devicedetails.rows.HeaderEpoxyModel;
import app.devicedetails.rows.LedBrightnessRow;
import app.devicedetails.rows.NameRow;
import app.devicedetails.rows.NoConnectedDevicesRow;
import app.devicedetails.rows.RootNodeRow;
import app.devicedetails.rows.SpacerRow;
import app.devicedetails.rows.UnpairRow;

/**
 * Builds the details list from one TopologyNodeItem. The section order is fixed:
 * configuration, info, connection, Ethernet neighbours, WLAN neighbours, then unpair.
 */
public class DeviceDetailsEpoxyController extends TypedEpoxyController<TopologyNodeItem> {

  private final Context context;
  private final DeviceDetailsViewModel deviceDetailsPresenter;
  private final View.OnClickListener onNodeClickListener;
  private final View.OnClickListener onUnpairClickListener;
  private final View.OnClickListener onNameClickListener;
  /**
   * Running row id, reset to 0 at the start of each build and pre-incremented for every row, so
   * the first row gets 1. Ids depend on position: when the brightness row is present, every later
   * row's id shifts up by one.
   */
  private int modelId;
  LedBrightnessModel.BrightnessListener ledSeekbarListener;

  /**
   * The name and unpair listeners come third and fourth here, the reverse of the field order. All
   * three click listeners share one type, so the compiler won't catch a swapped argument.
   */
  DeviceDetailsEpoxyController(Context context, DeviceDetailsViewModel deviceDetailsPresenter,
      View.OnClickListener onNodeClickListener, View.OnClickListener onNameClickListener,
      View.OnClickListener onUnpairClickListener,
      LedBrightnessModel.BrightnessListener ledSeekbarListener) {
    this.context = context;
    this.deviceDetailsPresenter = deviceDetailsPresenter;
    this.onNodeClickListener = onNodeClickListener;
    this.onNameClickListener = onNameClickListener;
    this.onUnpairClickListener = onUnpairClickListener;
    this.ledSeekbarListener = ledSeekbarListener;
  }

  @Override
  protected void buildModels(TopologyNodeItem data) {
    // The reset comes before the null check, so every build starts numbering again from 1; a null
    // item yields an empty list.
    modelId = 0;
    if (data == null) {
      return;
    }

    addHeader(R.string.device_details_config_header);
    addName(data);
    // The brightness row appears only for a WLAN box, and not when the node's LED brightness is
    // Integer.MAX_VALUE. That value is also the one handed to the brightness row.
    if (deviceDetailsPresenter.isWlanBox() && data.node.getPriority() != Integer.MAX_VALUE) {
      addLedBrightness(data);
    }
    addHeader(R.string.device_details_info_header);
    addDeviceInfo(data);
    addHeader(R.string.device_details_connection_header);
    addConnection(data);
    addHeader(R.string.device_details_via_eth_header);
    addConnectedVia(data.getEthernetChildren());
    addHeader(R.string.device_details_via_wlan_header);
    addConnectedVia(data.getWlanChildren());
    addUnpair();
  }

  private void addUnpair() {
    new UnpairRow()
        .id(++modelId)
        .clickListener(onUnpairClickListener)
        .addTo(this);
  }

  /**
   * Adds a single placeholder row when the list is empty, and otherwise one row per neighbour in
   * list order; three Ethernet children give three rows with consecutive ids.
   */
  private void addConnectedVia(ArrayList<TopologyNodeItem> neighbors) {
    if (neighbors.isEmpty()) {
      new NoConnectedDevicesRow()
          .id(++modelId)
          .addTo(this);
    } else {
      for (int i = 0; i < neighbors.size(); i++) {
        TopologyNodeItem currentNode = neighbors.get(i);
        new CableInfoEpoxyModel().id(++modelId)
            .a(currentNode)
            .a(context)
            .a(deviceDetailsPresenter)
            .addTo(this);
      }
    }
  }

  /**
   * Adds five label and value rows: IPv4, IPv6, MAC, the parent's name, and the link row. The link
   * row gets the Ethernet label only for the Ethernet link type; every other link type gets the
   * WLAN label, and its value is the band description.
   */
  private void addDeviceInfo(TopologyNodeItem data) {
    new DeviceInfoEpoxyModel()
        .id(++modelId)
        .b(context.getResources().getString(R.string.full_details_list_information_label_ip_address))
        .a(data.node.getIpv4Address())
        .addTo(this);
    new DeviceInfoEpoxyModel()
        .id(++modelId)
        .b(context.getResources().getString(R.string.full_details_list_information_label_ipv6))
        .a(data.node.getIpv6Address())
        .addTo(this);
    new DeviceInfoEpoxyModel()
        .id(++modelId)
        .b(context.getResources().getString(R.string.full_details_list_information_label_mac_address))
        .a(data.node.getMacAddress())
        .addTo(this);
    new DeviceInfoEpoxyModel()
        .id(++modelId)
        .b(context.getResources().getString(R.string.full_details_list_information_label_connected_to))
        .a(data.node.getParentName())
        .addTo(this);
    new DeviceInfoEpoxyModel()
        .id(++modelId)
        .b(data.getLinkType() == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
            context.getResources().getString(R.string.full_details_list_information_label_ethernet) :
            context.getResources().getString(R.string.full_details_list_information_label_wlan))
        .a(data.getBandDescription(context.getResources()))
        .addTo(this);
  }

  /**
   * Adds the chain of children first, then the node itself, then a spacer. The first child becomes
   * a RootNodeRow with no click listener, while later children and the node get clickable rows.
   * Children [A, B] give RootNodeRow(A), rows for B and the node, and the spacer, which is four
   * ids. With no children, only the node row and the spacer are added.
   */
  private void addConnection(TopologyNodeItem data) {
    ArrayList<TopologyNodeItem> nodes = data.getChildren();
    for (int i = 0; i < nodes.size(); i++) {
      TopologyNodeItem currentNode = nodes.get(i);
      if (i == 0) {
        new RootNodeRow()
            .id(++modelId)
            .setNode(currentNode)
            .setSubTitle(getSubtitleResourceId(currentNode))
            .addTo(this);
      } else {
        new CurrentNodeEpoxyModel()
            .id(++modelId)
            .a(currentNode)
            .a(getSubtitleResourceId(currentNode))
            .a(onNodeClickListener)
            .addTo(this);
      }
    }
    new CurrentNodeEpoxyModel()
        .id(++modelId)
        .a(data)
        .a(getSubtitleResourceId(data))
        .a(onNodeClickListener)
        .addTo(this);
    new SpacerRow()
        .id(++modelId)
        .addTo(this);
  }

  private void addName(TopologyNodeItem data) {
    new NameRow()
        .id(++modelId)
        .setName(data.getName())
        .setOnNameClickListener(onNameClickListener)
        .addTo(this);
  }

  private void addLedBrightness(TopologyNodeItem data) {
    new LedBrightnessRow()
        .id(++modelId)
        .setBrightness(data.node.getPriority())
        .setSeekbarListener(ledSeekbarListener)
        .addTo(this);
  }

  private void addHeader(int title) {
    new HeaderEpoxyModel()
        .id(++modelId)
        .a(title)
        .addTo(this);
  }

  /**
   * For an Internet Box the subtitle ignores the node and follows the client's gateway type. A
   * gateway type missing from the switch falls through to the final return, as does any device
   * type other than the three checked, so both get internetBox2.
   */
  private int getSubtitleResourceId(TopologyNodeItem topologyNodeViewItem) {
    if (topologyNodeViewItem.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
      return R.string.wlan_test_wlan_box;
    } else if (topologyNodeViewItem.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
      // This only reads the client's current gateway type.
      switch (deviceDetailsPresenter.getClient().getGatewayType()) {
        case NHGatewayTypeInternetBox2:
          return R.string.internetBox2;
        case NHGatewayTypeInternetBoxPlus:
          return R.string.internetBoxPlus;
        case NHGatewayTypeInternetBoxLight:
          return R.string.internetBoxLight;
        case NHGatewayTypeInternetBoxStandard:
          return R.string.internetBoxStandard;
      }
    } else if (topologyNodeViewItem.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
      return R.string.internetBooster;
    }
    return R.string.internetBox2;
  }
}
