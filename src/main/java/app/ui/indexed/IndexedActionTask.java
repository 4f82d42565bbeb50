/*
 * Dismiss callback tied to a fixed index: when dismissed, it passes that index to its handler, so
 * one handler can serve many list positions.
 */
package app.ui.indexed;

import app.ui.callback.OnDismissCallback;

public final class IndexedActionTask implements OnDismissCallback {

    public final int index;
    public final IndexedActionHandler handler;

    public IndexedActionTask(IndexedActionHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onDismiss() {
        handler.onIndexAction(index);
    }

    public interface IndexedActionHandler {
        void onIndexAction(int position);
    }
}
