/*
 * Declares an empty public class with no fields or methods.
 */
package voip.call;

public class NullMarker {
}
