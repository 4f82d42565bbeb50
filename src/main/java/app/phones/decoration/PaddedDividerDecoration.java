/*
 * Draws dividers over a RecyclerView backed by HomeListAdapter, and each list item decides whether
 * it gets a divider and how far that divider is indented. Both constructors pass the padding tag
 * resource to the parent class. getTag supplies each row's rule from the view tag stored under
 * divider_rule_tag.
 */
package app.phones.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;

import app.home.listitem.ListItem;
import app.home.recycler.adapters.HomeListAdapter;

public class PaddedDividerDecoration extends DividerItemDecoration {

    public PaddedDividerDecoration(Context context, int resId) {
        super(context, resId, R.string.list_row_with_divider_padding_tag);
    }

    public PaddedDividerDecoration(Context context, int resId, boolean ignoreMargins) {
        super(context, resId, ignoreMargins, R.string.list_row_with_divider_padding_tag);
    }

    @Override
    public String getTag(View view) {
        if (view == null) {
            return null;
        }
        String rule = (String) view.getTag(R.id.divider_rule_tag);
        return rule != null ? rule : null;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = getVisibleCount(parent);
        // This cast requires the RecyclerView's adapter to be a HomeListAdapter.
        HomeListAdapter adapter = (HomeListAdapter) parent.getAdapter();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            // Each child's adapter position is read from its position tag, and a child without
            // that tag is looked up as -1. If no item is found, the divider starts at the parent's
            // left padding.
            ListItem item = adapter.getItem(child.getTag(R.id.position_tag) == null ? -1 : (Integer) child.getTag(R.id.position_tag));
            int padding = left;
            if (item != null) {
                if (!item.isDividerPermitted())
                    continue;
                // An item's extra left padding shifts the divider start, so a padding of 16 plus
                // 24 starts it at 40. addTagSpacing chooses the offset only when that extra
                // padding is zero.
                padding = left + item.getDividerExtraLeftPadding();
                if (padding == left)
                    padding = addTagSpacing(padding, child, parent, i);
            }
            drawDivider(c, padding, right, child);
        }
    }


}
