/*
 * Builds the home screen's device grid and switches between it and an empty state. loadItems
 * appends to the shared items list: an optional not-added-devices section, then, for each room
 * group, a header or a spacer followed by that room's device tiles. buildItems uses the result to
 * show either the recycler or the empty view with its Lottie animation. The hasItems flag set
 * there gates scheduleAnimation and resetAnimation, which onPageSelected and onPageUnselected call
 * to start the animation after a delay and to rewind it. update reloads the grid on device events
 * other than toggle-state updates, and when rooms finish loading.
 */
package com.dorvovex.internetbox.views.grids;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.home.RearrangeDeviceActivity;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.model.home.items.HomeDeviceSyladexItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeNotAddedDevices;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import app.home.adapters.HomeGridAdapter;
import app.home.device.callbacks.DeviceTileListener;
import app.home.device.callbacks.SwipeTouchListener;
import app.ui.grids.BaseRecyclerGridView;
import app.ui.grids.HomeDevicesClickListener;
import app.ui.grids.HomeDevicesSpanSizeLookup;
import app.ui.grids.HomeDevicesScrollListener;
import app.onboarding.OnboardingController;
import app.home.icons.RoomUtils;
import app.ui.MediaUtils;
import app.device.util.DeviceUtils;
import app.device.util.SyladexItemObserver;
import app.ui.AppAccessor;
import app.ui.MigrationPresenter;
import app.ui.NavigationUtils;
import app.sync.redis.RedisDeviceSync;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

public class HomeDevicesGridView extends BaseRecyclerGridView {

    /**
     * Filled by the view binding; it animates only while the empty state is shown.
     */
    public ExtendedLottieAnimationView animationPlaceholder;
    
    /**
     * Visible only when loadItems produced nothing; the recycler is hidden in that case and vice
     * versa.
     */
    public View emptyView;

    //region Fields

    public final long animationDelayMillis = 500L;

    public final String animationPath = "animations/empty_state_devices.json";

    /**
     * Pending timer from scheduleAnimation; resetAnimation disposes it so a delayed play cannot
     * fire after the page is left.
     */
    public Disposable animationDisposable;

    /**
     * Result of the last loadItems; while true, scheduleAnimation and resetAnimation return at
     * once.
     */
    public boolean hasItems;

    /**
     * Set by onPageSelected and cleared by onPageUnselected; buildItems schedules onboarding only
     * while it is true.
     */
    public boolean pageSelected;

    public MigrationPresenter presenter;

    /**
     * Last applied span count, starting at 0; refreshSpanCount relayouts only when getSpanCount
     * differs from it.
     */
    public int spanCount;

    /**
     * Collects the special tiles built in loadItems; it receives the adapter in initView.
     */
    public SyladexItemObserver syladexObserver = new SyladexItemObserver();

    /**
     * Shared click handler, also handed to the not-added-devices section.
     */
    public DeviceTileListener deviceTileListener = new HomeDevicesClickListener( this );

    /**
     * Rebuilt by addNotAddedDevices whenever eligible new devices exist, and left unchanged when
     * there are none.
     */
    public RVHomeNotAddedDevices notAddedDevices;

    /**
     * Expanded state of the not-added section, written through setNotAddedOpened.
     */
    public boolean notAddedOpened;

    //endregion

    //region CommonUtilityAndroidHome

    public HomeDevicesGridView() {
    }

    // Static accessors for the listener classes
    public static RVHomeNotAddedDevices getNotAddedDevices( HomeDevicesGridView view ) {
        return view.notAddedDevices;
    }

    public static boolean isNotAddedOpened( HomeDevicesGridView view ) {
        return view.notAddedOpened;
    }

    public static Bundle createAnalyticsBundle( HomeDevicesGridView view ) {
        return view.getAnalyticsBundle();
    }

    public static void launchRearrange( HomeDevicesGridView view ) {
        view.openRearrangeScreen();
    }

    /**
     * Returns the value it stores, so a caller can set and use it in one expression.
     */
    public static boolean setNotAddedOpened( HomeDevicesGridView view, boolean opened ) {
        view.notAddedOpened = opened;
        return opened;
    }

    /**
     * Marks analytics events from this grid as navigation level 1.
     */
    private Bundle getAnalyticsBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt( "NAVIGATION_LEVEL", 1 );
        return bundle;
    }

    @Override
    public void buildItems() {
        hasItems = loadItems();
        OnboardingController.getInstance().onDevicesChanged( items );

        Log.d( this, "<ENCODED>oyS7qm2sPp/TEvpxJ/cx2YZU3Y+lIF8Nsrk62s48J0uYlRLQ3yVp5yeyXNL5Q8Lt</ENCODED>", hasItems );

        if ( hasItems ) {
            emptyView.setVisibility( View.GONE );
            animationPlaceholder.cancelAnimation();
            recyclerView.setVisibility( View.VISIBLE );
            if ( pageSelected ) {
                OnboardingController.getInstance().scheduleShow();
            }
            // The button group is appended after loadItems, so it comes after every room row; the
            // same MediaUtils condition controls the sticky footer decoration in initView.
            if ( !MediaUtils.isEnabled() ) {
                addEmptyStateItems();
            }
        } else {
            OnboardingController.getInstance().closeDialog();
            emptyView.setVisibility( View.VISIBLE );
            animationPlaceholder.setRepeatCount( LottieDrawable.INFINITE );
            recyclerView.setVisibility( View.GONE );
        }
    }

    @Override
    public void createLayoutManager() {
        // Span sizes of individual rows come from HomeDevicesSpanSizeLookup, which is given this
        // view.
        layoutManager = new SmoothGridLayoutManager( getContext(), getSpanCount() );
        layoutManager.setSpanSizeLookup( new HomeDevicesSpanSizeLookup( this ) );
    }

    /**
     * The first button opens the add-device screen in both cases. With at least one actionable
     * device, the second button starts the arrange flow; with zero, it opens the discover link and
     * the titles change to match.
     */
    public final void addEmptyStateItems() {
        boolean hasDevices = AppAccessor.getNetworkService()
                                            .countActionableDevices() > 0;

        View.OnClickListener buttonClickListener = hasDevices ? new ArrangeClickListener() : new DiscoverClickListener();
        String button1Title = AppHolder.getString( hasDevices ? R.string.AddNewDevice : R.string.NoDevicesAddFirstButton );
        String button2Title = AppHolder.getString( hasDevices? R.string.ArrangeDevicesAndRooms : R.string.NoDevicesDiscoverSupportedButton );

        items.add( new HomeButtonGroupItem( button1Title, button2Title, new AddDevicesClickListener(), buttonClickListener ) );
    }

    /**
     * Rewinds the animation to frame 0 and drops any pending delayed play; it does nothing while
     * the grid has items.
     */
    public void resetAnimation() {
        if ( hasItems ) {
            return;
        }
        animationPlaceholder.cancelAnimation();
        animationPlaceholder.setProgress( 0 );
        if ( animationDisposable != null && !animationDisposable.isDisposed() ) {
            animationDisposable.dispose();
        }
    }

    public final void openRearrangeScreen() {
        NavigationUtils.changeActivity( RearrangeDeviceActivity.class );
    }

    /**
     * The timer runs on the computation scheduler, and the result is observed on the main thread
     * because the Lottie view may only be touched there; errors are only logged.
     */
    public void scheduleAnimation() {
        if ( hasItems ) {
            return;
        }
        animationDisposable = Single.timer( animationDelayMillis, TimeUnit.MILLISECONDS, Schedulers.computation() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( o -> animationPlaceholder.playAnimation(), throwable -> {
                    Log.d( this, "Animation post delay error" );
                } );
    }

    /**
     * Iterates the room map in its own key order. An empty key holds devices without a room and
     * gets a spacer instead of a header. For example, {"" : [a], "r1" : [b, c]} with no new
     * devices yields spacer, a, header, b, c, so it returns true with 5 items.
     */
    public final boolean loadItems() {
        final Map< String, List< Device > > groups = RoomUtils.groupDevicesByRoom( true );

        // Called before the room loop so the not-added section sits above every room row; its
        // result picks the spacer height.
        boolean hasAlarms = addNotAddedDevices();

        if ( !groups.isEmpty() ) {
            for ( String roomItem : groups.keySet() ) {
                List< Device > devices = groups.get( roomItem );
                if ( !devices.isEmpty() ) {
                    // Add header item if empty header item or real room item
                    if ( TextUtils.isEmpty( roomItem ) ) {
                        if ( hasAlarms)
                            items.add( new HomeEmptySpaceItem( R.dimen.empty_space_height_medium ) );
                        else
                            items.add(new HomeEmptySpaceItem());
                    } else {
                        String roomTitle = RoomUtils.getRoomDisplayNameById( roomItem );
                        // Falls back to the raw room id as the header text when no display name is
                        // found.
                        if ( !TextUtils.isEmpty( roomTitle ) ) {
                            roomItem = roomTitle;
                        }
                        items.add( new HomeHeaderItem( roomItem ) );
                    }

                    // Now add devices for current item
                    for ( Device item : devices ) {
                        final HomeDeviceItem deviceItem;
                        // Syladex tiles are registered with syladexObserver, which was given the
                        // adapter in initView.
                        if ( DeviceUtils.isSyladexOrNull( item ) ) {
                            deviceItem = new HomeDeviceSyladexItem( item );
                            syladexObserver.addItem( ( HomeDeviceSyladexItem ) deviceItem );
                        } else {
                            // Skip if do not support MotionSensor
                            if ( !AppAccessor.getNetworkService().isDevModeFirmwareAtLeast206() && app.util.DeviceUtils.isMotionSensor( item ) ) {
                                continue;
                            }
                            deviceItem = new HomeDeviceItem( item );
                        }
                        items.add( deviceItem );
                    }
                }
            }
        }

        Log.d( this, "<ENCODED>gl9dvepNjuQGe7+RInt8B/4CZO2iUD559uOYr0P6R3IPbFyN0/uAHD6LoMVIULEabx/Sk5K45/TNNVXCp85Dtg==</ENCODED>", items.size() );
        // True also when only the not-added section was added.
        return items.size() > 0;
    }

    public final void refreshSpanCount() {
        int newSpanCount = getSpanCount();
        if ( newSpanCount != spanCount ) {
            spanCount = newSpanCount;
            refreshLayout();
        }
    }
    //endregion

    public final boolean addNotAddedDevices() {
        Map<String, NewDevice> newDevices = DeviceUtils.getEligibleNewDevices();
        if (newDevices.isEmpty()) {
            return false;
        }
        boolean opened = DeviceUtils.saveNewDeviceIds(newDevices);
        ArrayList<HomeDeviceItem> rawItems = new ArrayList<>();
        for (Map.Entry<String, NewDevice> entity : newDevices.entrySet()) {
            NewDevice newDevice = entity.getValue();
            HomeDeviceItem item = new HomeDeviceItem(newDevice, "");
            rawItems.add(item);
        }
        notAddedDevices = new RVHomeNotAddedDevices();
        notAddedDevices.setOpened(opened);
        notAddedDevices.setRecognizedItems(rawItems);
        notAddedDevices.setOnClickListener(deviceTileListener);
        items.add(notAddedDevices);
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_home_devices;
    }

    @Override
    public AbstractRecyclerAdapter getAdapter() {
        return new HomeGridAdapter( items );
    }

    /**
     * A change duration of 0 stops crossfades when tiles update. A pool limit of 0 for the Device
     * view type means device tile views are never kept for reuse. The presenter created here is
     * released in onDetachedFromWindow.
     */
    @Override
    public void initView() {
        super.initView();
        syladexObserver.setAdapter( adapter );
        recyclerView.getItemAnimator().setChangeDuration( 0 );
        recyclerView.addOnItemTouchListener( new SwipeTouchListener() );

        if ( !MediaUtils.isEnabled() ) {
            recyclerView.addItemDecoration( new StickyFooterRecyclerItemDecoration() );
        }

        recyclerView.getRecycledViewPool()
                    .setMaxRecycledViews( HomeViewType.Device.ordinal(), 0 );

        // Set animation
        animationPlaceholder.setAnimation( animationPath );

        presenter = new MigrationPresenter();
        presenter.loadAccountData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Treats attaching while tab one is already showing as a page selection, so onboarding and
        // the animation start.
        if ( AppHolder.getCurrentActivity() instanceof MainNavigationActivity && ( ( MainNavigationActivity ) AppHolder.getCurrentActivity() ).isTabOneActive() ) {
            onPageSelected();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Presenter subscriptions are released before the base detach runs.
        presenter.disposeSubscriptions();
        super.onDetachedFromWindow();
    }

    public void onEmptyViewAddDevicesButtonClicked() {
        NavigationUtils.changeActivity( AddNewDeviceActivity.class );
    }

    public void onEmptyViewDiscoverButtonClicked() {
        NavigationUtils.openUrl( AppHolder.getString( R.string.DiscoverNewDevicesLink ) );
    }

    //region Callbacks

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        refreshSpanCount();
        pageSelected = true;
        OnboardingController.getInstance().scheduleShow();
        scheduleAnimation();
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();
        OnboardingController.getInstance().dismiss();
        pageSelected = false;
        resetAnimation();
    }

    @Override
    public void onPause() {
        animationPlaceholder.pauseAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Makes the bottom bar visible again after ArrangeClickListener hid it before leaving, and
        // resumes the animation that onPause paused.
        super.onResume();
        MainNavigationActivity currentActivity = ( ( MainNavigationActivity ) AppHolder.getCurrentActivity() );
        AppAccessor.getNetworkService()
                   .rebuildSyladexGroups();
        currentActivity.applyBottomBarVisibility( View.VISIBLE );
        animationPlaceholder.resumeAnimation();
    }

    @Override
    public void update( Observable observable, final Object data ) {
        if ( data instanceof DeviceUpdateEvent ) {
            DeviceUpdateEvent event = ( DeviceUpdateEvent ) data;
            RedisDeviceSync.EventType type = event.getEventType();
            // Toggle-state updates do not trigger a reload; every other device event rebuilds the
            // list.
            if ( !RedisDeviceSync.EventType.DEVICE_TOGGLE_STATE_UPDATE.equals( type ) ) {
                Log.d( this, "<ENCODED>vFt2oFJYvoxJtN90vB5eHOpulP7pZ0NbZoiHpnQChUc=</ENCODED>", data.toString() );
                reloadItems();
            }
        } else if ( RedisDeviceSync.EventType.ROOMS_LOADED.equals( data ) ) {
            // The rooms' names and order arrive apart from the devices, and order the grid too.
            reloadItems();
        }
    }

    //endregion

    //region Listeners

    private class DiscoverClickListener implements View.OnClickListener {

        @Override
        public void onClick( View v ) {
            onEmptyViewDiscoverButtonClicked();
        }
    }

    /**
     * Hides the bottom bar and records the action before opening the rearrange screen, either at
     * once or after scrolling to the top.
     */
    public class ArrangeClickListener implements View.OnClickListener {

        @Override
        public void onClick( View v ) {
            ( ( MainNavigationActivity ) AppHolder.getCurrentActivity() ).applyBottomBarVisibility( View.GONE );
            int scrollY = recyclerView.computeVerticalScrollOffset();

            TrackingHelper.trackAction( AppHolder.getString( R.string.analytics_ArrangeDevicesAndRooms ) );

            // At position 0 the screen opens at once. Otherwise the list scrolls to the top, and
            // HomeDevicesScrollListener is handed the grid for the rest.
            if ( scrollY == 0 ) {
                openRearrangeScreen();
            } else {
                recyclerView.addOnScrollListener( new HomeDevicesScrollListener( HomeDevicesGridView.this ) );
                recyclerView.smoothScrollToPosition( 0 );
            }
        }
    }

    /**
     * Records the action, then opens the add-device screen.
     */
    private class AddDevicesClickListener implements View.OnClickListener {

        @Override
        public void onClick( View v ) {
            TrackingHelper.trackAction( AppHolder.getString( R.string.analytics_AddNewDevices ) );
            NavigationUtils.changeActivity( AddNewDeviceActivity.class );
        }
    }
    //endregion

}
