/*
 * Empty public class with no fields, methods or behavior.
 */
package app.api;

public class Placeholder {
}
