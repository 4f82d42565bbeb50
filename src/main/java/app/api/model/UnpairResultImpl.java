/*
 * Implements UnpairResult as a JsonMap, adding no members of its own.
 */
package app.api.model;

public class UnpairResultImpl extends JsonMap implements UnpairResult {
}
