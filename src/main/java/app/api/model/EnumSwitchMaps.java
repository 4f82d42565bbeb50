/*
 * An empty public class with no fields, methods or behaviour of its own.
 */
package app.api.model;

public class EnumSwitchMaps {
}
