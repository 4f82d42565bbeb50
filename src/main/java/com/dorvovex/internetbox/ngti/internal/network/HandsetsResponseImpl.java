/*
 * Turns the response's status list into handsets: each map entry is wrapped as a HashMapResponse,
 * parsed by parseHandset, and kept only when its endpoint is FXS or DECT and it is enabled.
 * Entries that are not maps are skipped, and a missing or non-list status gives an empty list.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandsetsResponseImpl extends HashMapResponse implements HandsetsResponse {
  @Override
  public List<NHHandset> getHandsets() {
    List<NHHandset> result = new ArrayList<>();
    Object statusJson = get("status");
    if (statusJson instanceof List) {
      for (Object entry : (List<?>) statusJson) {
        if (entry instanceof Map) {
          NHHandset handset = parseHandset(new HashMapResponse((Map<?, ?>) entry));
          // The filter uses the enable flag, not the parsed status, so an enabled handset whose
          // status is Disabled is still returned.
          if (handset.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeFXS
              || handset.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
            if (handset.isEnabled()) {
              result.add(handset);
            }
          }
        }
      }
    }

    return result;
  }

  /**
   * Missing fields read as "", which maps to the Unknown values. FXS and SIP need exact matches,
   * while any text containing DECT counts, such as "DECT1"; any other text stays Unknown.
   */
  private NHHandset parseHandset(HashMapResponse item) {
    String name = item.getStringValue("name");
    String endpoint = item.getStringValue("endpointType");
    NHHandsetEndpointType endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeUnknown;
    if (endpoint.isEmpty()) {
      endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeUnknown;
    } else if (endpoint.equals("FXS")) {
      endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeFXS;
    } else if (endpoint.contains("DECT")) {
      endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeDECT;
    } else if (endpoint.equals("SIP")) {
      endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeSIP;
    }

    // Only the exact text "Enabled" counts as enabled; "enabled" or "true" give false.
    String strEnable = item.getStringValue("enable");
    boolean enable = !strEnable.isEmpty() && strEnable.equals("Enabled");
    String strStatus = item.getStringValue("status");
    NHHandsetStatus status = NHHandsetStatus.NHHandsetStatusUnknown;
    if (strStatus.isEmpty()) {
      status = NHHandsetStatus.NHHandsetStatusUnknown;
    } else if (strStatus.equals("Up")) {
      status = NHHandsetStatus.NHHandsetStatusUp;
    } else if (strStatus.equals("Disabled")) {
      status = NHHandsetStatus.NHHandsetStatusDisabled;
    }

    String directoryNumber = item.getStringValue("directoryNumber");
    String outgoingTrunkLine = item.getStringValue("outgoingTrunkLine");
    String line = item.getStringValue("line");

    return new NHHandset(
        name,
        endpointType,
        enable,
        status,
        directoryNumber,
        outgoingTrunkLine,
        line);
  }
}
