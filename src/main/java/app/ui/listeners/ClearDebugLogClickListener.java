package app.ui.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.DebugInfoActivity_ViewBinding;

/**
 * Clears the debug log
 */
public class ClearDebugLogClickListener extends b_2 {

    public final DebugInfoActivity_ViewBinding binding;
    public final DebugInfoActivity debugActivity;

    public ClearDebugLogClickListener(DebugInfoActivity_ViewBinding binding, DebugInfoActivity debugActivity) {
        this.binding = binding;
        this.debugActivity = debugActivity;
    }

    @Override
    public void a(View p0) {
        // The clicked view is ignored. All of the clear-log work is done in the activity.
        debugActivity.handleClearDebugLog();
    }
}
