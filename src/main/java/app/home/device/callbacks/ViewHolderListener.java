/*
 * Callback that receives a RecyclerView view holder once it is ready.
 */
package app.home.device.callbacks;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener {

    void onViewHolderReady(RecyclerView.ViewHolder holder);

}
