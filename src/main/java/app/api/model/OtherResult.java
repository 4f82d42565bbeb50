/*
 * Marker interface with no members; OtherResultImpl implements it.
 */
package app.api.model;

public interface OtherResult {
}
