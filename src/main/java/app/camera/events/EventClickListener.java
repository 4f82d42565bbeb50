/*
 * Debounced click listener that sends a tap on a camera event row to that row holder's event-click
 * handler, and keeps the holder and its view binding as final fields.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEvent_ViewBinding;

public class EventClickListener extends DebouncingOnClickListener {

    final public VHCameraEvent              event;
    final public VHCameraEvent_ViewBinding  binding;

    public EventClickListener( VHCameraEvent_ViewBinding binding, VHCameraEvent event) {
        this.binding = binding;
        this.event   = event;
    }

    @Override
    public void doClick(View view) {
        // Repeated taps inside the debounce window are dropped by the base class before reaching
        // this call.
        event.onEventClick();
    }
}
