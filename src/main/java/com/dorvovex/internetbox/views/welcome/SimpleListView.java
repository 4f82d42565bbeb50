/*
 * Vertical RecyclerView base that shows a fixed list of rows, each with an icon, a title and a
 * description. Each constructor calls setupList, which sets a vertical LinearLayoutManager and
 * wraps the getItems() result in an ItemAdapter. The adapter inflates simple_list_item rows, fills
 * them through ItemViewHolder, and lets callers drop rows with removeItem or removeLastItem.
 * getItems() runs inside the SimpleListView constructor, so a subclass's version runs before that
 * subclass's own fields are initialised.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;

import java.util.ArrayList;

public abstract class SimpleListView extends RecyclerView {

    // Inner ViewHolder class
    private class ItemViewHolder extends ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView description;

        /**
         * Constructor.
         * Creates View holder for view of specified layout
         *
         * @param v Layout
         */
        public ItemViewHolder(View v) {
            super(v);

            // The lookups run once per holder, so rebinding reuses these references; findViewById
            // gives null for any id that simple_list_item lacks.
            icon = v.findViewById(R.id.image);
            title = v.findViewById(R.id.title);
            description = v.findViewById(R.id.description);
        }
    }

    /**
     * Holds three resource ids, not values: a drawable, a title string and a description string
     * that may contain HTML.
     */
    public static class ListItem {
        public int iconRes;
        public int titleRes;
        public int descriptionRes;

        public ListItem(int iconRes, int titleRes, int descriptionRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
        }

        public static int getIconRes(ListItem item) {
            return item.iconRes;
        }

        public static int getTitleRes(ListItem item) {
            return item.titleRes;
        }

        public static int getDescriptionRes(ListItem item) {
            return item.descriptionRes;
        }
    }

    // Inner Adapter class
    public class ItemAdapter extends Adapter<ItemViewHolder> {
        /**
         * The constructor copies the given list into its own list, so removals here do not reach
         * the caller's list, and later changes to the caller's list do not reach the adapter.
         */
        public ArrayList<ListItem> items;

        public ItemAdapter(ArrayList<ListItem> items) {
            this.items = new ArrayList<>();
            // A null list gives an empty adapter rather than a NullPointerException.
            if (items != null) {
                this.items.addAll(items);
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row layout params from the
            // RecyclerView without adding it; RecyclerView attaches the row itself.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.simple_list_item, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            ListItem item = items.get(position);
            holder.icon.setImageResource(ListItem.getIconRes(item));
            holder.title.setText(ListItem.getTitleRes(item));
            // The description is parsed as HTML so that markup in the resource shows as styled
            // text; the title is set as plain text.
            holder.description.setText(Html.fromHtml(getContext().getString(ListItem.getDescriptionRes(item))));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Out-of-range indexes are ignored: with 6 items, removeItem(6) and removeItem(-1) change
         * nothing.
         */
        public void removeItem(int index) {
            final int size = items.size();

            // Check index in items range
            if ((index >= 0) && (index < size)) {

                // Remove item from items list
                items.remove(index);

                // Notify adapter, that item has been removed and opposite positions need update
                notifyItemRemoved(index);
            }
        }

        /**
         * On an empty list this calls removeItem(-1), which the range check turns into a no-op;
         * with 6 items it removes index 5.
         */
        public void removeLastItem() {
            removeItem(getItemCount() - 1);
        }
    }

    public SimpleListView(Context context) {
        super(context);
        setupList();
    }

    /**
     * Runs from the constructors, so getItems() is read once at construction and later changes to
     * its source are not picked up.
     */
    public final void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        // A false value here makes RecyclerView measure itself again when rows change, for example
        // after removeItem.
        setHasFixedSize(false);
        ItemAdapter adapter = new ItemAdapter(getItems());
        setAdapter(adapter);
    }

    public SimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupList();
    }

    public SimpleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupList();
    }

    public abstract ArrayList<ListItem> getItems();

}
