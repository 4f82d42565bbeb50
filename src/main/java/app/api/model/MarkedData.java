/*
 * Combines JSON map storage with the Marker interface and adds no members.
 */
package app.api.model;

public class MarkedData extends JsonMap implements Marker {}
