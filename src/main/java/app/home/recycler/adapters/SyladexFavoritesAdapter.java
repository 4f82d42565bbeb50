/*
 * Lists favorite devices. Each row holder is built with the shared image loader and layout
 * inflater, and binding hands the holder the device status at that position along with the
 * position itself.
 */
package app.home.recycler.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexFavorite;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;

import app.home.listitem.DeviceStatusHolder;

import java.util.List;

public class SyladexFavoritesAdapter extends RecyclerView.Adapter<VHSyladexFavorite> {
    public List<DeviceStatusHolder> favorites;
    /**
     * Taken from AppHolder once, when the adapter is constructed, and reused for every holder.
     */
    public LayoutInflater inflater = AppHolder.getLayoutInflater();

    public PicassoManager imageLoader;

    public SyladexFavoritesAdapter(List<DeviceStatusHolder> favorites, PicassoManager imageLoaderEither) {
        this.favorites = favorites;
        imageLoader = imageLoaderEither;
    }


    @Override
    public void onBindViewHolder(VHSyladexFavorite holder, int position) {
        holder.bindFavorite(favorites.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never asked for a position in it.
        return favorites == null ? 0 : favorites.size();
    }

    @Override
    public VHSyladexFavorite onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHSyladexFavorite(imageLoader, inflater, parent);
    }
}
