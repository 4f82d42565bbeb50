/*
 * Declares the endpoint type and status enums that HandsetReader fills in, plus the getHandsets
 * contract returning DeviceEntry items.
 */
package app.api.model;

import java.util.List;

public interface HandsetSource {
    enum HandsetEndpointType {
        NHHandsetEndpointTypeUnknown,
        NHHandsetEndpointTypeFXS,
        NHHandsetEndpointTypeDECT,
        NHHandsetEndpointTypeSIP
    }


    enum HandsetStatus {
        NHHandsetStatusUnknown,
        NHHandsetStatusUp,
        NHHandsetStatusDisabled
    }

    List<DeviceEntry> getHandsets();
}
