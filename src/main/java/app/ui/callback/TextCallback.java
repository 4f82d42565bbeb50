/*
 * Single-method callback that receives entered text, usable as a lambda.
 */
package app.ui.callback;

public interface TextCallback {
    void onTextEntered(String value);
}
