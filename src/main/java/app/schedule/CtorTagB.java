/*
 * An empty marker class declaring no fields or methods.
 */
package app.schedule;

public class CtorTagB {
}
