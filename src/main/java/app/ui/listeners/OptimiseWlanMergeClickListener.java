/*
 * Forwards a debounced click to the Optimise WLAN activity's merge handler; the
 * DebouncingOnClickListener base drops rapid repeat clicks, so one burst of taps triggers a single
 * merge request.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.OptimiseWLANActivity;
import com.dorvovex.internetbox.activities.OptimiseWLANActivity_ViewBinding;

public class OptimiseWlanMergeClickListener extends DebouncingOnClickListener {
    public final OptimiseWLANActivity_ViewBinding binding;
    public final OptimiseWLANActivity activity;

    public OptimiseWlanMergeClickListener(OptimiseWLANActivity_ViewBinding binding, OptimiseWLANActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onMergeClick();
    }
}
