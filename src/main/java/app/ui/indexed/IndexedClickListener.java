/*
 * Click listener that holds a fixed position; each click forwards that position and the clicked
 * view to one shared handler, so list rows need no handler class of their own.
 */
package app.ui.indexed;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final int position;
    public final IndexedClickHandler handler;

    public IndexedClickListener(IndexedClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position, view);
    }

    public interface IndexedClickHandler {
        void onItemClick(int position, View view);
    }
}
