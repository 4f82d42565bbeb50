/*
 * Marker interface with no members, giving detail list models a shared type.
 */
package app.details.ui;

public interface DetailsItem {
}
