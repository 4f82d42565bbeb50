/*
 * Debounced click handler for the bulb-add wizard's next button that hands each accepted click to
 * the activity's next-step handling, keeping the view binding alongside the activity.
 */
package app.wizards.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity_ViewBinding;

public class IkeaBulbNextClickListener extends DebouncingOnClickListener
{
    public final IkeaBulbAddActivity_ViewBinding viewBinding;
    public final IkeaBulbAddActivity activity;

    public IkeaBulbNextClickListener(IkeaBulbAddActivity_ViewBinding viewBinding, IkeaBulbAddActivity activity)
    {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // The debouncing base class calls doClick only for clicks it has not dropped as rapid
        // repeats, so a quick double tap advances the wizard once.
        activity.nextButtonClicked();
    }
}
