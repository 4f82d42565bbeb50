package app.ui.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.activities.OptimiseWLANActivity;
import com.dorvovex.internetbox.activities.OptimiseWLANActivity_ViewBinding;

/**
 * Forwards any click to the WLAN screen's merge handler; which view was clicked does not matter.
 */
public class OptimiseWlanMergeClickListener extends b_2 {
    public final OptimiseWLANActivity_ViewBinding binding;
    public final OptimiseWLANActivity activity;

    public OptimiseWlanMergeClickListener(OptimiseWLANActivity_ViewBinding binding, OptimiseWLANActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onMergeClick();
    }
}
