/*
 * Marker interface with no methods; implementers are identified by type only.
 */
package app.api.model;

public interface Flagged {
}
