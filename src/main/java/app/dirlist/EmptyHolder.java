/*
 * An empty class with no fields, methods or behaviour.
 */
package app.dirlist;

public class EmptyHolder {
}
