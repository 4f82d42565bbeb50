/*
 * Row holder that inflates the line separator layout. Its empty bind means items bound to it set
 * no analytics info or test id.
 */
package app.camera.events;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;

import app.home.sections.ListItemContent;

public class LineSeparatorViewHolder extends ListItemViewHolder {
    public LineSeparatorViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_separator_line, inflater, parent);
    }

    @Override
    public void bind(ListItemContent item) {}
}
