/*
 * Shows a camera's latest recordings as up to three thumbnails plus a badge counting unseen ones.
 * setCamera either starts polling or loads once. loadRecordings picks an image loader and a fetch
 * path by camera type: QBee events through the controller, circle cameras through a Logitech
 * Retrofit observable. Both paths feed updateCountBadge and showThumbnails, which compares the
 * unseen count with the previous pass's count so that new thumbnails slide in from the left.
 * Unseen means newer than a per-device seen time kept in AppDataManager. cancelRequests, also run
 * on detach, stops both subscriptions and clears the previous count.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.databinding.CameraRecordingsBinding;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.utils.ViewUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LastRecordingsView extends ConstraintLayout {

    /**
     * The unseen count from the previous showThumbnails pass; it is null before the first pass and
     * after cancelRequests.
     */
    private Integer lastThumbPosition;
    private CameraRecordingsBinding binding;
    /**
     * The number of thumbnail slots. showThumbnails expects the container to hold this many
     * RecordingThumbView children, because it casts each slot up to this index.
     */
    private int maxThumbCount = 3;
    /**
     * Holds the polling timer, not a single request; it is non-null only while polling.
     */
    private Disposable qbeeSubscription;
    /**
     * The in-flight circle-camera request; a new one starts only once this stops emitting.
     */
    private Disposable circleSubscription;
    /**
     * Chosen per camera type in loadRecordings and handed to each thumbnail in bindThumbnail.
     */
    private PicassoManager picassoManager;
    /**
     * Non-null only while polling, which is what lets refresh() load anything.
     */
    private CommonCamera camera;

    public LastRecordingsView(Context context, CameraFeedViewHolder viewHolder) {
        super(context);
        initLayout(context, viewHolder);
    }

    private void initLayout(Context context, CameraFeedViewHolder viewHolder) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = CameraRecordingsBinding.inflate(inflater, this, true);
        binding.setViewHolder(viewHolder);
    }

    public void setCamera(CommonCamera camera, boolean isOffline) {
        // When true, the camera is stored and polled: the first load comes after 500 ms, then one
        // every 15 s, delivered on the main thread. Otherwise it stops any polling, clears the
        // stored camera and loads once, so refresh() only works while polling.
        if (isOffline) {
            showLoadingState();
            this.camera = camera;
            // Keeps repeated calls from stacking a second timer; a new camera just replaces the
            // one polled.
            if (qbeeSubscription == null || qbeeSubscription.isDisposed()) {
                qbeeSubscription = Observable.interval(500L, 15000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRefreshTick, this::logError);
            }
        } else {
            DisposableUtils.dispose(qbeeSubscription);
            qbeeSubscription = null;
            this.camera = null;
            loadRecordings(camera);
        }
    }

    /**
     * The tick count is ignored; each tick just reloads the stored camera.
     */
    private void onRefreshTick(Long x) throws Exception {
        refresh();
    }

    private void logError(Throwable error) throws Exception {
        Log.e(this, error);
    }

    public void refresh() {
        if (this.camera != null) {
            loadRecordings(this.camera);
        }
    }

    private void loadRecordings(CommonCamera camera) {

        // A camera of neither type loads nothing and leaves the current thumbnails and badge
        // unchanged.
        if (DeviceUtils.isQbeeCameraDevice(camera)) {
            picassoManager = InternetBoxApplication.getQBeePicassoManager();
            loadQBeeRecordings(camera);
        } else if (DeviceUtils.isLogitechCameraDevice(camera)) {
            picassoManager = InternetBoxApplication.getSecondaryPicassoManager();
            loadCircleRecordings((CircleCamera) camera);
        }
    }

    private void loadQBeeRecordings(CommonCamera camera) {
        QBeeController controller = IBAppHolder.getQBeeController();
        String deviceMac = String.valueOf(camera.getCameraId());
        Date cLastSeen = getOrCreateLastSeen(deviceMac);
        controller.getEventsForDevice(deviceMac, null, null, new RetrofitResponseListener<QBeeEventListsPageResponse>() {
            @Override
            public void onSuccess(QBeeEventListsPageResponse logitechEventListsPageResponse) {
                if (logitechEventListsPageResponse != null) {
                    // Filters the response's own list in place before counting, so unseen counts
                    // cover only events with an available image.
                    List<QBeeEvent> imageRecordings = filterAvailableImages(logitechEventListsPageResponse.getContent());
                    Log.d(this, "<ENCODED>RPX82Q0+vmpm2pmmrYDIlRTDDEprHsbKt4tWiJPq+wI=</ENCODED>", imageRecordings);

                    int unseenImagesCount = controller.countEventsAfter(imageRecordings, cLastSeen);
                    updateCountBadge(imageRecordings.size(), unseenImagesCount);
                    showThumbnails(imageRecordings, unseenImagesCount);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error zeroes the badge, and the zero total shows the no-recordings text.
                updateCountBadge(0, 0);
                super.onError(e);
            }
        });
    }

    private List<QBeeEvent> filterAvailableImages(List<QBeeEvent> content) {
        // Removes through the iterator so the list can shrink while it is walked; the same list
        // object is returned.
        for (Iterator<QBeeEvent> it = content.iterator(); it.hasNext();) {
            if (!it.next().isImageFileAvailable()) {
                it.remove();
            }
        }
        return content;
    }

    private Date getOrCreateLastSeen(String deviceId) {
        Date lastSeen;
        long seenLong = AppDataManager.getAppDataManager().getCameraEventsViewSeenTime(deviceId);
        // Zero means no time is stored. Storing the current time makes every existing event count
        // as seen, so only later events raise the badge.
        if (seenLong == 0L) {
            lastSeen = new Date();
            AppDataManager.getAppDataManager().setCameraEventsViewSeenTime(deviceId, lastSeen.getTime());
        } else {
            lastSeen = new Date(seenLong);
        }
        return lastSeen;
    }

    private void loadCircleRecordings(CircleCamera camera) {
        QBeeController controller = IBAppHolder.getQBeeController();
        Date cLastSeen = getOrCreateLastSeen(camera.getId());
        // A request already in progress is left to finish rather than duplicated; this listener
        // has no error override.
        if (DisposableUtils.notEmitting(circleSubscription)) {
            circleSubscription = LogitechAPIRetrofitAPIHelper.createGson().getRecordings(camera.getAddress(), null).subscribe(
                    new RetrofitResponseListener<LogitechEventListsPageResponse>() {
                        @Override
                        public void onSuccess(LogitechEventListsPageResponse logitechEventListsPageResponse) {
                            if (logitechEventListsPageResponse != null && logitechEventListsPageResponse.getActivities() != null) {
                                List<CircleEvent> content = logitechEventListsPageResponse.getActivities();
                                int unseenImagesCount = controller.countEventsAfter(content, cLastSeen);
                                updateCountBadge(content.size(), unseenImagesCount);
                                showThumbnails(content, unseenImagesCount);
                            }
                        }
                    });
        }
    }


    private void showLoadingState() {
        binding.lastThreeRecordings.setVisibility(View.INVISIBLE);
        binding.recordingsInfo.setVisibility(View.VISIBLE);
        binding.recordingsInfo.setText(2131886274);
    }

    private void showThumbnails(List<? extends BaseCameraEvent> images, int unseenImagesCount) {
        // Trace with 5 images, a previous count of 1 and now 2 unseen: recordingsCount is 3 and
        // shiftCount is 1. Images 2 and 1 are rebound into slots 1 and 0, then image 0 is inserted
        // as a new view at the front, pushing them to slots 2 and 1. Lower indexes are treated as
        // the unseen ones.
        int recordingsCount = Math.min(maxThumbCount, images.size());

        // When the unseen count drops or there is no earlier pass, the baseline resets, so
        // shiftCount becomes zero instead of negative.
        if (lastThumbPosition == null || lastThumbPosition > unseenImagesCount) {
            lastThumbPosition = unseenImagesCount;
        }
        // number of new recordings since the last update, shifted in from the left
        int shiftCount = Math.min(unseenImagesCount - lastThumbPosition, recordingsCount);
        if (recordingsCount > 0) {
            // Older recordings are bound into the existing slots offset by shiftCount; each new
            // view inserted at the front later moves them to index i.
            for (int i = recordingsCount - 1; i >= shiftCount; i--) {
                BaseCameraEvent recording = images.get(i);
                bindThumbnail(recording, i - shiftCount, i < unseenImagesCount, false);
            }
        }
        if (shiftCount > 0) {
            // Inserted from the highest index down, each at position 0, so image 0 ends up first.
            for (int i = shiftCount - 1; i >= 0; i--) {
                BaseCameraEvent recording = images.get(i);
                bindThumbnail(recording, i, i < unseenImagesCount, true);
            }
        }
        // Slots beyond the available recordings are reset. Insertions remove a child for each one
        // added, so the index stays valid.
        for (int i = recordingsCount; i < maxThumbCount; i++) {
            RecordingThumbView thumbView = (RecordingThumbView) binding.lastThreeRecordings.getChildAt(i);
            thumbView.reset();
        }
        lastThumbPosition = unseenImagesCount;
    }

    private void bindThumbnail(BaseCameraEvent recording, int i, boolean unseen, boolean newViewCreated) {
        RecordingThumbView thumbView = null;
        if (newViewCreated) {
            thumbView = new RecordingThumbView(getContext());
            int thumbMargin = AppHolder.getDimensionPixelSize(2131165458);
            // Three thumbnails fit the screen width minus two side paddings and two margins. For
            // example, (1080 − 2·48 − 2·24) / 3 = 312 pixels.
            int thumbWidth = (MobileUtils.getScreenWidth(getContext()) - 2 * AppHolder.getDimensionPixelSize(2131165471) - 2 * thumbMargin) / 3;
            LinearLayout.LayoutParams thumbLp = new LinearLayout.LayoutParams(thumbWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            thumbLp.setMarginEnd(thumbMargin);
            thumbView.setVisibility(View.INVISIBLE);
            binding.lastThreeRecordings.addView(thumbView, 0, thumbLp);
            // Drops the last child so the row keeps a constant number of slots.
            binding.lastThreeRecordings.removeViewAt(binding.lastThreeRecordings.getChildCount() - 1);
        } else if (binding.lastThreeRecordings.getChildCount() > i) {
            thumbView = (RecordingThumbView) binding.lastThreeRecordings.getChildAt(i);
            thumbView.setVisibility(View.VISIBLE);
        }
        if (thumbView != null) {
            thumbView.setPicassoManager(picassoManager);
            // The flag passed is the inverse: true means the recording has been seen.
            thumbView.loadThumbnail(recording.getEventThumbUrl(), !unseen, 3);
        }
    }

    private void updateCountBadge(int allCount, int unseenImagesCount) {
        // The badge caps at "30+": for example, 45 and 30 both show "30+", and 29 shows "29".
        String countText = unseenImagesCount >= 30 ? String.format("%d+", 30) : String.valueOf(unseenImagesCount);
        binding.badgeText.setText(countText);
        boolean hasUnseenRecordings = unseenImagesCount > 0;
        // Fades in only when the badge becomes visible, not on every refresh while it stays shown.
        if (hasUnseenRecordings && binding.badgeText.getVisibility() != View.VISIBLE) {
            binding.badgeText.setVisibility(View.VISIBLE);
            ViewUtils.fadeInEffect(binding.badgeText);
        } else if (!hasUnseenRecordings) {
            binding.badgeText.setVisibility(View.INVISIBLE);
        }
        boolean noRecordings = allCount == 0;
        binding.recordingsInfo.setVisibility(noRecordings ? View.VISIBLE : View.INVISIBLE);
        if (noRecordings) {
            binding.recordingsInfo.setText(2131887150);
        }
        binding.lastThreeRecordings.setVisibility(noRecordings ? View.INVISIBLE : View.VISIBLE);
    }

    public void cancelRequests() {
        DisposableUtils.dispose(qbeeSubscription);
        qbeeSubscription = null;
        DisposableUtils.dispose(circleSubscription);
        circleSubscription = null;
        // Clearing the baseline makes the next result draw without sliding thumbnails in.
        lastThumbPosition = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelRequests();
    }
}
