/*
 * Row holder that only inflates the empty separator layout. Overriding bind with an empty body
 * means no analytics info or dev-mode test id is taken from items.
 */
package app.camera.events;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;

import app.home.sections.ListItemContent;

public class EmptySeparatorViewHolder extends ListItemViewHolder {
    public EmptySeparatorViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
        super(R.layout.list_separator_empty, inflater, parent);
    }

    @Override
    public void bind(ListItemContent item) {}
}
