/*
 * Receives an event id and its bundle from the events bus.
 */
package events;

import android.os.Bundle;

public interface EventListener {


    public void onEvent(int event, Bundle bundle);

}
