/*
 * A JSON map tagged with the Flagged marker; it adds no behavior of its own.
 */
package app.api.model;

public class WifiMarkedResponse extends JsonMap implements Flagged {
}
