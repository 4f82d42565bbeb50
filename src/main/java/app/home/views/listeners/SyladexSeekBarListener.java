/*
 * Drives the song and volume sliders of SyladexView. The song slider previews a time while it
 * moves and sets the time on release. The volume slider sends the first change at once and the
 * latest one after 200 ms, capped at 25 in demo mode. A drag start sets suppressUpdates on the
 * view, which SyladexHideVolumeRunnable clears, and the view's paused flag and subscription track
 * the pending volume send.
 */
package app.home.views.listeners;

import android.widget.SeekBar;

import app.data.AppDataManager;
import app.seekbar.hint.HintTextProvider;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.home.SyladexView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.seekbarhint.SeekBarHint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Handles both Syladex sliders, song position and volume, told apart by view id.
 */
public class SyladexSeekBarListener implements HintTextProvider {

    public final SyladexView view;

    public SyladexSeekBarListener(SyladexView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.syladexSongProgressSlider) {
            // The preview also runs for programmatic changes, because fromUser is not checked
            // here.
            view.setSongTimePreview(progress);
        }  else if (id == R.id.syladexVolumeSlider) {
            // Programmatic updates skip this branch, including the setProgress(25) calls below,
            // which the framework reports with fromUser false.
            if (fromUser) {
                // In demo mode the volume is capped at 25
                if (AppDataManager.getInstance().isDemoMode() && progress > 25) {
                    // If the slider already reads 25, it is reset and nothing is sent. Otherwise
                    // it is pulled back to 25 and the code goes on to send that level; for
                    // example, a drag to 40 ends up sending 25.
                    if (view.syladexVolume.getProgress() == 25) {
                        view.syladexVolume.setProgress(25);
                        return;
                    } else {
                        view.syladexVolume.setProgress(25);
                    }
                }

                // The first change with no send pending goes out at once, and paused then blocks
                // further immediate sends. Example: dragging through 30, 31 and 35 within 200 ms
                // sends 30 now and leaves 35 to the delayed check.
                if (view.device.getVolume() != view.syladexVolume.getProgress() && !view.paused) {
                    view.paused = true;
                    view.setVolumeLevel(view.syladexVolume.getProgress());
                    if (view.subscription != null) {
                        if (!view.subscription.isDisposed()) {
                            // Any earlier delayed send is disposed, so only one timer is pending
                            // at a time.
                            view.subscription.dispose();
                        }
                    }
                    // After a short delay, send the latest volume if it changed meanwhile
                    view.subscription = (Observable.just(this).delay(200L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                                // Runs on the main thread after 200 ms. It clears paused and sends
                                // the slider's current level only if it still differs from the
                                // device's volume, so the final position reaches the device.
                                view.paused = false;
                                if (view.device.getVolume() != view.syladexVolume.getProgress()) {
                                    view.setVolumeLevel(view.syladexVolume.getProgress());
                                }
                            }, t -> {
                                // On error, paused is still cleared so later changes can send
                                // again.
                                view.paused = false;
                            }));
                }

                if (view.handler != null) {
                    // Cancels the pending seekResetTask and drops the handler while the user
                    // changes the volume.
                    view.handler.removeCallbacks(view.seekResetTask);
                    view.handler = null;
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set on touch start for both sliders; SyladexHideVolumeRunnable sets it back to false.
        view.suppressUpdates = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int id = seekBar.getId();

        if (id == R.id.syladexSongProgressSlider) {
            // The song time is applied only on release; onProgressChanged just previews it.
            view.setSongTime(seekBar.getProgress());
        } else if (id == R.id.syladexVolumeSlider) {
            if (view.device.getVolume() != view.syladexVolume.getProgress()) {
                // Sends the final level on release when it differs from the device's volume,
                // whether or not a delayed send is pending.
                view.setVolumeLevel(view.syladexVolume.getProgress());
            }
        }

        // Runs after either slider is released.
        view.resetSeekDelay();

        // The volume action is tracked on release of either slider.
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Volume));
    }

    @Override
    public String getHintText(SeekBarHint seekBarHint, int progress) {
        // Uses the same demo cap as the slider, so the hint never exceeds 25%. For example,
        // progress 60 shows "25%" in demo mode and "60%" otherwise.
        if (AppDataManager.getInstance().isDemoMode() && progress > 25) {
            progress = 25;
        }
        return progress + "%";
    }

}
