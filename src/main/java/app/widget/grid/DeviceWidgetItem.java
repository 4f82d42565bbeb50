/*
 * Snapshots one device's state into plain fields and turns it into a single grid tile. The
 * constructor copies flags and text from the device, then adjusts the on state and the group label
 * for grouped speakers and bulb initiators. buildViews inflates the shared tile layout and calls
 * bindTitleAndClick, then applyState. applyState picks icon opacity, text colour, tinted
 * backgrounds and the warning and lock badges from those fields, and applyTileBackground renders
 * the tinted background images.
 */
package app.widget.grid;

import android.app.Application;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DrawableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import app.device.util.DeviceUtils;
import app.home.icons.DeviceIcons;
import app.home.icons.FuelTypeLookup;
import app.model2.SyladexGroup;
import app.ui.AppAccessor;
import app.widget.WidgetItem;

public class DeviceWidgetItem extends WidgetItem {

    /**
     * These values are copied once from the device, so later changes to the device don't reach
     * this tile.
     */
    public boolean on;
    public boolean online;
    public boolean locked;
    public String deviceId;
    public String name;
    public String groupName;
    public String color;
    public String icon;
    public DeviceType deviceType;

    public DeviceWidgetItem(Device device) {
        this.on = device.isOn();
        this.online = device.isOnline();
        this.locked = device.isLocked();
        this.deviceId = device.getId();
        this.name = device.getName();
        this.color = device.getColor();
        this.icon = device.getIcon();
        this.deviceType = device.getDeviceType();

        // Syladex speakers show their group master's name, and their on state comes from the group
        // leader.
        if (DeviceUtils.isSyladexOrNull(device)) {
            final SyladexGroup syladexGroup = ((DeviceSyladex) device).getGroup();
            if (syladexGroup != null) {
                groupName = AppAccessor.getNetworkService().getDeviceName(syladexGroup.getMasterId());
            }
            // Overrides the device's own on flag, so the tile shows the group leader's state
            // whether or not the group lookup above found a group.
            on = DeviceUtils.getGroupLeader(device).isOn();
        }
        // Runs after the Syladex branch, so for a bulb initiator the first letter of the "Group"
        // string replaces any group name.
        if (DeviceUtils.isBulb(device) && ((DeviceBulb) device).isInitiator()) {
            groupName = AppHolder.getString(R.string.Group).substring(0, 1);
        }
    }

    @Override
    public RemoteViews buildViews() {
        final Application app = AppHolder.getApp();
        final RemoteViews remoteViews = new RemoteViews(app.getPackageName(), R.layout.view_widget_grid_device_tile);

        bindTitleAndClick(remoteViews);
        applyState(remoteViews);

        return remoteViews;
    }

    public String getGroupName() {
        return groupName;
    }

    public final void applyIcon(final RemoteViews remoteViews) {
        // The icon resource is chosen from this item's fields, and it is applied in both the on
        // and off branches of applyState.
        remoteViews.setImageViewResource(R.id.view_widget_grid_device_tile_icon, DeviceIcons.entryWidgetResource(this));
    }

    /**
     * Binds the device name, makes the icon visible and attaches a fill-in intent carrying the
     * device id under itemId, which the framework merges into the collection's click template.
     */
    public final void bindTitleAndClick(final RemoteViews remoteViews) {
        remoteViews.setTextViewText(R.id.view_widget_grid_device_title, name);

        remoteViews.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.VISIBLE);

        final Intent fillInIntent = new Intent();
        fillInIntent.putExtra("itemId", deviceId);
        remoteViews.setOnClickFillInIntent(R.id.tile, fillInIntent);
    }

    public final void applyState(final RemoteViews remoteViews) {
        // The layout is shared with the see-all tile, so its counter is hidden here.
        remoteViews.setViewVisibility(R.id.view_widget_grid_more, View.GONE);

        // On tiles get a full-opacity icon, a white title and two tinted layers. Off tiles get an
        // icon at 153 of 255 alpha, a black title and no layers.
        if (on) {
            applyIcon(remoteViews);
            remoteViews.setInt(R.id.view_widget_grid_device_tile_icon, "setImageAlpha", 255);
            remoteViews.setTextColor(R.id.view_widget_grid_device_title, AppHolder.getColor(R.color.white));
            // The device colour string maps to a fuel code that selects both tint colours.
            final int fuelType = FuelTypeLookup.fuelCode(color);
            final int tileWidth = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_size);
            final int tileHeight = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_front_height);

            // The back layer is a square of tileWidth by tileWidth with all corners rounded. The
            // front layer is tileWidth by the front height, with only the bottom corners rounded.
            applyTileBackground(remoteViews,
                    FuelTypeLookup.getPrimaryColor(fuelType),
                    R.id.back,
                    R.drawable.all_corners_round_widget_tile,
                    tileWidth,
                    tileWidth);
            applyTileBackground(remoteViews,
                    FuelTypeLookup.getSecondaryColor(fuelType),
                    R.id.front,
                    R.drawable.bottom_corners_round_widget_tile,
                    tileWidth,
                    tileHeight);

            remoteViews.setViewVisibility(R.id.back, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.front, View.VISIBLE);
        } else {
            applyIcon(remoteViews);
            remoteViews.setInt(R.id.view_widget_grid_device_tile_icon, "setImageAlpha", 153);
            remoteViews.setTextColor(R.id.view_widget_grid_device_title, AppHolder.getColor(R.color.black));

            remoteViews.setViewVisibility(R.id.back, View.GONE);
            remoteViews.setViewVisibility(R.id.front, View.GONE);
        }

        // Online tiles hide the warning badge and show the group label only when it is non-empty.
        // Offline tiles hide the group label and show the warning badge instead.
        if (online) {
            remoteViews.setViewVisibility(R.id.view_widget_grid_warning_background, View.GONE);
            remoteViews.setViewVisibility(R.id.view_widget_grid_warning_icon, View.GONE);
            if (!TextUtils.isEmpty(getGroupName())) {
                remoteViews.setViewVisibility(R.id.view_widget_grid_group_title, View.VISIBLE);
                remoteViews.setTextViewText(R.id.view_widget_grid_group_title, getGroupName());
            } else {
                remoteViews.setViewVisibility(R.id.view_widget_grid_group_title, View.GONE);
            }
        } else {
            remoteViews.setViewVisibility(R.id.view_widget_grid_group_title, View.GONE);
            remoteViews.setImageViewResource(R.id.view_widget_grid_warning_background,
                    R.drawable.zeplin_grid_warning_background_rounded);
            remoteViews.setImageViewResource(R.id.view_widget_grid_warning_icon, R.drawable.icon_home_warning);
            remoteViews.setViewVisibility(R.id.view_widget_grid_warning_background, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.view_widget_grid_warning_icon, View.VISIBLE);
        }

        // The lock badge shows only for online locked devices, so an offline device shows the
        // warning but never the lock.
        if (online && locked) {
            remoteViews.setImageViewResource(R.id.view_widget_grid_device_lock, R.drawable.icon_home_lock);
            remoteViews.setViewVisibility(R.id.view_widget_grid_device_lock, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.view_widget_grid_device_lock, View.GONE);
        }
    }

    /**
     * Tints the drawable resource with the resolved colour, renders it as a bitmap of width by
     * height and sets it on imageId.
     */
    public final void applyTileBackground(final RemoteViews remoteViews, int colorId, int imageId,
                                          int drawableId, int width, int height) {
        final Drawable background = AppHolder.getDrawable(drawableId);
        final int color = AppHolder.getColor(colorId);
        // Above Lollipop, DrawableCompat tinting is used. On Lollipop and older, the drawable is
        // mutated first so the colour filter does not touch other users of the same drawable
        // state.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(background, color);
        } else {
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        // The bitmap key is built from the resolved colour value, the drawable and the size.
        final String key = "tile_background_" + color + "_" + drawableId + "_" + width + "x" + height;
        // Two tiles with equal colour, drawable and size therefore get the same key.
        remoteViews.setImageViewBitmap(imageId, DrawableUtils.generateBitmap(
                background,
                width,
                height,
                key
        ));
    }

}
