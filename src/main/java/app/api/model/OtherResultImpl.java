/*
 * Implements OtherResult as a JsonMap, adding no members of its own.
 */
package app.api.model;

public class OtherResultImpl extends JsonMap implements OtherResult {
}
