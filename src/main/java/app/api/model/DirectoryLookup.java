/*
 * Contract for resolving an outgoing trunk line name to its directory number.
 */
package app.api.model;

public interface DirectoryLookup {
    String findDirectoryNumber(String outgoing);
}
