/*
 * Grid tile for one smart-home device. bindView takes the device from a HomeDeviceItem, observes
 * it, builds a DeviceTextUpdater for the subtitle, and then refreshContent redraws the title,
 * subtitle, status icons, highlight and group label; each device notification and each reattach
 * runs refreshContent again. onTouchDown and onTouchUp split gestures: a quick release toggles the
 * device through its group leader, while a hold reported by the gestureHelper callback, or a touch
 * that isTouchInside accepts, opens the detail screen with a shared icon transition. The inherited
 * locked, dragging and expanded flags decide which of these actions may run.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.FavoritesListActivity;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.dorvovex.internetbox.views.widgets.TwoColorBackground;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import app.home.device.callbacks.DeviceClickListener;
import app.home.device.viewholders.HomeDeviceViewHolder;
import app.home.device.viewholders.SwipeableHomeItemView;
import app.ui.palette.DeviceIconType;
import app.home.icons.FuelTypeLookup;
import app.home.icons.DeviceIcons;
import app.device.util.DeviceTextUpdater;
import app.device.util.DeviceUtils;
import app.animation.ViewRevealAnimator;
import app.data.AppDataManager;
import app.navigation.NavigationManager;
import app.ui.AppAccessor;
import app.ui.DeviceSummary;
import app.core.DeviceNames;
import app.model2.Song;
import app.model2.Track;
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class VHBaseHomeDevice extends SwipeableHomeItemView implements Observer {
    /**
     * Replaced on each full bind by bindDevice; this holder stays registered as its observer while
     * it is attached.
     */
    public Device device;
    public HomeDeviceItem item;
    public DeviceClickListener tileInteractionListener;
    /**
     * Rebuilt for every newly bound device, after the previous one has been silenced and detached.
     */
    public DeviceTextUpdater subtitleUpdater;

    @BindView(R.id.view_home_grid_device_parent)            public ViewGroup parent;
    @BindView(R.id.view_home_grid_device_square)            public ViewGroup squareBackground;
    @BindView(R.id.view_home_grid_device_title)             public TextView title;
    @BindView(R.id.view_home_grid_device_subtitle)          public TextView subtitle;

    @BindView(R.id.view_home_grid_device_icon_wrapper)      public FrameLayout iconWrapper;

    @BindView(R.id.view_home_grid_device_icon_on)           public ExtendedLottieAnimationView animatedIconOn;
    @BindView(R.id.view_home_grid_device_icon_idle)         public ExtendedLottieAnimationView animatedIconIdle;
    @BindView(R.id.view_home_grid_device_icon_off)          public ExtendedLottieAnimationView animatedIconOff;
    /**
     * Not bound from the layout; this class never assigns it.
     */
    public ExtendedLottieAnimationView animatedIconActive;

    @BindView(R.id.view_home_grid_device_tile_icon)         public ImageView tileStaticIcon;
    @BindView(R.id.view_home_grid_device_background)        public TwoColorBackground background;
    @BindView(R.id.view_home_grid_device_warning)           public View warning;
    @BindView(R.id.view_home_grid_device_options)           public ImageView options;
    @BindView(R.id.view_home_grid_device_lock)           public ImageView lockImage;
    @BindView(R.id.view_home_grid_device_group)             public TextView groupLabel;

    @BindView(R.id.view_home_grid_device_title_container)   public View titleContainer;

    /**
     * The layout is chosen at inflate time, and attachToRoot is false because the RecyclerView
     * adds the view itself.
     */
    public static HomeDeviceViewHolder createHolder(ViewGroup parent) {
        int layout = VHBaseHomeDevice.getLayoutResource();
        View view = AppHolder.getLayoutInflater().inflate(layout, parent, false);

        return new HomeDeviceViewHolder(view);
    }

    public VHBaseHomeDevice(View itemView) {
        super(itemView);
    }

    /**
     * Reads the tile-size setting on every call, so a change of mode only affects holders inflated
     * afterwards.
     */
    public static int getLayoutResource() {
        return AppDataManager.getInstance().isSmartHomeTilesSmallMode() ?
                R.layout.view_home_grid_device_tile_small :
                R.layout.view_home_grid_device_tile;
    }

    // Must be provided by subclasses.
    protected void setupAnimations() {
        throw new NullPointerException();
    }

    /**
     * On: white text on the primary colour of the device's colour set, with the two-colour
     * background shown. Off: black text on silver, with that background hidden but still given the
     * colour set.
     */
    public void setHighlighted(boolean highlighted) {
        int textColor;
        int color = highlighted ? R.color.white : R.color.black;
        textColor = AppHolder.getColor(color);

        title.setTextColor(textColor);
        subtitle.setTextColor(textColor);

        int originalColor = FuelTypeLookup.fromKey(device.getColor()).getIndex();
        int backgroundColor;
        if (highlighted) {
            backgroundColor = AppHolder.getColor(FuelTypeLookup.getPrimaryColor(originalColor));
        } else {
            backgroundColor = AppHolder.getColor(R.color.silver);
        }

        squareBackground.setBackgroundColor(backgroundColor);
        background.setColorSet(originalColor);

        background.setVisibility(highlighted ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void bindView(int relativePosition, AbstractRecyclerItem item) {
        this.item = (HomeDeviceItem) item;
        bindDevice();
        refreshContent();
        bindListener();
    }

    @Override
    public void bindViewWithPayload(int relativePosition, AbstractRecyclerItem item, final int flags) {
        this.item = (HomeDeviceItem) item;
        refreshContent();
    }

    /**
     * The command goes to the group leader, and only when both the device and the leader are
     * controllable; the tile and subtitle change at once instead of waiting for a device
     * notification. The listener is told about the click even when nothing was switched.
     */
    public void toggleDevice(boolean toggleEnabled) {
        Device groupDevice = DeviceUtils.getGroupLeader(device);
        if (BaseDeviceUtils.isControllable(device) && BaseDeviceUtils.isControllable(groupDevice)) {
            DeviceUtils.setDeviceOn(groupDevice, toggleEnabled);
            applyVisualState(toggleEnabled);
            updateSubtitle();
        }

        if (tileInteractionListener != null) {
            tileInteractionListener.onDeviceClicked(device);
        }
    }

    /**
     * Returns true so that onTouchUp stops and does not also toggle the device.
     */
    public final boolean handleLongPress(MotionEvent e) {
        if (isTouchInside(e)) {
            AnalyticsAction.build(R.string.analytics_TileMenu)
                    .addLevel(DeviceNames.getNameResId(device))
                    .send();

            openDeviceDetail();
            return true;
        }

        return false;
    }

    @Override
    public void onSwipeEnd() {
        super.onSwipeEnd();
        expanded = false;
        dragging = true;
    }

    public boolean isInteractable() {
        return !locked && !dragging;
    }

    /**
     * Setting locked blocks further toggles and openings until onTouchDown or onSwipeReset clears
     * it. The static icon is passed as the shared element named "icon", and the animated icon
     * wrapper is hidden.
     */
    public void openDeviceDetail() {
        if (!isInteractable()) {
            return;
        }

        locked = true;

        if (tileInteractionListener != null) {
            tileInteractionListener.onDeviceTouched(device);
        }

        iconWrapper.setVisibility(View.INVISIBLE);
        Activity activity = AppHolder.getCurrentActivity();
        Pair pair = Pair.create(tileStaticIcon, "icon");
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pair);

        NavigationManager.getInstance().openDeviceControlWithAnimation(device, options);
    }

    /**
     * On only when the device and its group leader both report on and, for a camera, privacy is
     * off; for example, a camera that is switched on with privacy on counts as off.
     */
    public boolean isDeviceOn() {
        Device groupDevice = DeviceUtils.getGroupLeader(device);
        boolean hasPermission = true;
        if(device instanceof DeviceCamera){
            DeviceCamera deviceCamera = (DeviceCamera)device;
            if(deviceCamera.isPrivacyOn()){
                hasPermission = false;
            }
        }
        return device.isOn() && groupDevice.isOn() && hasPermission;
    }

    /**
     * Each part is checked for null first, so an unbound holder or a device without an icon
     * returns false.
     */
    public boolean isQbeeDevice() {
        return device != null
                && device.getIcon() != null
                && device.getIcon().equals(DeviceIconType.Qbee.getApiName());
    }

    /**
     * A Gigaset with at least one offline child is flagged at once; otherwise, including a Gigaset
     * whose children are all online, the legacy offline check decides.
     */
    public final boolean hasWarning() {
        if (device.getDeviceType() == DeviceType.GIGASET) {
            for (Device childDevice : AppAccessor.getNetworkService().getAllGigasetChildren(device.getAddress())) {
                if (!childDevice.isOnline()) {
                    return true;
                }
            }
        }

        return DeviceUtils.isOfflineLegacyDevice(device);
    }

    // Must be provided by subclasses.
    public void releaseListeners() {
        throw new NullPointerException();
    }

    @Override
    public void onViewAttached() {
        if (device != null) {
            device.addObserver(this);
        }
        super.onViewAttached();
        if (subtitleUpdater != null) {
            subtitleUpdater.attachObserver();
            // the relay may have changed while detached (a tile back from the cache is not bound again)
            subtitleUpdater.update(device, "state:relay");
        }
        refreshContent();
    }

    @Override
    public void onViewDetached() {
        if (device != null) {
            device.deleteObserver(this);
        }
        releaseListeners();
        if (subtitleUpdater != null) {
            subtitleUpdater.detachObserver();
        }
        super.onViewDetached();
    }

    /**
     * New devices have no detail screen to open from a hold.
     */
    public final void onLongPress() {
        if (!device.isNewDevice()) {
            AnalyticsAction.build(R.string.analytics_TileLongPress)
                    .addLevel(DeviceNames.getNameResId(device))
                    .send();

            openDeviceDetail();
        }
    }

    /**
     * The options icon is hidden for new devices, and the lock icon follows the device's own
     * locked flag.
     */
    public final void updateStatusIcons() {
        options.setVisibility(device.isNewDevice() ? View.INVISIBLE : View.VISIBLE);
        warning.setVisibility(hasWarning() ? View.VISIBLE : View.INVISIBLE);
        lockImage.setVisibility(device.isLocked() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An empty name falls back to the vendor for a new device and to the device class otherwise,
     * so an unnamed known device shows its class.
     */
    protected void updateTitle() {
        // a bulb group's tile shows the group's name
        String deviceName = device instanceof DeviceBulb && ((DeviceBulb) device).isInitiator() ? ((DeviceBulb) device).getGroupName() : device.getName();
        if (TextUtils.isEmpty(deviceName)) {
            if (device.isNewDevice()) {
                deviceName = device.getVendor();
            } else {
                deviceName = device.getDeviceClass();
            }
        }
        title.setText(deviceName);
    }

    @Override
    public ViewGroup getContainer() {
        return parent;
    }

    @Override
    public View getContentView() {
        return options;
    }

    @Override
    public void onSwipeReset() {
        expanded = false;
        dragging = false;
        locked = false;
        boolean on = isDeviceOn();
        gestureHelper.hide(parent);
    }

    @Override
    public double getHeightRatio() {
        return 1.2;
    }

    @Override
    public void onTouchUp(MotionEvent e) {
        expanded = false;
        if (handleLongPress(e)) {
            return;
        }
        boolean on = isDeviceOn();

        if (isInteractable() && !device.isLocked()) {
            toggleDevice(!on);
        }

        gestureHelper.hide(parent);

        if (isInteractable()) {
            if (!device.isToggleEnabled()) {
                AnalyticsAction.build(R.string.analytics_TileLongPress)
                        .addLevel(DeviceNames.getNameResId(device))
                        .send();

                openDeviceDetail();
            } else if (device.getDeviceType() == DeviceType.SYLADEX) {
                DeviceSyladex deviceSyladex = (DeviceSyladex)device;
                List<Track> queue = deviceSyladex.getQueue();
                Song currentSong = deviceSyladex.getCurrentSong();

                // Nothing to resume: play the first favourite or let the user pick one.
                if ((queue == null || queue.isEmpty()) && (currentSong == null || !currentSong.isRadioStream())) {
                    if (deviceSyladex.getFavourites().size() > 0) {
                        ((DeviceSyladex) device).playFavourites(1);
                    } else {
                        // The device id is passed under "DEVICE_INFO" so the favourites list knows
                        // which player to act on.
                        Bundle bundle = new Bundle();
                        bundle.putString("DEVICE_INFO", device.getId());
                        BaseNavigationUtils.changeActivity(FavoritesListActivity.class, bundle);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchDown(MotionEvent e) {
        dragging = false;
        locked = false;
        expanded = true;
        if (isTouchInside(e)) {
            return true;
        }
        boolean on = isDeviceOn();
        // The reveal callback opens the detail screen only if the press is still held and nothing
        // has locked or dragged the tile by then.
        gestureHelper.showWithCallback(parent, () -> {
            if (isInteractable() && expanded) {
                onLongPress();
            }
        });
        return false;
    }

    /**
     * For DORDATIX the text is set in a posted task, so parent has been measured; for example, a
     * full text 180 px wide in a 150 px wide parent is replaced by the short text.
     */
    public final void updateSubtitle(){
        if(!DeviceUtils.isOfflineLegacyDevice(device) && DeviceType.DORDATIX.equals(device.getDeviceType())) {
            // Fall back to the short text when the full one does not fit.
            subtitle.post(() -> {
                String deviceStatusText = DeviceSummary.getDeviceStatusText(device, false);
                if (TextViewUtils.getTextWidth(subtitle, deviceStatusText) > parent.getMeasuredWidth()) {
                    deviceStatusText = DeviceSummary.getDeviceStatusText(device, true);
                }
                subtitle.setText(deviceStatusText);
            });
        } else{
            // A switch's subtitle is only overwritten when it is off; when on, the text already in
            // the view is left as it is.
            if (DeviceType.SWITCH.equals(device.getDeviceType())) {
                if (!device.isOn()) {
                    subtitle.setText(AppHolder.getString(R.string.off));
                }

            } else {
                subtitle.setText(DeviceSummary.getDeviceStatusText(device, false));
            }
        }

    }

    @Override
    public void setupGroupView(){
        DeviceUtils.updateGroupLabel(groupLabel, device);
    }

    /**
     * The listener is read from the current item, so a recycled holder reports to the new item's
     * listener.
     */
    public void bindListener(){
        tileInteractionListener = item.getOnTileInteractionListener();
    }

    public final void updateStaticIcon() {
        final int icon = DeviceIcons.iconResourceFor(device, true);
        tileStaticIcon.setImageResource(icon);
    }

    @Override
    public void update(Observable o, Object arg) {
        refreshContent();
    }

    /**
     * The observer is removed from the old device first, so a recycled holder stops reacting to a
     * device it no longer shows. The old subtitle updater is silenced, its timers cancelled and
     * its observer detached before it is replaced. The gestureHelper is created once and reused
     * across binds.
     */
    public final void bindDevice() {
        if (device != null) {
            device.deleteObserver(this);
        }

        device = item.getDevice();

        if (subtitleUpdater != null) {
            subtitleUpdater.setListener(null);
            subtitleUpdater.cancelTimers();
            subtitleUpdater.detachObserver();
        }

        subtitleUpdater = new DeviceTextUpdater(device, subtitle, true);
        device.addObserver(this);

        if (gestureHelper == null) {
            gestureHelper = new ViewRevealAnimator();
        }
        setupAnimations();

        updateStaticIcon();
    }

    /**
     * Highlighting follows isDeviceOn, so a camera with privacy on is drawn as off.
     */
    public void refreshContent() {
        updateTitle();
        updateSubtitle();
        updateStatusIcons();
        applyVisualState(isDeviceOn());
        setupGroupView();
    }

    /**
     * Hook that subclasses override; the base only switches the highlight.
     */
    public void applyVisualState(boolean isOn) {
        setHighlighted(isOn);
    }
}
