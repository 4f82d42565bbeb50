/*
 * RecyclerView adapter that shows parental-control devices as SimpleRowItemView navigation rows
 * and passes row clicks to a replaceable Consumer. New lists arrive through setItems, which diffs
 * them against the current list with DiffUtil so that only changed rows are rebound. A row is
 * matched by its title, and its contents by equals on the whole item.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.utils.Consumer;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

import java.util.ArrayList;
import java.util.List;

public class ParentalControlListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount is 0 before the first setItems. setItems replaces the
     * reference and does not copy the list.
     */
    private List<ParentalControlListViewItem> items = new ArrayList<>();
    /**
     * No-op default, so a click before setItemClickListener is called does nothing.
     */
    private Consumer<ParentalControlListViewItem> itemClickListener = ParentalControlListAdapter::onItemClickedDefault;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through
        // createItemViewHolder, whatever the viewType.
        bindItemViewHolder((ParentalControlListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ParentalControlListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        SimpleRowItemView rowItemView = new SimpleRowItemView(parent.getContext());

        // Rows take the full width and size their height to content. FILL_PARENT has the same
        // value as MATCH_PARENT.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowItemView.setLayoutParams(layoutParams);

        return new ParentalControlListViewHolder(rowItemView);
    }

    public void bindItemViewHolder(ParentalControlListViewHolder parentalControlListViewHolder, int position) {
        parentalControlListViewHolder.bind(items.get(position));
    }

    public void setItemClickListener(Consumer<ParentalControlListViewItem> itemClickListener) {
        // onRowClicked calls this without a null check, so pass a non-null consumer.
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<ParentalControlListViewItem> newItems) {
        // The diff must be computed against the old list before the field is replaced.
        // dispatchUpdatesTo then sends the inserts, removals, moves and changes to the
        // RecyclerView.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ParentalControlListDiffCallback(this.items, newItems));
        this.items = newItems;
        diffResult.dispatchUpdatesTo(this);
    }

    class ParentalControlListViewHolder extends RecyclerView.ViewHolder {
        private SimpleRowItemView rowView;

        ParentalControlListViewHolder(SimpleRowItemView rowView) {
            super(rowView);
            this.rowView = rowView;
        }

        void bind(ParentalControlListViewItem item) {
            rowView.setType(SimpleRowItemView.Type.NAVIGATION);

            rowView.setIcon(item.index);

            rowView.setLabelText(item.subtitle);
            rowView.setStateVisible(true);
            // The state text is one of two string resources, chosen by the enabled flag.
            rowView.setStateText(item.enabled ? 2131889141 : 2131889138);

            // A description shows only for an enabled item that has detail, as the detail, a space
            // and a string resource. Otherwise the description view is hidden.
            if (item.enabled && item.detail != null) {
                rowView.setDescriptionText(String.format("%s %s", item.detail, itemView.getContext().getString(2131887235)));
            } else {
                rowView.setDescriptionVisible(false);
            }

            // Each bind sets a new listener that captures the current item, so a recycled row
            // reports the item it was last bound to.
            rowView.setOnClickListener(v -> onRowClicked(item, v));

            rowView.setSwitchVisible(false);
            rowView.setDividerVisible(false);
        }

        private void onRowClicked(ParentalControlListViewItem item, View v) {
            itemClickListener.accept(item);
        }
    }

    class ParentalControlListDiffCallback extends DiffUtil.Callback {
        private final List<ParentalControlListViewItem> oldItems;
        private final List<ParentalControlListViewItem> newItems;

        public ParentalControlListDiffCallback(List<ParentalControlListViewItem> oldItems, List<ParentalControlListViewItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ParentalControlListViewItem oldItem = oldItems.get(oldItemPosition);
            ParentalControlListViewItem newItem = newItems.get(newItemPosition);

            // Identity is the title alone, so a row keeps its place while other fields change.
            // areContentsTheSame then decides whether it is rebound.
            return isSameValue(oldItem.title, newItem.title);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ParentalControlListViewItem oldItem = oldItems.get(oldItemPosition);
            ParentalControlListViewItem newItem = newItems.get(newItemPosition);

            // Compares whole items through isSameValue, that is, a reference check followed by
            // equals.
            return isSameValue(oldItem, newItem);
        }

        private boolean isSameValue(Object o1, Object o2) {
            // Null-safe equality: two nulls are equal, and a null never equals a non-null.
            return o1 == o2 || (o1 != null && o1.equals(o2));
        }
    }

    /**
     * Default click handler that ignores the item.
     */
    private static void onItemClickedDefault(ParentalControlListViewItem item) {}
}
