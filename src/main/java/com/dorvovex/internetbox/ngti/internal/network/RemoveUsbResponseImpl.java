/*
 * Adds nothing to HashMapResponse; exists to satisfy the RemoveUsbResponse type.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class RemoveUsbResponseImpl extends HashMapResponse implements RemoveUsbResponse {
}
