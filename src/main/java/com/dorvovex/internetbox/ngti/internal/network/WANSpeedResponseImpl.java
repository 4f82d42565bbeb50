/*
 * Holds a WAN speed response as the map data inherited from HashMapResponse.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class WANSpeedResponseImpl extends HashMapResponse implements WANSpeedResponse {

}
