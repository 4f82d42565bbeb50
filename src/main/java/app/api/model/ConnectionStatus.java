/*
 * Contract for objects that report whether a connection is active and whether that state is known.
 */
package app.api.model;

public interface ConnectionStatus {
    boolean isActive();
    boolean isKnown();
}
