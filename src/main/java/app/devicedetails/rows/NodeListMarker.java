/*
 * Empty interface with no methods, so implementers take on no behaviour.
 */
package app.devicedetails.rows;

public interface NodeListMarker {}
