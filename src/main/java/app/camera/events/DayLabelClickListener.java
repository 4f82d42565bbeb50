/*
 * Debounced click listener that sends a tap on a camera-event day label to that label holder's
 * select-all handler, and keeps the holder and its generated view binding as final fields.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEventDayLabel;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraEventDayLabel_ViewBinding;

public class DayLabelClickListener extends DebouncingOnClickListener {

    final public VHCameraEventDayLabel            label;
    final public VHCameraEventDayLabel_ViewBinding binding;

    public DayLabelClickListener( VHCameraEventDayLabel_ViewBinding binding, VHCameraEventDayLabel label) {
        this.binding = binding;
        this.label   = label;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for clicks that are not filtered out as
        // rapid repeats, so one tap triggers one select-all.
        label.onSelectAllClicked();
    }
}
