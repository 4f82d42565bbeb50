/*
 * Debounced click listener that sends a tap on the share control of a camera detail event to that
 * holder's share handler, and keeps the holder and its view binding as final fields.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent_ViewBinding;

public class ShareClickListener extends DebouncingOnClickListener {

    final public VHCameraDetailEvent    event;
    final public VHCameraDetailEvent_ViewBinding binding;

    public ShareClickListener( VHCameraDetailEvent_ViewBinding binding, VHCameraDetailEvent holder) {
        this.binding = binding;
        this.event   = holder;
    }

    @Override
    public void doClick(View view) {
        // The base class's debounce keeps a quick double tap from starting the share flow twice.
        event.handleShareClicked();
    }
}
