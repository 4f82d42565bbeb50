/*
 * Shows camera events one at a time in a horizontal list and switches between a browsing view and
 * a "detail mode" that hides the normal controls, fades in a black shade and, for video events,
 * shows the player. onCreate reads the starting event and page from the intent extras, then builds
 * the player, the detail view and the recycler in that order; with no event it only sets
 * wasFinishRequested. Later pages arrive through onEventsLoaded, and syncCurrentEvent turns the
 * last visible position back into currentEvent. returnResultAndFinish hands the current event back
 * to the caller.
 */
package com.dorvovex.internetbox.activities.camera;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.download.DownloadFileWithPermissionCheckActivity;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.layoutmanagers.ExLayoutManager;
import com.weldenor.commonutilityandroid.view.extended.ExRecyclerView;

import app.home.recycler.adapters.CameraDetailAdapter;
import app.camera.events.logitech.CameraVideoPlayer;
import app.callbacks.IntEventListener;
import app.camera.events2.EventDetailActions;
import app.camera.events2.EventDetailScrollListener;
import app.camera.events2.EventSelectionListener;
import app.ui.camera.items.EventItem;
import app.ui.TimeFormatUtils;
import app.ui.DialogFactory;
import pagination.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Base class that enforces functionalities used on camera events screen.
 * Here is built the skeleton used for view configuration and data processing.
 */
public abstract class BaseCameraEventDetailActivity extends DownloadFileWithPermissionCheckActivity {

    /**
     * Replaced with a new animator on every setDetailMode call.
     */
    public ValueAnimator shadeAnimator = new ValueAnimator();

    public View blackShade;

    public PlayerView             exoPlayerView;
    public CameraVideoPlayer      playerController;
    public Group                  groupNormalView;
    public BaseCameraEvent                    currentEvent;
    public ArrayList<AbstractRecyclerItem>    items          = new ArrayList<>();
    public boolean                            detailMode;
    public ExRecyclerView         eventsDetailsRecycler;
    public CameraDetailAdapter eventsAdapter;
    public ExLayoutManager        layoutManager;
    public int                    selectedPosition;
    /**
     * Last alpha written to the shade by the animator; the next fade starts from it, so a fade
     * that stopped at 0.4 resumes from 0.4 instead of jumping.
     */
    public float                  shadeAlpha;
    public int                    latestLoadedPage;
    public IntEventListener itemListener   = new EventDetailActions(this);
    public EndlessScrollListener scrollListener = new EventSelectionListener(this);

    /**
     * Keyed by relative date label with the label itself as value; the shown code only tests
     * whether a label is present.
     */
    public Map<String, String> seenDates = new HashMap<>();

    /**
     * Lets helper classes make the last visible item the current event.
     */
    public static void syncCurrentEventOf(BaseCameraEventDetailActivity activity) {
        activity.syncCurrentEvent();
    }

    @Override
    public void applyExitTransition() {
        // The title becomes the current event's relative date and time, or empty when there is no
        // event yet.
        setTitle(currentEvent != null ? formatTitle(currentEvent) : "");
        super.applyExitTransition();
    }

    public int getLayoutResId() {
        return R.layout.camera_event_details;
    }

    public EndlessScrollListener getScrollListener() {
        return scrollListener;
    }

    public void returnResultAndFinish() {
        Log.d(this, "<ENCODED>7RGez0CJDlr+bIdq7I5jC/7RACvWdwzIETCK4Dzp1kk=</ENCODED>");
        Intent result = new Intent();
        // The events grid's onActivityResult reads the event back under this same key.
        result.putExtra("currentCameraEvent", currentEvent);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public void showCurrentEvent() {
        // For a video, the first call starts playback, which also enters detail mode, and a later
        // call pauses; any other event simply flips detail mode.
        if (currentEvent.isVideo()) {
            exoPlayerView.setVisibility(View.VISIBLE);
            toggleVideoPlayback();
        }
        else {
            toggleDetails();
        }
    }

    public final boolean isCurrentVideo() {
        return currentEvent != null && currentEvent.isVideo();
    }

    /**
     * Appends one collapsed EventItem per event, tagged with its relative date label and the
     * shared itemListener. Unlike the events grid, no header row is inserted; a label seen for the
     * first time is only passed to markDateSeen.
     */
    public final void addEventItems(List<? extends BaseCameraEvent> events) {
        String previousTime = null;

        ListIterator<? extends BaseCameraEvent> iter = events.listIterator();
        while (iter.hasNext()) {
            BaseCameraEvent event = iter.next();
            String label = TimeFormatUtils.formatRelativeDate(event.getDate());

            // The comparison with the previous label only skips the map lookup within a run of
            // same-day events; the containsKey test alone decides whether markDateSeen runs.
            if (previousTime == null || !label.equals(previousTime)) {
                if (!seenDates.containsKey(label)) {
                    markDateSeen(label, event);
                }
            }

            EventItem item = createItem(event);
            item.setExpanded(false);
            item.setInfo(label);
            item.setExtra(itemListener);
            items.add(item);
            previousTime = label;
        }
    }

    public abstract EventItem createItem(BaseCameraEvent event);

    public abstract void prepareData();

    public final void syncCurrentEvent() {
        // The recycler's layout manager must be a LinearLayoutManager (initRecycler installs one),
        // and at least one item must be visible, because the position is used directly as an index
        // into items.
        int lastPosition = ((LinearLayoutManager) eventsDetailsRecycler.getLayoutManager()).findLastVisibleItemPosition();
        EventItem item = (EventItem) items.get(lastPosition);
        selectedPosition = lastPosition;
        currentEvent = item.getEvent();
        // updateUi runs first, then applyExitTransition refreshes the title from the new
        // currentEvent.
        updateUi();
        applyExitTransition();
    }

    public abstract void updateUi();

    public void onEventsLoaded(List<? extends BaseCameraEvent> events) {
        addEventItems(events);
        // The adapter was handed this items list in initRecycler, so a full refresh shows the
        // appended items; the loading dialog is then dismissed.
        eventsAdapter.notifyDataSetChanged();
        invalidateOptionsMenu();
        DialogFactory.dismissCurrentDialog();
    }

    public void toggleVideoPlayback() {
        // Starting playback also enters detail mode; pausing leaves the mode unchanged.
        if (!playerController.isPlaying()) {
            playerController.play();
            setDetailMode(true);
        }
        else {
            playerController.pause();
        }
    }

    public String formatTitle(BaseCameraEvent event) {
        return TimeFormatUtils.formatRelativeDateTime(event.getDate());
    }

    public void restoreState(Bundle args) {
        // Both values come from the launching intent's extras; getInt yields 0 when the page key
        // is absent.
        currentEvent = args.getParcelable("currentCameraEvent");
        latestLoadedPage = args.getInt("latests_loaded_page");
    }

    public final void initPlayer() {
        // Needs exoPlayerView already bound; updateUi runs once the player exists.
        playerController = new CameraVideoPlayer(this);
        playerController.attachView(exoPlayerView);
        updateUi();
    }

    @Override
    public void finish() {
        super.finish();
        // playerController stays null when onCreate found no event and skipped initPlayer.
        if (playerController != null) {
            playerController.release();
        }
    }

    public final void initRecycler() {
        eventsAdapter = new CameraDetailAdapter();
        eventsAdapter.setItems(items);
        layoutManager = new ExLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eventsDetailsRecycler.setLayoutManager(layoutManager);
        eventsDetailsRecycler.setAdapter(eventsAdapter);
        // This listener is always attached, while the paging scrollListener is only attached
        // through setScrollTracking.
        eventsDetailsRecycler.addOnScrollListener(new EventDetailScrollListener(this));
    }

    public void initDetailsView() {
        dismissDialog();
        if (currentEvent == null) {
            // Without an event the views are left as they are.
            return;
        }
        setDetailMode(false);
        applyExitTransition();
    }

    public final void toggleDetails() {
        setDetailMode(!detailMode);
    }

    public void setScrollTracking(boolean enable) {
        // Removing before adding keeps the listener from being registered twice; disabling also
        // detaches its adapter.
        scrollListener.setAdapter(enable ? eventsDetailsRecycler.getAdapter() : null);
        eventsDetailsRecycler.removeOnScrollListener(scrollListener);
        if (enable) {
            eventsDetailsRecycler.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onBackPressed() {
        if (detailMode) {
            if (isCurrentVideo()) {
                playerController.pause();
            }
            setDetailMode(false);
        }
        else {
            super.onBackPressed();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initActivity replaces the super.onCreate call, which is why the missing-super-call lint
        // warning is suppressed.
        super.initActivity(savedInstanceState, getLayoutResId());
        restoreState(getIntent().getExtras());
        if (currentEvent != null) {
            // initDetailsView runs before initRecycler, so setDetailMode must tolerate a null
            // layoutManager and eventsAdapter, which its guards handle.
            initPlayer();
            initDetailsView();
            initRecycler();
            onCurrentEventChanged(currentEvent);
        }
        else {
            wasFinishRequested = true;
        }
    }

    /**
     * Produces an animation over the current event detail screen and the video player.
     * Some logic is required to handle which elements are hidden and shown depending
     * of the current items.
     * @param activate determines when the video is shown
     */
    public final void setDetailMode(final boolean activate) {
        detailMode = activate;
        // Detail mode always hides the normal group, but the recycler is hidden and the player
        // shown only when the current event is a video; for a photo in detail mode the recycler
        // stays visible but locked, and the player stays gone.
        groupNormalView.setVisibility(activate ? View.GONE : View.VISIBLE);
        eventsDetailsRecycler.setVisibility(activate && isCurrentVideo() ? View.GONE : View.VISIBLE);
        if (layoutManager != null) {
            // Locking stops horizontal scrolling while detail mode is on.
            layoutManager.setLocked(activate);
        }
        if (eventsAdapter != null) {
            eventsAdapter.setItemChecked(selectedPosition, activate);
        }
        exoPlayerView.setVisibility(activate && isCurrentVideo() ? View.VISIBLE : View.GONE);
        // Fades the shade over 500 ms from its current alpha towards 1 when entering and 0 when
        // leaving.
        shadeAnimator = ValueAnimator.ofFloat(shadeAlpha, activate ? 1f : 0f);
        shadeAnimator.setDuration(500);
        shadeAnimator.addUpdateListener(valueAnimator -> {
            shadeAlpha = (float) shadeAnimator.getAnimatedValue();
            blackShade.setAlpha(shadeAlpha);
        });
        shadeAnimator.start();
        if (activate) {
            // getSupportActionBar must return a bar here; detail mode hides it and normal mode
            // shows it again.
            getSupportActionBar().hide();
        }
        else {
            getSupportActionBar().show();
        }
    }

    public abstract void onCurrentEventChanged(BaseCameraEvent event);

    public abstract void onPositionChanged(int position);

    /**
     * Remembers the date label; the event itself is not stored here.
     *
     * @param label date information associated to the event.
     * @param event event information.
     */
    public void markDateSeen(String label, BaseCameraEvent event) {
        // Only the label is recorded, as both key and value; the event parameter is not used in
        // this method.
        seenDates.put(label, label);
    }
}
