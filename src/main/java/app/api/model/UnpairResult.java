/*
 * Marker result type for unpairWLANBox, with no members.
 */
package app.api.model;

public interface UnpairResult {
}
