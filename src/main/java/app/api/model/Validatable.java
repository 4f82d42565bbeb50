/*
 * Contract for objects that can answer whether they passed validation.
 */
package app.api.model;

public interface Validatable {
    boolean isValid();
}
