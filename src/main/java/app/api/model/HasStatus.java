/*
 * Contract for responses that can report a boolean status.
 */
package app.api.model;

public interface HasStatus {
    boolean hasStatus();
}
