/*
 * Implements PlainResult as a JsonMap, adding no members of its own.
 */
package app.api.model;

public class PlainResultImpl extends JsonMap implements PlainResult {
}
