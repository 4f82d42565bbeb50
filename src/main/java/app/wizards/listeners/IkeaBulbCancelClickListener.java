package app.wizards.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity_ViewBinding;

public class IkeaBulbCancelClickListener extends b_2
{
    public final IkeaBulbAddActivity_ViewBinding viewBinding;
    public final IkeaBulbAddActivity activity;

    public IkeaBulbCancelClickListener(IkeaBulbAddActivity_ViewBinding viewBinding, IkeaBulbAddActivity activity)
    {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    /**
     * The view argument is ignored; each call to a runs cancelButtonClicked on the one bulb-add
     * activity given at construction.
     */
    @Override
    public void a(View view)
    {
        activity.cancelButtonClicked();
    }
}
