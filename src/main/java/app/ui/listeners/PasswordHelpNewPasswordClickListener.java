/*
 * Forwards a debounced click to the password help activity's new-password handler; the
 * DebouncingOnClickListener base drops rapid repeat clicks, so doClick calls onNewPasswordClicked
 * once per burst.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.PasswordHelpActivity;
import com.dorvovex.internetbox.activities.PasswordHelpActivity_ViewBinding;

public class PasswordHelpNewPasswordClickListener extends DebouncingOnClickListener {
    public final PasswordHelpActivity_ViewBinding binding;
    public final PasswordHelpActivity activity;

    public PasswordHelpNewPasswordClickListener(PasswordHelpActivity_ViewBinding binding,
                                                PasswordHelpActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; the handler acts on the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onNewPasswordClicked();
    }
}
