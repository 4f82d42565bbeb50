package com.dorvovex.swisscomutils.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.swisscomutils.R;
import com.dorvovex.swisscomutils.model.TileContent;
import com.weldenor.gridlayouttiles.tileengine.Tile;
import com.weldenor.commonutilityandroid.tiles.TileSize;

/**
 * Tile showing a TileContent's label and icon, with overlay and ribbon views toggled for
 * availability and the new state. A long press starts a drag only when the tile is draggable.
 */
public class CustomTile extends Tile implements View.OnLongClickListener {
    public static final TileSize SMALL = new TileSize(1, 1);


    private View root;
    private TileContent tileContent;

    public CustomTile(TileContent tileContent, TileSize size, ViewGroup container, LayoutInflater inflater, View.OnClickListener clickListener) {
        this.tileContent = tileContent;
        this.size = size;
        // The content id goes into the tile id and into the view tag, so the shared click listener can
        // tell tiles apart.
        id = tileContent.getId();
        // attachToRoot is false, so the view is not added to container here. The container only
        // supplies layout parameters.
        root = inflater.inflate(R.layout.custom_tile, container, false);
        root.setTag(id);
        root.setOnLongClickListener(this);
        root.setOnClickListener(clickListener);

        TextView label = (TextView) root.findViewById(R.id.label);
        label.setText(tileContent.getLabelId());
        setIcon(tileContent.getDrawableId());
        // Only the new flag is applied here. The content's availability shows only after
        // setAvailable is called.
        setNew(tileContent.isNew());
    }

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public boolean onLongClick(View v) {
        // Handle long click of Content Tiles

        boolean ret = false;

        // Returning true consumes the long press, so the click listener does not also fire.
        if (isDraggable) {
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

            // Starts the drag
            v.startDrag(
                null,   // the data to be dragged
                myShadow,   // the drag shadow builder
                v,      // the dragged view as local state
                0       // flags (not currently used)
            );
            ret = true;
        }

        return ret;
    }

    public void setAvailable(boolean available) {
        root.findViewById(R.id.disabled_overlay).setVisibility(available? View.GONE : View.VISIBLE);
    }

    public void setNew(boolean value) {
        root.findViewById(R.id.new_ribbon).setVisibility(value? View.VISIBLE : View.GONE);
    }

    private void setIcon(int drawableId) {
        ImageView icon = (ImageView) root.findViewById(R.id.icon);
        icon.setImageResource(drawableId);
    }

    /**
     * Needs content built with on/off icons, otherwise both ids are 0.
     */
    public void setState(boolean isWithLightOn) {
        setIcon(isWithLightOn? tileContent.getDrawableOnId() : tileContent.getDrawableOffId());
    }
}
