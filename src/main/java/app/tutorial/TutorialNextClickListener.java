/*
 * Forwards a click on the tutorial's Next button to the activity's btnNextOnClick.
 * DebouncingOnClickListener from butterknife filters rapid repeat clicks before calling doClick.
 */
package app.tutorial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.dorvovex.internetbox.activities.tutorials.AbstractTutorialActivity;
import com.dorvovex.internetbox.activities.tutorials.AbstractTutorialActivity_ViewBinding;

public class TutorialNextClickListener extends DebouncingOnClickListener {
    public final AbstractTutorialActivity_ViewBinding binding;
    public final AbstractTutorialActivity activity;

    public TutorialNextClickListener(AbstractTutorialActivity_ViewBinding binding, AbstractTutorialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; only the stored activity is used.
     */
    @Override public void doClick(View p0) {
        activity.btnNextOnClick();
    }
}
