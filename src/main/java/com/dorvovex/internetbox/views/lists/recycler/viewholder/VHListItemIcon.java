/*
 * One selectable icon cell for a RecyclerView. create() inflates the cell, setIcon() shows an icon
 * and remembers its resource id, and a click on the cell passes that remembered id to the
 * listener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.ImageUtils;

public class VHListItemIcon extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public interface IconSelectionListener {
        void onIconSelected(int icon);
    }

    public int iconRes;

    public IconSelectionListener listener;

    public VHListItemIcon(View view, IconSelectionListener iconListener) {
        super(view);
        // ButterKnife runs VHListItemIcon_ViewBinding here, which sets imageView and its click
        // handler, so imageView is null until this line.
        ButterKnife.bind(this, view);
        listener = iconListener;
    }

    public static VHListItemIcon create(ViewGroup parent, IconSelectionListener iconSelectionListener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent only supplies the layout params.
        View itemView = AppHolder.getLayoutInflater().inflate(R.layout.view_list_item_icon, parent, false);
        return new VHListItemIcon(itemView, iconSelectionListener);
    }

    public void onIconClick() {
        listener.onIconSelected(iconRes);
    }

    public void setIcon(int icon, boolean selected) {
        iconRes = icon;
        imageView.setImageResource(icon);
        // Selected icons are tinted water_blue and the rest black, so a reused cell always
        // replaces its earlier tint.
        ImageUtils.setTintColor(imageView, selected ? R.color.water_blue : R.color.black);
    }
}
