/*
 * A JSON map tagged with the Markable marker; it adds no behavior of its own.
 */
package app.api.model;

public class MarkedResponse extends JsonMap implements Markable {
}
