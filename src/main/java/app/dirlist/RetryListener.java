/*
 * Turns a click on a bound view into a retry on SimpleMediaListActivity. The butterknife
 * debouncing base class drops rapid repeated clicks before doClick runs.
 */
package app.dirlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListActivity;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListActivity_ViewBinding;

public class RetryListener extends DebouncingOnClickListener {
    public final SimpleMediaListActivity_ViewBinding binding;
    public final SimpleMediaListActivity activity;

    public RetryListener(SimpleMediaListActivity_ViewBinding binding, SimpleMediaListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Each click that gets through delegates straight to retry.
        activity.retry();
    }
}
