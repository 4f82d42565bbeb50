/*
 * Directory list used while moving entries. Entries flagged hidden-for-moving show an overlay and
 * a dimmed thumbnail, and cannot be selected.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.DirEntry;

import app.browse.FileBrowserFragment;

public class MovableDirListAdapter extends DirListAdapter {
	public MovableDirListAdapter(FileBrowserFragment fileBrowserFragment, Context context, boolean setAllButton) {
		super(fileBrowserFragment, context, setAllButton);
	}

	@Override
	public void bindExtra(DetailItemsAdapter.ViewHolder holder, DirEntry entry) {
        holder.overlay.setVisibility(entry.isHiddenForMoving() ? View.VISIBLE : View.INVISIBLE);
        // Alpha 60 of 255 dims the thumbnail. Setting 255 explicitly restores full opacity on
        // recycled rows.
        holder.thumbnail.setImageAlpha(entry.isHiddenForMoving() ? 60 : 255);
	}

	@Override
	public boolean isEnabled(int position) {
		// position indexes displayedItems, the list actually shown.
		return !displayedItems.get(position).isHiddenForMoving();
	}
}
