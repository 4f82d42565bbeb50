/*
 * Names the four gateway models that NHVersionManager switches on to choose firmware minimums.
 */
package nl.symevan.homengti;

import androidx.annotation.Keep;

/**
 * Gateway type
 */
@Keep
public enum NHGatewayType {
    NHGatewayTypeInternetBox2,
    NHGatewayTypeInternetBoxPlus,
    NHGatewayTypeInternetBoxStandard,
    NHGatewayTypeInternetBoxLight
}
