/*
 * Response with no members of its own beyond HashMapResponse.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class SetWLANBoxBrightnessResponseImpl extends HashMapResponse implements SetWLANBoxBrightnessResponse {

}
