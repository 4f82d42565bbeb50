/*
 * Click listener that runs the debug screen's log-clearing handler. The Butter Knife debouncing
 * base class decides when doClick runs, so taps in quick succession produce a single call to
 * handleClearDebugLog.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.DebugInfoActivity_ViewBinding;

/**
 * Clears the debug log
 */
public class ClearDebugLogClickListener extends DebouncingOnClickListener {

    public final DebugInfoActivity_ViewBinding binding;
    public final DebugInfoActivity debugActivity;

    public ClearDebugLogClickListener(DebugInfoActivity_ViewBinding binding, DebugInfoActivity debugActivity) {
        this.binding = binding;
        this.debugActivity = debugActivity;
    }

    @Override
    public void doClick(View p0) {
        debugActivity.handleClearDebugLog();
    }
}
