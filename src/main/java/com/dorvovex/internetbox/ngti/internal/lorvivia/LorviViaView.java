/*
 * Runs the Wi-Fi connection test screen and shows its result. Creating the view calls
 * scheduleSeparatorUpdate, which switches the layout to its testing state with pulsing circles and
 * disabled buttons and then starts the view model. Quality values come back through the observer
 * registered in onCreate and go to showQuality. showQuality swaps back to the result state and
 * fills in icons, alert text, button styles and an analytics event. The test restarts from the
 * next-click listener and from onCleared, and it is stopped in onDestroy unless the activity is
 * only being recreated.
 */
package com.dorvovex.internetbox.ngti.internal.lorvivia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import javax.inject.Inject;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.customviews.CardAlert;

import pl.droidsonroids.gif.GifImageView;

import app.api.model.TopologyInfo;
import app.lorvivia.LorviViaScreen;
import app.lorvivia.LorviViaViewModel;
import app.symevan.internal.ActionButtonConfig;

import timber.log.Timber;

public class LorviViaView extends BaseViewWithError {

    @Inject
    public LorviViaViewModel presenter;

    @Inject
    public LorviViaScreen router;

    /**
     * Binding fields are package-visible so the binding class in this package can assign and clear
     * them; they are null before binding and after unbind.
     */
    @BindView(R.id.connection_test_details_image_signal)
    ImageView signalImageView;

    @BindView(R.id.connection_test_details_image_wifi)
    ImageView wifiImageView;

    @BindView(R.id.connection_test_alert)
    CardAlert connectionTestAlert;

    @BindView(R.id.connection_test_details_progress)
    GifImageView progressBar;

    /**
     * The three circles pulse in sequence while a test is running and are hidden once a result is
     * shown.
     */
    @BindView(R.id.connection_test_details_circle1)
    ImageView circle1;

    @BindView(R.id.connection_test_details_circle2)
    ImageView circle2;

    @BindView(R.id.connection_test_details_circle3)
    ImageView circle3;

    @Override
    public String getScreenName() {
        return "WLANBoxInstallation/ConnectWlan/Testing";
    }

    @Override
    public int getDefaultRequestCode() {
        // Must match the case handled in onRemoved.
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so it is added once per fragment
        // instance and not once per view creation.
        presenter.observe(this, this::showQuality);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connection_test_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts a test every time the view is created, including when the fragment gets a new
        // view after returning from the back stack.
        scheduleSeparatorUpdate();
    }

    @Override
    public ActionButtonConfig buildModel() {
        // Slot mapping: cancelListener is onRetryClicked with cancelText set to the next string,
        // okListener is onNextClicked with okText "Retry", action2Listener is onOkClicked, and
        // dismissListener opens the cancel confirmation.
        return new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.connection_test))
            .cancelListener(this::onRetryClicked).subtitle(getString(R.string.cancel)).contentDescription("Cancel")
            .dismissListener(this::onCancelClicked).action2Text(getString(R.string.connection_test_details_ok_button))
            .okListener(this::onNextClicked).okText("Retry").cancelText(getString(R.string.next))
            .action2Listener(this::onOkClicked).hint("Continue")
            .build();
    }

    private void onRetryClicked(View view) {
        router.onShow(getFragmentManager());
    }

    private void onCancelClicked(View view) {
        showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onNextClicked(View view) {
        // Reruns the test in place without navigating; the ok and cancel buttons stay disabled
        // until the next result reaches showQuality.
        scheduleSeparatorUpdate();
    }

    private void onOkClicked(View view) {
        router.openDetails(getFragmentManager());
    }

    @Override
    public void onRemoved(int requestCode) {
        // Only request code 2, this view's default, navigates; any other code is ignored.
        switch (requestCode) {
            case 2:
                router.onShowWithMode(getFragmentManager());
                break;
            default:
        }
    }

    @Override
    public void onCleared(int requestCode) {
        // Any cleared request restarts the test; the request code is not checked.
        scheduleSeparatorUpdate();
    }

    @Override
    public void onDestroy() {
        // getActivity can be null once the fragment is detached, and in that case stop is skipped.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            // stop the connection test unless the activity is only recreated for a configuration change
            presenter.stop();
        }
        super.onDestroy();
    }

    /**
     * Order matters: the testing UI is set before start, so a quick result shown through
     * showQuality is not overwritten by the testing state.
     */
    private void scheduleSeparatorUpdate() {
        setHomeAsUp(true);
        presenter.start();
    }

    /**
     * true shows the testing state and false the result state; ok and cancel are enabled only in
     * the result state. The false branch leaves both image drawables as they are, so showQuality
     * sets them afterwards where needed.
     */
    private void setHomeAsUp(boolean active) {
        setOkEnabled(!active);
        setCancelEnabled(!active);

        if (active) {
            signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_no_connection));
            wifiImageView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            connectionTestAlert.setVisibility(View.INVISIBLE);
            setOkText(getString(R.string.connection_test_details_ok_button_testing));
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            // Offsets and fade-out lengths make all three cycles end together. circle1 fades in
            // over 0–500 ms and out over 500–1450 ms, circle2 in over 250–750 and out over
            // 750–1450, and circle3 in over 450–950 and out over 950–1450. The result is a
            // staggered pulse that stays in step on every restart.
            animateCircle(circle1, 0, 450);
            animateCircle(circle2, 250, 200);
            animateCircle(circle3, 450, 0);
        } else {
            wifiImageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            connectionTestAlert.setVisibility(View.VISIBLE);
            setOkText(getString(R.string.connection_test_details_ok_button));
            // Animations are cleared before the circles are hidden so the pulse stops rather than
            // running on invisible views.
            circle1.clearAnimation();
            circle2.clearAnimation();
            circle3.clearAnimation();
            circle1.setVisibility(View.INVISIBLE);
            circle2.setVisibility(View.INVISIBLE);
            circle3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * delay is not a wait but extra fade-out length. Fade-in lasts 500 ms from startOffset, and
     * fade-out starts at startOffset + 500 and lasts delay + 500 ms, so one cycle ends at
     * startOffset + delay + 1000.
     */
    private void animateCircle(ImageView view, int startOffset, int delay) {
        AlphaAnimation fi = new AlphaAnimation(0.0f, 1.0f);
        fi.setInterpolator(new DecelerateInterpolator());
        fi.setStartOffset(startOffset);
        fi.setDuration(500);

        AlphaAnimation fo = new AlphaAnimation(1.0f, 0.0f);
        fo.setInterpolator(new AccelerateInterpolator());
        fo.setStartOffset(startOffset + 500);
        fo.setDuration(delay + 500);

        // false keeps each child's own interpolator, decelerating on the way in and accelerating
        // on the way out.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(fi);
        set.addAnimation(fo);
        // restart the fade in / fade out cycle when the fade out ends
        fo.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting the whole set reapplies each start offset, so the stagger between the
                // circles repeats on every loop.
                set.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.setAnimation(set);

    }

    private void showQuality(TopologyInfo.LocationSignalQuality quality) {
        // Always leaves the testing state first, whatever the quality, so the buttons are enabled
        // again even for an unknown value.
        setHomeAsUp(false);

        switch (quality) {
            // The error case only shows the error card and leaves the icons untouched, so the
            // signal icon keeps the no-connection drawable set when the test started.
            case NHLocationFinderSignalQualityError:
                showWlanError(1);
                setButtonStyles(false);
                recordEvent("Installation/ConnectWlan/NoConnection");
                break;
            // Very good and excellent share one branch, and it is the only one that calls
            // setButtonStyles(true).
            case NHLocationFinderSignalQualityVeryGood:
            case NHLocationFinderSignalQualityExcellent:
                wifiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_on));
                signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_very_good));
                connectionTestAlert.setTitleText(getResources().getString(R.string.connection_alert_very_good_connection_title));
                connectionTestAlert.setDescriptionText(getResources().getString(R.string.connection_alert_very_good_connection_desc));
                setButtonStyles(true);
                recordEvent("Installation/ConnectWlan/ConnectionExcellent");
                break;
            case NHLocationFinderSignalQualityPoor:
                wifiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_on));
                signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_poor));
                connectionTestAlert.setTitleText(getResources().getString(R.string.connection_alert_poor_connection_title));
                connectionTestAlert.setDescriptionText(getResources().getString(R.string.connection_alert_poor_connection_desc));
                setButtonStyles(false);
                recordEvent("Installation/ConnectWlan/ConnectionPoor");
                break;
            case NHLocationFinderSignalQualityGood:
                wifiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_on));
                signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_good));
                connectionTestAlert.setTitleText(getResources().getString(R.string.connection_alert_good_connection_title));
                connectionTestAlert.setDescriptionText(getResources().getString(R.string.connection_alert_good_connection_desc));
                setButtonStyles(false);
                recordEvent("Installation/ConnectWlan/ConnectionGood");
                break;
            case NHLocationFinderSignalQualityErrorDeviceNotFound:
                wifiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_off));
                signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_no_connection));
                connectionTestAlert.setTitleText(getResources().getString(R.string.connection_alert_no_connection_title));
                connectionTestAlert.setDescriptionText(getResources().getString(R.string.connection_alert_no_connection_desc));
                setButtonStyles(false);
                recordEvent("Installation/ConnectWlan/NotReachable");
                break;
            // Unlisted values only log at debug level; the layout stays in the result state with
            // whatever icons and alert text it already had.
            default:
                Timber.d("Unknown quality: %s", quality);
                break;
        }
    }

    /**
     * true gives the cancel button the primary look and ok the secondary one; false reverses them.
     * Each call sets all four properties, so no style from an earlier result remains.
     */
    private void setButtonStyles(boolean okPrimary) {
        if (okPrimary) {
            setOkBackground(R.drawable.button_secondary_background_selector);
            setOkTextColor(R.color.button_secondary_text_selector);
            setCancelBackground(R.drawable.button_primary_background_selector);
            setCancelTextColor(R.color.button_primary_text_selector);
        } else {
            setOkBackground(R.drawable.button_primary_background_selector);
            setOkTextColor(R.color.button_primary_text_selector);
            setCancelBackground(R.drawable.button_secondary_background_selector);
            setCancelTextColor(R.color.button_secondary_text_selector);
        }
    }
}
