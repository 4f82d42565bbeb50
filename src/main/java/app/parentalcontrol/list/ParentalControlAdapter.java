/*
 * Shows parental control rows in a RecyclerView, one SimpleRowItemView per row. setItems swaps in
 * a new list and lets DiffUtil work out inserts, removals, moves and changes, matching rows by key
 * and comparing their contents with ParentalControlRow.equals. Each bound row forwards its click
 * to the onItemClick consumer, which does nothing until setOnItemClick replaces it.
 */
package app.parentalcontrol.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DiffUtil;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

import app.ui.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;

public class ParentalControlAdapter extends RecyclerView.Adapter<ParentalControlAdapter.ItemViewHolder> {
    /**
     * Replaced as a whole by setItems. The list passed in is held as given, so changing it later
     * bypasses the diff and the adapter is not notified.
     */
    public List<ParentalControlRow> items = new ArrayList<>();

    /**
     * Read through its private getter when a click happens, so a consumer set after rows were
     * bound is still the one called.
     */
    @Getter(value = AccessLevel.PRIVATE)
    public ValueConsumer<ParentalControlRow> onItemClick = v -> {

    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SimpleRowItemView rowView = new SimpleRowItemView(viewGroup.getContext());
        // Each row spans the list width and is as tall as its content.
        rowView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        itemViewHolder.bind(items.get(position));
    }

    public void setOnItemClick(ValueConsumer<ParentalControlRow> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setItems(List<ParentalControlRow> newItems) {
        // The diff must be computed while items still holds the old list. Items must then be
        // updated before dispatch, so the adapter reports the new count when RecyclerView applies
        // the updates.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(items, newItems));
        this.items = newItems;
        diffResult.dispatchUpdatesTo(this);
    }

    class ItemDiffCallback extends DiffUtil.Callback {
        public final List<ParentalControlRow> oldItems;
        public final List<ParentalControlRow> newItems;

        public ItemDiffCallback(List<ParentalControlRow> oldItems, List<ParentalControlRow> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        /**
         * Size of the new list; getOldListSize() below gives the size of the old list.
         */
        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        /**
         * Contents are compared with ParentalControlRow.equals over all five fields, so any change
         * in icon, name, flag or time text causes a rebind.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final ParentalControlRow newItem = this.oldItems.get(oldItemPosition);
            final ParentalControlRow oldItem = this.newItems.get(newItemPosition);
            return isSameValue(newItem, oldItem);
        }

        /**
         * Rows with the same key count as the same item, so a changed name or state is shown as an
         * update in place rather than as a removal and an insert.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final ParentalControlRow newItem = this.oldItems.get(oldItemPosition);
            final ParentalControlRow oldItem = this.newItems.get(newItemPosition);
            return isSameValue(newItem.key, oldItem.key);
        }

        /**
         * Null-safe equality: two nulls match, and a null never matches a non-null value.
         */
        public final boolean isSameValue(Object a, Object b) {
            return a == b || a != null && a.equals(b);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleRowItemView rowView;

        public ItemViewHolder(SimpleRowItemView rowView) {
            super(rowView);
            this.rowView = rowView;
        }

        public void bind(final ParentalControlRow row) {
            rowView.setType(SimpleRowItemView.ItemType.NAVIGATION);
            rowView.setIcon(row.iconId);
            rowView.setLabelText(row.name);
            rowView.setStateVisible(true);

            rowView.setStateText(row.schedulerEnabled ? R.string.on : R.string.off);

            // The description shows the remaining time followed by the remaining-label string only
            // when the scheduler is on and a time text exists; otherwise it is hidden.
            if (row.schedulerEnabled && row.timeLeftText != null) {
                rowView.setDescriptionText(String.format("%s %s", row.timeLeftText, itemView.getContext().getString(R.string.ParentalControlRemaining)));
            } else {
                rowView.setDescriptionVisible(false);
            }

            // The listener is set again on every bind, so it always refers to the row now shown in
            // this reused view.
            rowView.setOnClickListener(view -> {
                getOnItemClick().accept(row);
            });

            rowView.setTopLineVisible(false);
            rowView.setBottomLineVisible(false);
        }
    }
}
