/*
 * Recycler holder for an expanded camera event. On bind it chooses which controls show (line,
 * share, play, day-brief label, delete) from the item's flags and event type, sizes the snapshot
 * to screen width at 16:9, and loads the thumbnail. A one-second RxJava timer shows a preloader
 * animation unless it is cancelled first. showPreloader cancels that timer on every call, and
 * detaching cancels it too. Share, delete and play-or-snapshot clicks reach the item's
 * IntEventListener as onFirst, onSecond and onThird, each with 0.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.retrofit.DayBriefEvent;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

import app.camera.events.CameraDetailLoadCallback;
import app.callbacks.IntEventListener;
import app.ui.MobileUtils;
import app.ui.camera.items.EventItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VHCameraDetailEvent extends AbstractRecyclerItemView {

	public ImageView snapshot;

	public ImageView buttonPlay;

	public View dayBrief;

	public View buttonDelete;

	public View line;

	public View share;

	public ExtendedLottieAnimationView preloader;

	/**
	 * Set in updateVisibility. showPreloader reads it to decide whether the play button comes back
	 * when the preloader hides.
	 */
	public boolean playable = false;
	public IntEventListener listener;
	/**
	 * The pending preloader timer. Only the latest one is kept, and bindView's
	 * showPreloader(false) disposes the previous one before bindThumbnail replaces it.
	 */
	public Disposable disposable;

	public VHCameraDetailEvent(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public static AbstractRecyclerItemView create(ViewGroup parent, LayoutInflater inflater) {
		View itemView = inflater.inflate(R.layout.camera_event_detail_item, parent, false);
		return new VHCameraDetailEvent(itemView);
	}

	/**
	 * Static entry to showPreloader, which the timer's subscription calls.
	 */
	public static void setPreloaderVisible(VHCameraDetailEvent holder, boolean preloaderVisible) {
		holder.showPreloader(preloaderVisible);
	}

	/**
	 * Static wrapper around cancelTimer.
	 */
	public static void cancelTimerOf(VHCameraDetailEvent holder) {
		holder.cancelTimer();
	}

	public final void cancelTimer() {
		// Null until the first bindThumbnail. Disposing a finished or already disposed
		// subscription does nothing more in RxJava.
		if (disposable != null) {
			disposable.dispose();
		}
	}

	@Override
	public void onViewAttached() {
		super.onViewAttached();
	}

	@Override
	public void onViewDetached() {
		super.onViewDetached();
		// Stops a pending timer from showing the preloader on a holder that has left the screen.
		cancelTimer();
	}

	@Override
	public void bindView(int position, AbstractRecyclerItem item) {
		EventItem eventItem = (EventItem) item;

		// Runs first to cancel any timer left from the previous bind and hide the preloader. The
		// play visibility it sets uses the old playable value, and updateVisibility then
		// overwrites it.
		showPreloader(false);
		updateVisibility(eventItem);
		bindThumbnail(eventItem);
	}

	public final void updateVisibility(EventItem item) {
		// Flagged items hide both the divider line and share.
		line.setVisibility(item.isFlagged() ? View.GONE : View.VISIBLE);
		share.setVisibility(item.isFlagged() ? View.GONE : View.VISIBLE);

		boolean isDayBrief = item.getEvent() instanceof DayBriefEvent;
		boolean isFlagged = item.isFlagged();

		listener = item.getExtra();
		// For example, a flagged DayBriefEvent that is not a video is still playable: play shows,
		// the day-brief label shows, and delete, line and share hide.
		playable = item.isVideoEvent() || isDayBrief;
		buttonPlay.setVisibility(playable ? View.VISIBLE : View.GONE);

		dayBrief.setVisibility(isDayBrief ? View.VISIBLE : View.GONE);

		// Delete shows only for items that are neither day briefs nor flagged.
		buttonDelete.setVisibility(isDayBrief || isFlagged ? View.GONE : View.VISIBLE);

		int width = MobileUtils.getScreenWidth(itemView.getContext());
		float aspectRatio = 16 / 9f;
		// The cast truncates. For example, a width of 1080 gives 1080 / 1.777… = 607.5, so the
		// height is 607.
		int height = (int) (width / aspectRatio);

		ViewUtils.updateViewSize(snapshot, width, height);
	}

	/**
	 * The timer emits on the main thread through observeOn, so the preloader is changed only from
	 * the UI thread. Timer errors are logged, not rethrown.
	 */
	public final void bindThumbnail(EventItem item) {
		// Show the preloader only if the thumbnail takes longer than a second
		disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						t -> setPreloaderVisible(this, true),
						e -> Log.e(this, e));
		// CameraDetailLoadCallback receives this holder and the item.
		item.getPicassoManager().loadAndCenterCrop(item.getEvent().getEventThumbUrl(), snapshot, null, new CameraDetailLoadCallback(this, item));
	}

	public final void showPreloader(boolean show) {
		// Cancelling first means a pending timer cannot override this call.
		cancelTimer();
		// Play hides while the preloader shows, and returns only when hiding and playable.
		buttonPlay.setVisibility(playable && !show ? View.VISIBLE : View.GONE);
		// The animation always stops here and restarts only when showing, so a hidden preloader
		// never keeps animating.
		preloader.cancelAnimation();
		preloader.setVisibility(!show ? View.GONE : View.VISIBLE);
		if (show) {
			preloader.playAnimation();
		}
	}

	public void handlePlayOrSnapshotClicked() {
		if (listener != null) {
			// The argument is always 0, not the adapter position.
			listener.onThird(0);
		}
	}

	public void handleDeleteClicked() {
		if (listener != null) {
			// Sends onSecond(0). A null listener ignores the click.
			listener.onSecond(0);
		}
	}

	public void handleShareClicked() {
		if (listener != null) {
			// Sends onFirst(0). A null listener ignores the click.
			listener.onFirst(0);
		}
	}
}
