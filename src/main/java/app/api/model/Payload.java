/*
 * Interface type that ApiModule maps to PayloadImpl whenever Gson reads JSON into it.
 */
package app.api.model;

public interface Payload {}
