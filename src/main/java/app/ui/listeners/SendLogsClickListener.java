/*
 * Click listener that runs the debug screen's handleSendLogs. The Butter Knife debouncing base
 * class calls doClick, so taps arriving in quick succession produce a single send request.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.DebugInfoActivity_ViewBinding;

/**
 * Sends the debug logs
 */
public class SendLogsClickListener extends DebouncingOnClickListener {
    public final DebugInfoActivity_ViewBinding binding;
    public final DebugInfoActivity debugActivity;


    public SendLogsClickListener(DebugInfoActivity_ViewBinding binding, DebugInfoActivity debugActivity) {
        this.binding = binding;
        this.debugActivity = debugActivity;
    }

    @Override
    public void doClick(View p0) {
        debugActivity.handleSendLogs();
    }
}
