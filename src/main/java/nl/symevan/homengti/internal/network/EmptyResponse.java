/*
 * Wraps a reply whose only checked field is status, read as a boolean success flag.
 */
package nl.symevan.homengti.internal.network;

public class EmptyResponse extends HashMapResponse {
    public boolean isSuccess() {
        return getBoolean("status");
    }
}
