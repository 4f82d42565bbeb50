/*
 * Concrete class Gson builds for a Payload, inheriting its contents handling from JsonMap.
 */
package app.api.model;

public class PayloadImpl extends JsonMap implements Payload {}
