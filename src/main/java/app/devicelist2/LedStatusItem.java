/*
 * Holds the gateway node, a title and an LED status for one display row, plus a count that only
 * updateWithCount() or setCount() changes. getIcon() maps the status to a constant of the nested
 * LedIcon enum.
 */
package app.devicelist2;

import app.api.model.LedSource;
import app.api.model.TopologyNode;

import java.io.Serializable;

public class LedStatusItem implements Serializable {

  public TopologyNode node;
  public String label;
  public LedSource.LedStatus status;
  /**
   * Starts at 0 and keeps its value across calls to update().
   */
  public int count;

  public LedStatusItem(TopologyNode node, String title, LedSource.LedStatus status) {
    this.node = node;
    this.label = title;
    this.status = status;
  }

  public void updateWithCount(TopologyNode node, String title, LedSource.LedStatus status, int count) {
    update(node, title, status);
    this.count = count;
  }

  public void update(TopologyNode node, String title, LedSource.LedStatus status) {
    this.node = node;
    this.label = title;
    this.status = status;
  }

  public String getNodeName() {
    // Shows the node's IPv4 address, or an empty string when no node is set.
    return node != null ? node.getIpv4Address() : "";
  }

  public int getCount() {
    return count;
  }

  public LedIcon getIcon() {
    // Status must not be null, because a switch on a null enum throws NullPointerException; any
    // status not listed maps to the unsupported icon.
    switch (status) {
      case LED_STATUS_ON:
        return LedIcon.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON;
      case LED_STATUS_OFF:
        return LedIcon.INTERNET_BOX_VIEW_ITEM_LED_STATUS_OFF;
      case LED_STATUS_ERROR:
        return LedIcon.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ERROR;
      case LED_STATUS_UNSUPPORTED:
      default:
        return LedIcon.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED;
    }
  }

  public void setStatus(LedSource.LedStatus status) {
    this.status = status;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public String getLabel() {
    return label;
  }

  public enum LedIcon {
    INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON,
    INTERNET_BOX_VIEW_ITEM_LED_STATUS_OFF,
    INTERNET_BOX_VIEW_ITEM_LED_STATUS_ERROR,
    INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED
  }
}
