/*
 * Reports the DECT base as active when the top-level status is true or the string true.
 */
package nl.symevan.homengti.internal.network;

public class DectBaseStateResponseImpl extends HashMapResponse implements DectBaseStateResponse {

    @Override
    public boolean isActive() {
        return getBoolean("status");
    }
}
