/*
 * Shows a dialog with a radio group for choosing how the device list is grouped, plus one confirm
 * button. The builder stores the initial DeviceListGroupBy value, analytics strings and tag in the
 * arguments; onCreateView pre-checks the matching radio button, logs an analytics event when the
 * selection changes, and on confirm passes the tag and the checked radio button id to the target's
 * onProgressChanged. Every dismissal then calls onSelected on the target with the same tag.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

import app.devicelist2.DeviceListGroupBy;
import dialog.progress.ItemActionListener;
import dialog.progress.ProgressCallback;

public class DialogGroupingView extends BaseDialogFragment {

    public Button dialogButton;

    public RadioGroup radioGroup;

    /**
     * Passes the arguments and state key to setAnalyticsState; build calls it before the tag is
     * added.
     */
    public static void setupDialog(DialogGroupingView dialog, Bundle args, String stateKey) {
        dialog.setAnalyticsState(args, stateKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRetainInstance(true);

        View view = inflater.inflate(R.layout.fragment_grouping_dialog, container, false);
        ButterKnife.bind(this, view);

        DeviceListGroupBy grouping = (DeviceListGroupBy) getArguments().getSerializable("GROUPING_KEY");
        // Pre-selects the radio button for the stored grouping; any other enum value leaves the
        // layout's default check.
        switch (grouping) {
            case GroupByConnectionType:
                radioGroup.check(R.id.radioButtonConnectionType);
                break;
            case GroupByNetworkType:
                radioGroup.check(R.id.radioButtonNetworkDevice);
                break;
            default:
                break;
        }

        dialogButton.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackEvent(getArguments().getString("OK_ACTION"));

                int tag = getArguments().getInt("DIALOG_TAG_KEY");
                // This is a view id such as R.id.radioButtonNetworkDevice, or -1 when nothing is
                // checked, not a DeviceListGroupBy value.
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                ((ProgressCallback) getTargetFragment()).onProgressChanged(tag, checkedRadioButtonId);
            }

            // Runs even without a target; the dismissal then triggers onDismiss, so
            // onProgressChanged comes before onSelected.
            dismiss();
        });

        // Attached after the initial check above, so the pre-selection logs nothing; only later
        // changes log the connection-type or network-device action, and only when a target exists.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (getTargetFragment() != null) {
                if (checkedId == R.id.radioButtonConnectionType) {
                    trackEvent(getArguments().getString("DIALOG_CONNECTION_TYPE_ACTION_KEY"));
                } else if (checkedId == R.id.radioButtonNetworkDevice) {
                    trackEvent(getArguments().getString("DIALOG_NETWORK_DEVICE_ACTION_KEY"));
                }
            }
        });

        return view;
    }

    /**
     * Runs on every dismissal and reports onSelected with the stored tag when a target is set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((ItemActionListener) getTargetFragment()).onSelected(tag);
        }
    }

    /**
     * Fluent builder; grouping starts as GroupByConnectionType, so without setGrouping that radio
     * button is pre-selected.
     */
    public static class GroupingDialogBuilder<T extends Fragment & ProgressCallback> {
        public T target;
        public String stateKey;
        public String okAction;
        public String connectionTypeAction;
        public String networkDeviceAction;
        /**
         * build always writes the tag, so the target receives -1 when setTag is not called.
         */
        public int tag = -1;
        public DeviceListGroupBy grouping = DeviceListGroupBy.GroupByConnectionType;


        public GroupingDialogBuilder<T> targetFragment(T target) {
            this.target = target;
            return this;
        }

        public GroupingDialogBuilder<T> setNetworkDeviceAction(String networkDeviceAction) {
            this.networkDeviceAction = networkDeviceAction;
            return this;
        }

        public GroupingDialogBuilder<T> setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public GroupingDialogBuilder<T> setStateKey(String stateKey) {
            this.stateKey = stateKey;
            return this;
        }

        public GroupingDialogBuilder<T> setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public GroupingDialogBuilder<T> setConnectionTypeAction(String connectionTypeAction) {
            this.connectionTypeAction = connectionTypeAction;
            return this;
        }

        public GroupingDialogBuilder<T> setGrouping(DeviceListGroupBy grouping) {
            this.grouping = grouping;
            return this;
        }

        public DialogGroupingView build() {
            DialogGroupingView fragment = new DialogGroupingView();
            Bundle args = new Bundle();

            if (target != null) {
                fragment.setTargetFragment(target, 0);
            }
            if (okAction != null) {
                args.putString("OK_ACTION", okAction);
            }
            if (connectionTypeAction != null) {
                args.putString("DIALOG_CONNECTION_TYPE_ACTION_KEY", connectionTypeAction);
            }
            if (networkDeviceAction != null) {
                args.putString("DIALOG_NETWORK_DEVICE_ACTION_KEY", networkDeviceAction);
            }
            // Stored unconditionally, unlike the optional strings, because onCreateView reads it
            // without a containsKey check.
            args.putSerializable("GROUPING_KEY", grouping);

            setupDialog(fragment, args, stateKey);

            args.putInt("DIALOG_TAG_KEY", tag);

            fragment.setArguments(args);
            // Back press and outside touches do not close the dialog.
            fragment.setCancelable(false);
            return fragment;
        }
    }
}
