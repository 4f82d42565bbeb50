/*
 * Wires the retry button of a SimpleMediaListActivity layout to a RetryListener and undoes this in
 * unbind. The button is looked up in the given source view and may be absent. unbind can succeed
 * only once and throws IllegalStateException on a second call.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.view.View;

import butterknife.Unbinder;

import com.dorvovex.internetbox.R;

import app.dirlist.RetryListener;

public class SimpleMediaListActivity_ViewBinding implements Unbinder {
    public SimpleMediaListActivity target;
    public View retryButton;

    public SimpleMediaListActivity_ViewBinding(final SimpleMediaListActivity target, View source) {
        this.target = target;
        View view;
        view = source.findViewById(R.id.retryButton);
        if (view != null) {
            this.retryButton = view;
            // The listener gets both this binding and the target activity.
            view.setOnClickListener(new RetryListener(this, target));
        }

    }

    @Override
    public void unbind() {
        SimpleMediaListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind throw the exception above.
            this.target = null;
            if (this.retryButton != null) {
                this.retryButton.setOnClickListener(null);
                this.retryButton = null;
            }

        }
    }
}
