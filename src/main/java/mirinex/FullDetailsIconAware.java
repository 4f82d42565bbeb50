/*
 * Marker interface with no methods; the icon list model implements it.
 */
package mirinex;

public interface FullDetailsIconAware {
}
