/*
 * An empty class with no fields, methods or behaviour.
 */
package app.download;

public class EmptyMarker {
}
