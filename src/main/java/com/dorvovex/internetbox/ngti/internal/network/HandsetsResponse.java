/*
 * Declares the handset list and the endpoint-type and status enums that each parsed handset is
 * classified into.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;

public interface HandsetsResponse {
  enum NHHandsetEndpointType {
    NHHandsetEndpointTypeUnknown,
    NHHandsetEndpointTypeFXS,
    NHHandsetEndpointTypeDECT,
    NHHandsetEndpointTypeSIP
  }

  enum NHHandsetStatus {
    NHHandsetStatusUnknown,
    NHHandsetStatusUp,
    NHHandsetStatusDisabled
  }

  List<NHHandset> getHandsets();
}
