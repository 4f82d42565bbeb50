/*
 * Runs a recycler list of scenes or rules that switches to an empty-state panel with an animated
 * placeholder when it has no items. buildItems loads the items, may append an add button, then
 * updates the empty state, and that state decides which panel is visible and which button text is
 * shown. While attached to the window, the view observes the network service and reloads the whole
 * list on matching update events. The empty-state buttons lead either to adding a device or to
 * creating a first scene or rule, depending on whether any devices are counted. Subclasses supply
 * the items, adapter, strings, animation path and target activity.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.views.grids.AbstractGridView;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;

import app.rules.editor.EditorHolder;
import app.rules.editor.SceneEditor;
import app.sync.redis.RedisDeviceSync.EventType;
import app.ui.AppAccessor;
import app.ui.MediaUtils;
import app.ui.NavigationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Observer;
import java.util.concurrent.TimeUnit;

public abstract class HomeScenesRulesListView extends AbstractGridView implements Observer {

    public Button emptyViewButton;

    public Button emptyViewDiscoverButton;

    public View emptyView;

    public ExtendedLottieAnimationView animationPlaceholder;

    public TextView emptyViewDescription;

    public TextView emptyViewTitle;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the empty state computed by the last updateEmptyState call, and is read by the
     * animation methods as a guard.
     */
    public boolean isEmptyState;
    public boolean emptyStateInitialized;

    /**
     * Holds the pending delayed animation start; a new schedule or a reset disposes it first.
     */
    public Disposable delayedUpdate;
    public final long delayMillis;

    public HomeScenesRulesListView() {
        delayMillis = 500L;
    }

    @Override
    public void buildItems() {
        // The order matters: the add button is appended only to a non-empty list, so the
        // empty-state check that follows sees the list with the button included.
        loadItems();
        addButtonIfNeeded();
        updateEmptyState();
    }

    protected abstract void loadItems();

    public void resetPlaceholderAnimation() {
        if (!isEmptyState) {
            return;
        }
        // Stops the placeholder and rewinds it to its first frame, and also drops a start that is
        // still pending, so the animation cannot restart after the reset.
        animationPlaceholder.cancelAnimation();
        animationPlaceholder.setProgress(0.0f);
        cancelDelayedUpdate();
    }

    public final void cancelDelayedUpdate() {
        if (delayedUpdate != null && !delayedUpdate.isDisposed()) {
            delayedUpdate.dispose();
        }
    }

    public void scheduleAnimationStart() {
        if (!isEmptyState) {
            return;
        }
        // Disposing the earlier subscription keeps at most one delayed start pending, even when
        // this is called several times in a row.
        cancelDelayedUpdate();

        // After delayMillis (500 ms) the placeholder plays on the main thread; an error is only
        // logged.
        delayedUpdate = Observable.just(this)
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> animationPlaceholder.playAnimation(), e -> Log.d(this, "<ENCODED>0jO6iTNsSSRkoSZsgpsEzjuahvPTlbroHoQDJHeses4z3dGBVDmDMMJMEmgFuMS/</ENCODED>"));
    }

    public final void addButtonIfNeeded() {
        // The add button is skipped for an empty list and whenever MediaUtils reports enabled.
        if (!items.isEmpty() && !MediaUtils.isEnabled()) {
            items.add(new RVHomeButton(AppHolder.getString(getAddButtonItemTitle()), new CreateSceneRuleClickListener()));
        }
    }

    public final void updateEmptyState() {
        boolean wasEmpty = isEmptyState;
        isEmptyState = items.isEmpty();

        // Compares the previous and the new empty state to decide whether the panels need to be
        // swapped.
        boolean changed = wasEmpty != isEmptyState;


        // The button text and the discover button are set on every call, because the device count
        // can change while the empty state stays the same.
        if (isEmptyState && hasNoDevices()) {
            emptyViewDiscoverButton.setVisibility(VISIBLE);
            emptyViewButton.setText(R.string.NoDevicesAddFirstButton);
        } else {
            emptyViewDiscoverButton.setVisibility(GONE);
            emptyViewButton.setText(getCreateFirstSceneRuleButtonTitle());
        }

        // Visibility and animation are applied on the first call and whenever the empty state changes
        if (changed || !emptyStateInitialized) {
            recyclerView.setVisibility(isEmptyState ? GONE : VISIBLE);
            emptyView.setVisibility(isEmptyState ? VISIBLE : GONE);


            if (isEmptyState) {
                animationPlaceholder.setAnimation(getLottieAnimationPath());
                // A repeat count of -1 makes the Lottie placeholder loop without end until it is
                // cancelled.
                animationPlaceholder.setRepeatCount(-1);
                emptyViewDescription.setText(getEmptyViewDescriptionResId());
                emptyViewTitle.setText(getEmptyViewTitleResId());
            }
            emptyStateInitialized = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_scenes_rules;
    }

    public final void createLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
    }

    protected void setupRecyclerView() {
        // The layout manager is read here, so createLayoutManager has to run before this, as
        // initView does.
        adapter = createAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        addStickyFooter();
    }

    public void addStickyFooter() {
        // The sticky footer decoration is added under the same MediaUtils check that controls the
        // add button.
        if (!MediaUtils.isEnabled()) {
            recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration());
        }
    }

    protected abstract AbstractRecyclerAdapter createAdapter();

    protected abstract EventType getUpdateEvent();

    @StringRes
    protected abstract int getAddButtonItemTitle();

    @StringRes
    protected abstract int getCreateNewSceneRuleAnalyticsString();

    @StringRes
    protected abstract int getCreateFirstSceneRuleAnalyticsString();

    protected abstract Class<?> getNewSceneRuleActivityClass();

    protected abstract String getLottieAnimationPath();

    @StringRes
    protected abstract int getEmptyViewDescriptionResId();

    @StringRes
    protected abstract int getEmptyViewTitleResId();

    @StringRes
    protected abstract int getCreateFirstSceneRuleButtonTitle();

    public final boolean hasNoDevices() {
        // True when the network service counts zero Hue and Ikea devices; this switches the
        // empty-state buttons to the add-device flow.
        return AppAccessor.getNetworkService().countHueAndIkea(false) == 0;
    }

    /**
     * A list with a screen of its own for new entries (rules: NewRuleActivity) opens it; the
     * scenes list starts the editor with a new scene from SceneEditor.createNewScene().
     */
    public void trackActionString(int analyticsString) {
        TrackingHelper.trackAction(AppHolder.getString(analyticsString));

        if (getNewSceneRuleActivityClass() != null) {
            NavigationUtils.changeActivity(getNewSceneRuleActivityClass());
        } else {
            EditorHolder.startEditor(SceneEditor.createNewScene());
        }
    }

    @Override
    public void initView() {
        createLayoutManager();
        setupRecyclerView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with deleteObserver on detach, so only attached views get
        // updates.
        AppAccessor.getNetworkService().addObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppAccessor.getNetworkService().deleteObserver(this);
    }

    public void onEmptyViewButtonClicked() {
        // With no devices the button opens the add-device screen; otherwise it starts creating the
        // first scene or rule.
        if (hasNoDevices()) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AddNewDevices));
            NavigationUtils.changeActivity(AddNewDeviceActivity.class);
        } else {
            trackActionString(getCreateFirstSceneRuleAnalyticsString());
        }
    }

    public void onEmptyViewDiscoverButtonClicked() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DiscoverNewDevices));
        NavigationUtils.openUrl(AppHolder.getString(R.string.DiscoverNewDevicesLink));
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        // Selecting this page resumes the view as well.
        onResume();
    }

    @Override
    public void update(java.util.Observable observable, Object data) {
        // The list is reloaded for an EventType equal to this list's update event and for a device
        // toggle-state update; any other data is ignored.
        if (data instanceof EventType) {
            if (data.equals(getUpdateEvent())) {
                updateView(null);
            }
        } else if (data instanceof DeviceUpdateEvent) {
            DeviceUpdateEvent deviceUpdateEvent = (DeviceUpdateEvent) data;
            if (EventType.DEVICE_TOGGLE_STATE_UPDATE.equals(deviceUpdateEvent.getEventType())) {
                updateView(null);
            }
        }
    }

    /**
     * deviceId is ignored and the whole list is rebuilt.
     */
    @Override
    protected void updateView(String deviceId) {
        reloadItems();
    }

    /**
     * Handles clicks on the add-button item that addButtonIfNeeded appends, and starts creating a
     * new scene or rule.
     */
    private class CreateSceneRuleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            trackActionString(getCreateNewSceneRuleAnalyticsString());
        }
    }
}
