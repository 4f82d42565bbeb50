/*
 * An empty class; the Wi-Fi QR code builders take it as an ignored constructor argument.
 */
package app.schedule;

public class CtorTagA {
}
