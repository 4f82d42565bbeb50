package core.app.main.ui.list.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAppRating;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAppRating_ViewBinding;

/**
 * The click listener the app-rating row's binding sets on its cancel button: the click goes to the
 * holder's onCancelButtonClick. The clicked view is not used.
 */
public class CancelClickListener extends DebouncingOnClickListener {

    public final VHAppRating_ViewBinding binding;
    public final VHAppRating target;

    public CancelClickListener(VHAppRating_ViewBinding binding, VHAppRating target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onCancelButtonClick();
    }
}
