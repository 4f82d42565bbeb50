/*
 * A subclass of EmptyParamsRequest that declares no members of its own.
 */
package app.api.model;

public class TopologyEntry extends EmptyParamsRequest {
}
