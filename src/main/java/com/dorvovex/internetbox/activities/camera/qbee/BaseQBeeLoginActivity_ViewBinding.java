/*
 * Connects the message, title and progress views of a BaseQBeeLoginActivity from a root view and
 * clears them on unbind.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BaseQBeeLoginActivity_ViewBinding implements Unbinder {
    public BaseQBeeLoginActivity target;

    public BaseQBeeLoginActivity_ViewBinding(BaseQBeeLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of the wrong type. title uses a
        // plain findViewById and may be null, which is why showMessage checks it.
        target.authorization_message_tv = Utils.findRequiredViewAsType(source, R.id.login_message, "field 'authorization_message_tv'", TextView.class);
        target.title_tv = source.findViewById(R.id.title);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BaseQBeeLoginActivity target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.authorization_message_tv = null;
        target.title_tv = null;
        target.progressBar = null;
    }
}
