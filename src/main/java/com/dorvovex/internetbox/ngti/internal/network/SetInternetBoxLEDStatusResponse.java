/*
 * Reply type exposing a single boolean status flag from the response.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface SetInternetBoxLEDStatusResponse {

    boolean isStatus();
}
