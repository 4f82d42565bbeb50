/*
 * Names two kinds of details, LAN and GUEST, with no values attached.
 */
package com.dorvovex.internetbox.http.requests;

public enum DetailsType {
    LAN, GUEST
}
