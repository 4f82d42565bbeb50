/*
 * A JSON map tagged with the Validated marker; it adds no behavior of its own.
 */
package app.api.model;

public class ValidatedResponse extends JsonMap implements Validated {
}
