/*
 * Declares the handset list a voice-service reply yields, plus the endpoint types and line
 * statuses each parsed handset carries.
 */
package nl.symevan.homengti.internal.network;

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
