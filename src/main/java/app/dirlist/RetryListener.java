package app.dirlist;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListActivity;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListActivity_ViewBinding;

/**
 * Any click on the view goes straight to activity.retry(). The view binding is stored but not read
 * here.
 */
public class RetryListener extends b_2 {
    public final SimpleMediaListActivity_ViewBinding binding;
    public final SimpleMediaListActivity activity;

    public RetryListener(SimpleMediaListActivity_ViewBinding binding, SimpleMediaListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.retry();
    }
}
