/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package app.symevan.internal;

public class EmptyStub {
}
