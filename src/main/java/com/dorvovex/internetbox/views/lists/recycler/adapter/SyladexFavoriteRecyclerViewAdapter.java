/*
 * Binds a list of favourites to VHSyladexFavorite holders, passing each holder its item together
 * with its position. The list and PicassoManager come from the constructor, while the inflater is
 * fetched from AppHolder once during construction. A null list is allowed and shows zero rows.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemFavourite;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexFavorite;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;

import java.util.List;

/**
 * Shows Syladex favourites with a single view type. Every holder shares one inflater and one
 * PicassoManager.
 */
public class SyladexFavoriteRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Fetched once in the constructor instead of from each parent's context, so every holder is
     * inflated with the same inflater.
     */
    private LayoutInflater layoutInflater;

    /**
     * Kept by reference, not copied; may be null, which getItemCount reports as 0 rows.
     */
    private List<RVListItemFavourite> favourites;
    private PicassoManager picassoManager;

    public SyladexFavoriteRecyclerViewAdapter(List<RVListItemFavourite> favourites, PicassoManager picassoManager) {
        this.favourites = favourites;
        this.layoutInflater = AppHolder.getLayoutInflater();
        this.picassoManager = picassoManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFavoriteViewHolder(parent, viewType);
    }

    public VHSyladexFavorite createFavoriteViewHolder(ViewGroup parent, int viewType) {
        // Each holder is built directly with the constructor rather than a factory; viewType is
        // ignored because the adapter has one row type.
        return new VHSyladexFavorite(picassoManager, layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createFavoriteViewHolder only makes VHSyladexFavorite holders.
        bindFavoriteViewHolder((VHSyladexFavorite)viewHolder, i);
    }

    public void bindFavoriteViewHolder(VHSyladexFavorite viewHolder, int i) {
        viewHolder.bind(favourites.get(i), i);
    }

    @Override
    public int getItemCount() {
        return favourites == null? 0 : favourites.size();
    }
}
