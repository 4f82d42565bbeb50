/*
 * Empty type implemented by DetailsIconInfoModel, declaring no members.
 */
package app.details.icon;

public interface DetailsIconMarker {}
