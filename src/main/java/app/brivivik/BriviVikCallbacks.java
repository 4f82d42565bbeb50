/*
 * Declares BriviVikCallbacks, an interface with no methods or constants.
 */
package app.brivivik;

public interface BriviVikCallbacks {

}
