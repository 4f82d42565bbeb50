/*
 * Adds the configuration part of the full details list to an Epoxy controller for one
 * FullDetailsItem. A topology node gets a status card when one applies, then, unless it is an
 * internet booster, a header, a name row and an icon row. An unsupported USB disk or SD card gets
 * a warning card. Every added model takes its id from a running index that addSections resets, so
 * a rebuild with the same item yields the same ids.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;

import java.util.List;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.devicedetails.models.MessageModel_;
import nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon.FullDetailsListIconInfoEpoxyModel_;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;

public class FullDetailsListConfigSection {

  private final FullDetailsListEpoxyController controller;
  private final Resources resources;
  private final List<DeviceIcon> icons;
  private final View.OnClickListener infoClickListener;
  private final View.OnClickListener iconClickListener;
  /**
   * Advanced once by each added model, giving ids configSection0, configSection1 and so on in the
   * order the models are added.
   */
  private int index = 0;

  FullDetailsListConfigSection(final FullDetailsListEpoxyController controller,
      final Resources resources, final List<DeviceIcon> icons,
      final View.OnClickListener infoClickListener,
      final View.OnClickListener iconClickListener) {
    this.controller = controller;
    this.resources = resources;
    this.icons = icons;
    this.infoClickListener = infoClickListener;
    this.iconClickListener = iconClickListener;
  }

  /**
   * Ids depend only on add order. For example, an offline booster produces a single card with the
   * id configSection0.
   */
  private String sectionId(int section) {
    return "configSection" + section;
  }

  void addSections(final FullDetailsItem item) {
    // Without this reset, ids would keep growing across rebuilds. Supported USB devices and the
    // other item kinds add nothing.
    index = 0; // reset index
    // Example: an online, paired, non-booster node with poor signal yields the weak card, the
    // header, the name row and, if an icon matches, the icon row. Their ids are configSection0 to
    // configSection3.
    if (item.getTopologyNode() != null) {
      addStatusCard(item.getTopologyNode());

      if (item.getTopologyNode().getDeviceType()
          != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
        addHeader(R.string.full_details_list_config_header);
        addInfo(item.getTopologyNode().getName());
        addIcon(item.getTopologyNode());
      }
    } else if (item.getUsbDevice() != null
        && !item.getUsbDevice().isSupported()) {
      // USB types other than disk and SD card match no case and add no card.
      switch (item.getUsbDevice().getType()) {
        case USB_DEVICE_TYPE_DISK:
          addCard(R.string.card_unsupported_usb_title, R.string.card_unsupported_usb_text,
              R.color.colorMango);
          break;
        case USB_DEVICE_TYPE_SD_CARD:
          addCard(R.string.card_unsupported_sd_title, R.string.card_unsupported_sd_text,
              R.color.colorMango);
          break;
      }
    }
  }

  /**
   * The checks are ordered. An offline node shows only the offline card even if it is also
   * unpaired or weak, and unpaired wins over poor signal. A healthy node gets no card.
   */
  private void addStatusCard(TopologyNodeViewItem item) {
    if (!item.isOnline()) {
      addCard(R.string.card_offline_title, R.string.card_offline_message, R.color.colorSubText);
    } else if (item.isUnpaired()) {
      addCard(R.string.card_unpaired_title, R.string.card_unpaired_message, R.color.colorMango);
    } else if (item.getSignalQuality()
        == TopologyNodeViewItem.TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR) {
      addCard(R.string.card_weak_title, R.string.card_weak_message, R.color.colorMango);
    }
  }

  private void addCard(int title, int message, int color) {
    new MessageModel_()
        .id(sectionId(index++))
        .setTitleRes(title).setMessageRes(message)
        .setColorRes(color)
        .addTo(controller);
  }

  private void addHeader(int header) {
    new FullDeviceListHeaderEpoxyModel_()
        .id(sectionId(index++))
        .setHeaderTitle(resources.getString(header))
        .addTo(controller);
  }

  private void addInfo(String info) {
    new FullDetailsListMoreEpoxyModel_()
        .id((CharSequence) sectionId(index++))
        .setDetailsTitle(resources.getString(R.string.full_details_list_information_label_name))
        .setDetailsText(info)
        .setClickListener(infoClickListener)
        .addTo(controller);
  }

  /**
   * The node's summary is compared with each icon name, and the first match wins. A null icon list
   * or no match skips the row and leaves the index unchanged. equals is called on the summary, so
   * it must not be null here.
   */
  private void addIcon(final TopologyNodeViewItem topologyNodeViewItem) {
    if (icons != null) {
      DeviceIcon matchingIcon = null;
      for (DeviceIcon icon : icons) {
        if (topologyNodeViewItem.getSummary().equals(icon.getName())) {
          matchingIcon = icon;
          break;
        }
      }
      if (matchingIcon != null) {
        new FullDetailsListIconInfoEpoxyModel_()
            .id(sectionId(index++))
            .setIconResourceId(matchingIcon.getIconResourceId())
            .setClickListener(iconClickListener)
            .addTo(controller);
      }
    }
  }

}
