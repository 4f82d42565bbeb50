/*
 * Marker type with no methods, implemented by both rendering strategies.
 */
package nl.symevan.homengti.internal.render;

public interface Render {
}
