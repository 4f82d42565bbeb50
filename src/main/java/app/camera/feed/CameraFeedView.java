/*
 * Shows a camera's latest recordings as a row of thumbnails, with a badge counting events newer
 * than a stored seen time. setCamera either loads once or, while editing, starts a timer that
 * reloads through refreshEvents. loadCameraEvents picks the QBee or Logitech source, and the
 * matching subscriber calls updateCounter and then renderEvents with the new-event count.
 * lastIndex carries the previous count between renders so renderEvents knows how many thumbnails
 * to insert at the front. stopRefresh, run on detach, cancels both subscriptions and clears
 * lastIndex.
 */
package app.camera.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;
import com.dorvovex.internetbox.views.widgets.RecordingThumbView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.utils.ViewUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import app.api.LogitechApi;
import app.camera.control.QBeeCameraController;
import app.ui.binding.CameraRecordingsBinding;
import app.data.AppDataManager;
import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.device.util.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CameraFeedView extends ConstraintLayout {

    /**
     * Upper bound on thumbnails renderEvents fills; its reset loop casts and calls getChildAt for
     * every slot up to this count, so the container must already hold that many RecordingThumbView
     * children.
     */
    public int thumbnailCount = 3;

    public CameraRecordingsBinding binding;

    /**
     * New-event count from the previous renderEvents call; null before the first render and after
     * stopRefresh, which renderEvents treats as "nothing added".
     */
    public Integer lastIndex;

    public CommonCamera camera;

    /**
     * Periodic refresh timer, alive only while editing; the Logitech request below is tracked
     * separately so it can be guarded against overlap.
     */
    public Disposable eventsSubscription;
    public Disposable circleSubscription;

    /**
     * Set by loadCameraEvents before each load and handed to every thumb in renderThumb; stays
     * null if the camera matched neither type.
     */
    public PicassoManager picassoManager;

    public CameraFeedView(Context context, CameraFeedViewHolder holder) {
        super(context);
        initViews(context, holder);
    }

    public final void initViews(Context context, CameraFeedViewHolder holder) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The third argument attaches the inflated layout directly to this ConstraintLayout.
        binding = CameraRecordingsBinding.inflate(inflater, this, true);
        binding.setHolder(holder);
    }

    /**
     * A camera that matches neither check is ignored, leaving whatever the view showed before.
     */
    public final void loadCameraEvents(CommonCamera camera) {
        if (DeviceUtils.isQbeeCameraOrNull(camera)) {
            picassoManager = InternetBoxApplication.getSecondaryPicassoManager();
            loadQBeeEvents(camera);

        } else if (DeviceUtils.isLogitechCameraOrNull(camera)) {
            picassoManager = InternetBoxApplication.getSecondaryPicassoManager();
            loadCircleEvents((CircleCamera) camera);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Without this the 15 s timer would keep calling refreshEvents on a view that is no longer
        // shown.
        stopRefresh();
    }

    public void setCamera(CommonCamera camera, boolean isEditing) {

        if (isEditing) {

            //when editing, refresh the events periodically
            showLoading();
            // The camera is stored only on the editing path, so refreshEvents has nothing to
            // reload after a one-time load.
            this.camera = camera;

            // Prevents a second timer when setCamera is called again; the running timer picks up
            // the new camera because refreshEvents reads the field on each tick.
            if (eventsSubscription == null || eventsSubscription.isDisposed()) {

                //first refresh after 500 ms, then every 15 s
                eventsSubscription = Observable.interval(500, 15000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((index) -> {
                            refreshEvents();
                        }, e -> {
                            Log.e(this, e);
                        });
            }

        } else {
            //when not editing, load the events of the camera once
            loadCameraEvents(camera);
        }
    }

    public void stopRefresh(){
        DisposableUtils.dispose(eventsSubscription);
        eventsSubscription = null;
        DisposableUtils.dispose(circleSubscription);
        circleSubscription = null;
        // Clearing lastIndex makes the next render update thumbs in place instead of inserting
        // any.
        lastIndex = null;
    }

    public void refreshEvents() {
        if (camera != null) {
            loadCameraEvents(camera);
        }
    }

    public final void loadQBeeEvents(CommonCamera camera)
    {
        // The numeric camera id as a string is also the key for the stored seen time.
        String id = String.valueOf(camera.getCameraId());

        Date since = lastSeenDate(id);

        QBeeCameraController repository = AppAccessor.getAutomationStore();
        repository.fetchEventsForDate(id, null, null, new QBeeEventsSubscriber(this, repository, since));
    }

    public final void loadCircleEvents(CircleCamera camera)
    {
        QBeeCameraController repository = AppAccessor.getAutomationStore();

        String id = camera.getId();
        Date since = lastSeenDate(id);

        // New Logitech requests are subscribed only when this check on the previous one passes, so
        // periodic refreshes do not stack requests; the QBee path has no such guard.
        if(DisposableUtils.notEmitting(circleSubscription))
        {
            circleSubscription = LogitechApi.getInstance().getRecordings(camera.getAddress(), null)
                    .subscribe(new LogitechEventsSubscriber(this, repository, since));
        }
    }

    public final void showLoading() {
        // INVISIBLE rather than GONE keeps the row's space, so the loading text does not make the
        // layout jump.
        binding.recordingsContainer.setVisibility(View.INVISIBLE);
        binding.recordingsInfo.setVisibility(View.VISIBLE);
        binding.recordingsInfo.setText(R.string.CameraEventsLoading);
    }

    /**
     * Filters the list in place and returns the same instance, so the caller's list must be
     * mutable.
     */
    public final List<QBeeEvent> removeUnavailable(List<QBeeEvent> events) {

        Iterator<QBeeEvent> it = events.iterator();
        while (it.hasNext()) {
            QBeeEvent event = it.next();
            if (!event.isImageFileAvailable()) {
                it.remove();
            }
        }
        return events;
    }

    public final Date lastSeenDate(String id) {

        Date date;
        long ms = AppDataManager.getInstance().getCameraEventsViewSeenTime(id);
        // A stored 0 means no seen time yet: now is saved and returned.
        if (ms == 0) {
            date = new Date();
            AppDataManager.getInstance().setCameraEventsViewSeenTime(id, date.getTime());
        } else {
            date = new Date(ms);
        }

        return date;
    }

    public final void renderEvents(List<? extends BaseCameraEvent> events, int index) {

        // Example: 5 events, previous count 1, new count 2 gives showing 3 and added min(2-1, 3) =
        // 1, so one thumb is inserted in front. A lower count than last time resets lastIndex, so
        // added is 0.
        int showing = Math.min(thumbnailCount, events.size());
        if (lastIndex == null || lastIndex > index) {
            lastIndex = index;
        }
        int added = Math.min(index - lastIndex, showing);

        //update existing, from last to first
        if (showing > 0) {
            // Event i goes into child i-added, the slot it will occupy once the new thumbs are
            // inserted at position 0. The old last child is never updated because each insertion
            // removes it.
            for (int i = showing - 1; i >= added; i--) {
                renderThumb(events.get(i), i - added, i < index, false);
            }
        }

        //add new ones at the start
        if (added > 0) {
            // Each insertion goes to position 0, so walking down from added-1 leaves events[0] as
            // the first child. Indices below the count get overlay true.
            for (int i = added - 1; i >= 0; i--) {
                renderThumb(events.get(i), i, i < index, true);
            }
        }

        //reset the thumbs without an event
        for (int i = showing; i < thumbnailCount; i++) {
            RecordingThumbView child = (RecordingThumbView) binding.recordingsContainer.getChildAt(i);
            child.updateImage();
        }

        lastIndex = index;
    }

    public final void renderThumb(BaseCameraEvent event, int index, boolean overlay, boolean addNew) {
        RecordingThumbView child;
        if (addNew) {
            child = new RecordingThumbView(getContext());

            int margin = AppHolder.getDimensionPixelSize(R.dimen.last_recordings_margin);
            int padding = AppHolder.getDimensionPixelSize(R.dimen.list_item_padding);
            // Three equal widths after subtracting padding and margin on both sides, e.g. (1080 -
            // 2*32 - 2*16) / 3 = 328 px.
            int width = (MobileUtils.getScreenWidth(getContext()) - padding * 2 - margin * 2) / 3;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    width,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMarginEnd(margin);

            // The new thumb starts invisible; nothing in this method shows it.
            child.setVisibility(View.INVISIBLE);

            binding.recordingsContainer.addView(child, 0, layoutParams);
            // Removing the last child after inserting at the front keeps the child count constant.
            binding.recordingsContainer.removeViewAt(binding.recordingsContainer.getChildCount() - 1);

        } else {
            if (binding.recordingsContainer.getChildCount() > index) {
                child = (RecordingThumbView) binding.recordingsContainer.getChildAt(index);
                child.setVisibility(View.VISIBLE);

            } else {
                // Slots beyond the existing children are skipped without loading an image.
                return;
            }
        }

        child.setPicassoManager(picassoManager);
        // The second argument is the negation of overlay; 3 is the retry count passed on for image
        // loads.
        child.loadImage(event.getEventThumbUrl(), !overlay, 3);
    }

    /**
     * length is the number of events shown, and value is how many are newer than the seen time.
     */
    public final void updateCounter(int length, int value) {

        String stringValue;
        int newUpdate = 30;

        // Counts are capped for display: 42 becomes "30+", and 7 stays "7".
        if (value >= newUpdate) {
            stringValue = String.format("%d+", newUpdate);
        } else {
            stringValue = String.valueOf(value);
        }

        binding.badgeText.setText(stringValue);

        boolean hasEvents = value > 0;
        // The fade runs only when the badge turns visible, so repeated refreshes with events do
        // not replay it.
        if (hasEvents && binding.badgeText.getVisibility() != View.VISIBLE) {
            binding.badgeText.setVisibility(VISIBLE);
            ViewUtils.fadeInEffect(binding.badgeText);

        } else if (!hasEvents) {
            binding.badgeText.setVisibility(INVISIBLE);
        }

        // With no events, the info text replaces any loading message and the thumbnail row is
        // hidden.
        boolean empty = length == 0;
        binding.recordingsInfo.setVisibility(empty ? VISIBLE : INVISIBLE);
        if (empty) {
            binding.recordingsInfo.setText(R.string.NoRecordingsYet);
        }
        binding.recordingsContainer.setVisibility(empty ? INVISIBLE : VISIBLE);
    }

}
