/*
 * Shows one selectable icon in a recycler list, drawn either from a drawable resource or from a
 * named device icon. bind stores the item and picks the source, styling it for its selected state.
 * onIconClicked is reached through the click listener attached at binding time. It reports the
 * item's position to the item's own click listener when one is set.
 */
package com.dorvovex.internetbox.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.weldenor.commonutilityandroid.utils.DrawableUtils;

import app.home.icons.DeviceIcons;
import app.ui.ImageUtils;

/**
 * View holder for a selectable device icon
 */
public class VHDeviceIcon extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public ListItemIcon item;

    public VHDeviceIcon(View granted) {
        super(granted);
        ButterKnife.bind(this, granted);
        // Set once in the constructor, so it holds for every item this holder later shows.
        iconView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void bind(ListItemIcon item) {
        this.item = item;

        // A resource id wins; the icon name is used only when the id is null.
        if (item.getIconResId() != null) {
            setIconByRes(item.getIconResId(), item.isSelected());
        } else {
            setIconByName(item.getIconName(), item.isSelected());
        }
    }

    public void onIconClicked() {
        // bind must have run first, since item is read here; with no listener set the click does
        // nothing.
        if (item.getIconClickListener() != null) {
            item.getIconClickListener().onSelected(item.getPosition());
        }
    }

    public final void setIconByName(String iconName, boolean isSelected) {
        // Selection is expressed through the theme: the named vector is built with the
        // selected-view theme, otherwise with the base app theme.
        final VectorDrawableCompat iconDrawable = DrawableUtils.getVectorDrawableWithTheme(DeviceIcons.tileResourceByName(iconName), isSelected ? R.style.AppTheme_DeviceIconSelectedView : R.style.AppTheme);
        iconView.setImageDrawable(iconDrawable);
    }

    public final void setIconByRes(Integer iconResId, boolean isSelected) {
        iconView.setImageResource(iconResId);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // For resource icons selection is expressed by tint instead: water blue when selected,
        // black otherwise.
        ImageUtils.setTintColor(iconView, isSelected ? R.color.water_blue : R.color.black);
    }
}
