/*
 * Empty interface that BriviVikSpacerModel2 implements as a type tag.
 */
package app.brivivik;

public interface BriviVikSpacerModelMarker {
}
