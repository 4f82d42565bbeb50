/*
 * Sends a debounced press on a live-tab view straight to the holder's onClick with the same view.
 * The ButterKnife base class only calls doClick when no other debounced click is pending its
 * reset.
 */
package app.viewholder.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.viewholders.DordatixLiveTabViewHolder;
import com.dorvovex.internetbox.views.viewholders.DordatixLiveTabViewHolder_ViewBinding;

public class DordatixLiveTabPressHandler extends DebouncingOnClickListener {
    public final DordatixLiveTabViewHolder_ViewBinding binding;
    public final DordatixLiveTabViewHolder holder;

    public DordatixLiveTabPressHandler(DordatixLiveTabViewHolder_ViewBinding binding, DordatixLiveTabViewHolder _tab) {
        this.binding = binding;
        this.holder = _tab;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
