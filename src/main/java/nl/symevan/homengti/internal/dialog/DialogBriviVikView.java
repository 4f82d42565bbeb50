/*
 * Shows a dialog with four text labels and one button, and takes its values from the fragment
 * arguments. The nested Builder is the producer of those arguments: it writes each non-null value
 * under a fixed string key, and onCreateView reads the same keys back. Both sides must keep the
 * same key strings, or a value is silently not shown. The button is the only way the dialog
 * closes, because build() makes it non-cancelable; a click first reports the stored OK action, if
 * any.
 */
package nl.symevan.homengti.internal.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseDialogFragment;

public class DialogBriviVikView extends BaseDialogFragment {

    @BindView
    Button dialogButton;

    @BindView
    TextView wlanQualityTextView;

    @BindView
    TextView signalTextView;

    @BindView
    TextView frequencyTextView;

    @BindView
    TextView channelTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // Keeps this fragment instance across configuration changes, so the dialog is not rebuilt
        // from scratch on rotation.
        setRetainInstance(true);

        View view = inflater.inflate(R.layout.fragment_wlan_test_dialog, container, false);
        // Binding must happen before the field accesses below, otherwise dialogButton and the
        // labels are still null.
        ButterKnife.bind(this, view);

        dialogButton.setOnClickListener(v -> onButtonClick(v));

        // Each label is set only when its key is present, so a value the Builder left null keeps
        // whatever text the layout defines.
        if (getArguments().containsKey("DIALOG_WLAN_QUALITY_KEY")) {
            wlanQualityTextView.setText(getArguments().getString("DIALOG_WLAN_QUALITY_KEY"));
        }

        if (getArguments().containsKey("DIALOG_SIGNAL_STRENGTH_KEY")) {
            signalTextView.setText(getArguments().getString("DIALOG_SIGNAL_STRENGTH_KEY"));
        }

        if (getArguments().containsKey("DIALOG_FREQUENCY_KEY")) {
            frequencyTextView.setText(getArguments().getString("DIALOG_FREQUENCY_KEY"));
        }

        if (getArguments().containsKey("DIALOG_CHANNEL_KEY")) {
            channelTextView.setText(getArguments().getString("DIALOG_CHANNEL_KEY"));
        }


        return view;
    }

    /**
     * Reports the OK action only when the Builder was given one, then dismisses in both cases.
     */
    private void onButtonClick(View v) {
        if (getArguments().containsKey("OK_ACTION")) {
            trackAction(getArguments().getString("OK_ACTION"));
        }
        dismiss();
    }

    /**
     * Collects optional dialog values and packs them into a Bundle on build(); unset values are
     * simply absent from it.
     */
    public static class Builder {

        private String title;

        /**
         * Starts at -1 and has no setter here, so build() stores -1 under DIALOG_TAG_KEY.
         */
        private int tag = -1;

        private String okAction;

        private String wlanQuality;

        private String signalStrength;

        private String frequency;

        private String channel;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public Builder setWlanQuality(String wlanQuality) {
            this.wlanQuality = wlanQuality;
            return this;
        }

        public Builder setSignalStrength(String signalStrength) {
            this.signalStrength = signalStrength;
            return this;
        }

        public Builder setFrequency(String frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public DialogBriviVikView build() {
            DialogBriviVikView dialog = new DialogBriviVikView();

            Bundle args = new Bundle();

            if (okAction != null) {
                args.putString("OK_ACTION", okAction);
            }

            if (wlanQuality != null) {
                args.putString("DIALOG_WLAN_QUALITY_KEY", wlanQuality);
            }

            if (signalStrength != null) {
                args.putString("DIALOG_SIGNAL_STRENGTH_KEY", signalStrength);
            }

            if (frequency != null) {
                args.putString("DIALOG_FREQUENCY_KEY", frequency);
            }

            if (channel != null) {
                args.putString("DIALOG_CHANNEL_KEY", channel);
            }

            // The title is handed to the analytics helper along with the same Bundle, instead of
            // being stored under a key of its own here.
            dialog.putAnalyticsState(args, title);

            args.putInt("DIALOG_TAG_KEY", tag);
            dialog.setArguments(args);
            // Back press and outside touches do not close the dialog, which leaves the button as
            // the only way out.
            dialog.setCancelable(false);

            return dialog;
        }
    }
}
