package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

/**
 * Base of the app's list adapters: a swipe adapter typed on its view holder. Subclasses supply
 * the swipe layout id, the view types and the binding.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerSwipeAdapter<VH> {
}
