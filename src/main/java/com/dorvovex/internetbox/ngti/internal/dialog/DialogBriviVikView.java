/*
 * A dialog fragment that shows four WLAN test values and one button, and cannot be cancelled.
 * BriviVikDialogBuilder collects optional strings and writes only the non-null ones into a Bundle
 * under fixed keys. It hands that Bundle and the tag to setAnalyticsState, then adds the request
 * code and attaches the Bundle as the fragment's arguments. onCreateView inflates the layout,
 * binds the views through ButterKnife and reads back the same keys, so the key strings in build
 * and onCreateView must stay identical.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

/**
 * Dialog view
 */
public class DialogBriviVikView extends BaseDialogFragment
{
    /**
     * Stays null until ButterKnife.bind runs in onCreateView, and is set back to null by the
     * binding's unbind.
     */
    public Button dialogButton;

    public TextView wlanQualityTextView;
    public TextView signalTextView;
    public TextView frequencyTextView;
    public TextView channelTextView;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        // Keeps this fragment instance across configuration changes instead of recreating it.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_wlan_test_dialog, container, false);
        // Binds the view fields through DialogBriviVikView_ViewBinding; none of them may be used
        // before this line.
        ButterKnife.bind(this, view);

        // The OK action is tracked only when the builder set one, and the dialog is dismissed
        // either way; because the builder makes the dialog non-cancelable, this button is its way
        // to close.
        dialogButton.setOnClickListener(v -> {
            if (getArguments().containsKey("OK_ACTION"))
            {
                trackEvent(getArguments().getString("OK_ACTION"));
            }
            dismiss();
        });

        // Each value is optional: when its key is absent the TextView keeps whatever text the
        // layout gives it.
        if (getArguments().containsKey("DIALOG_WLAN_QUALITY_KEY"))
        {
            wlanQualityTextView.setText(getArguments().getString("DIALOG_WLAN_QUALITY_KEY"));
        }

        if (getArguments().containsKey("DIALOG_SIGNAL_STRENGTH_KEY"))
        {
            signalTextView.setText(getArguments().getString("DIALOG_SIGNAL_STRENGTH_KEY"));
        }

        if (getArguments().containsKey("DIALOG_FREQUENCY_KEY"))
        {
            frequencyTextView.setText(getArguments().getString("DIALOG_FREQUENCY_KEY"));
        }

        if (getArguments().containsKey("DIALOG_CHANNEL_KEY"))
        {
            channelTextView.setText(getArguments().getString("DIALOG_CHANNEL_KEY"));
        }

        return view;
    }

    /**
     * build calls this before it puts DIALOG_TAG_KEY and before setArguments, so at this moment
     * the Bundle holds only the optional strings that were set.
     */
    public static void initWithTag(DialogBriviVikView dialog, Bundle arguments, String tag)
    {
        dialog.setAnalyticsState(arguments, tag);
    }


    /**
     * Builder for the WLAN test dialog.
     */
    public static class BriviVikDialogBuilder
    {
        public String tag;
        /**
         * The builder has no setter for this field, so it stays -1 unless the public field is
         * assigned directly; build stores it under DIALOG_TAG_KEY.
         */
        public int requestCode = -1;
        public String okAction;
        public String wlanQuality;
        public String signalStrength;
        public String frequency;
        public String channel;


        public BriviVikDialogBuilder setOkAction(String okAction){
            this.okAction = okAction;
            return this;
        }
        public BriviVikDialogBuilder setTag(String tag){
            this.tag = tag;
            return this;
        }

        public BriviVikDialogBuilder setChannel(String channel){
            this.channel = channel;
            return this;
        }

        public BriviVikDialogBuilder setFrequency(String frequency){
            this.frequency = frequency;
            return this;
        }

        public BriviVikDialogBuilder setSignalStrength(String signalStrength){
            this.signalStrength = signalStrength;
            return this;
        }

        public BriviVikDialogBuilder setWlanQuality(String wlanQuality){
            this.wlanQuality = wlanQuality;
            return this;
        }


        /**
         * For example, with only setChannel("6") and setTag("t"), the arguments hold
         * DIALOG_CHANNEL_KEY = "6" and DIALOG_TAG_KEY = -1, the other three views keep their
         * layout text, and clicking the button tracks nothing before dismissing.
         */
        public DialogBriviVikView build()
        {
            DialogBriviVikView dialog = new DialogBriviVikView();
            Bundle arguments = new Bundle();
            if (okAction != null)
            {
                arguments.putString("OK_ACTION", okAction);
            }

            if (wlanQuality != null)
            {
                arguments.putString("DIALOG_WLAN_QUALITY_KEY", wlanQuality);
            }

            if (signalStrength != null)
            {
                arguments.putString("DIALOG_SIGNAL_STRENGTH_KEY", signalStrength);
            }

            if (frequency != null)
            {
                arguments.putString("DIALOG_FREQUENCY_KEY", frequency);
            }

            if (channel != null)
            {
                arguments.putString("DIALOG_CHANNEL_KEY", channel);
            }

            DialogBriviVikView.initWithTag(dialog, arguments, tag);

            arguments.putInt("DIALOG_TAG_KEY", requestCode);
            dialog.setArguments(arguments);
            // Back presses and outside touches then do not dismiss the dialog.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
