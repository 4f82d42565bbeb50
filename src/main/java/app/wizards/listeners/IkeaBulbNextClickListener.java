package app.wizards.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity_ViewBinding;

public class IkeaBulbNextClickListener extends b_2
{
    public final IkeaBulbAddActivity_ViewBinding viewBinding;
    public final IkeaBulbAddActivity activity;

    public IkeaBulbNextClickListener(IkeaBulbAddActivity_ViewBinding viewBinding, IkeaBulbAddActivity activity)
    {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    /**
     * Every call to a, with any view, advances the stored bulb-add activity; the binding kept in
     * viewBinding plays no part.
     */
    @Override
    public void a(View view)
    {
        activity.nextButtonClicked();
    }
}
