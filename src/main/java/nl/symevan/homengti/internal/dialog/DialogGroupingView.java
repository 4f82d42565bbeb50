/*
 * Shows a non-cancelable dialog in which the user picks how the full device list is grouped and
 * then confirms with one button. The Builder stores the current grouping, analytics action names
 * and a tag in the arguments Bundle. onCreateView pre-checks the matching radio button, and each
 * later radio change is tracked. OK hands the checked radio button id to the target's
 * onGroupSelected. Every dismissal afterward reports onNeutralClick with the same tag.
 */
package nl.symevan.homengti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseDialogFragment;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListGrouping;

public class DialogGroupingView extends BaseDialogFragment {
    /**
     * The bound requires the target to be a Fragment implementing OnDialogGroupingClickListener,
     * which is the type the OK handler casts to.
     */
    public static class Builder<T extends Fragment & OnDialogGroupingClickListener> {
        private T target;
        private String resultKey;
        private int tag = -1;
        private String okAction;
        private String connectionTypeAction;
        private String networkDeviceAction;
        /**
         * Defaults to grouping by connection type, so the radio group has a preselection even when
         * setGrouping is never called.
         */
        private FullDeviceListGrouping grouping = FullDeviceListGrouping.GroupByConnectionType;

        public Builder<T> setTarget(T target) {
            this.target = target;
            return this;
        }

        public Builder<T> setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public Builder<T> setResultKey(String resultKey) {
            this.resultKey = resultKey;
            return this;
        }
        public Builder<T> setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public Builder<T> setConnectionTypeAction(String connectionTypeAction) {
            this.connectionTypeAction = connectionTypeAction;
            return this;
        }

        public Builder<T> setNetworkDeviceAction(String networkDeviceAction) {
            this.networkDeviceAction = networkDeviceAction;
            return this;
        }

        public Builder<T> setGrouping(FullDeviceListGrouping grouping) {
            this.grouping = grouping;
            return this;
        }

        public DialogGroupingView build() {
            DialogGroupingView confirmationView = new DialogGroupingView();
            Bundle args = new Bundle();

            if (target != null) {
                confirmationView.setTargetFragment(target, 0);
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
            // Unlike the optional strings, the grouping is always stored, so onCreateView reads it
            // without a containsKey check.
            args.putSerializable("GROUPING_KEY", grouping);
            confirmationView.putAnalyticsState(args, resultKey);
            args.putInt("DIALOG_TAG_KEY", tag);
            confirmationView.setArguments(args);
            // Back press and outside touches do not close the dialog; only OK or code calling
            // dismiss does.
            confirmationView.setCancelable(false);
            return confirmationView;
        }
    }

    @BindView(R.id.dialog_grouping_button)
    Button dialogButton;
    @BindView(R.id.dialog_grouping_radioGroup)
    RadioGroup radioGroup;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_grouping_dialog, container, false);
        ButterKnife.bind(this, view);

        FullDeviceListGrouping currentGroup = (FullDeviceListGrouping) getArguments().getSerializable("GROUPING_KEY");
        // Maps enum constants to radio button ids. Any other constant falls to default and leaves
        // the layout's own check state.
        switch (currentGroup) {
            case GroupByConnectionType:
                radioGroup.check(R.id.radioButtonConnectionType);
                break;
            case GroupByNetworkType:
                radioGroup.check(R.id.radioButtonNetworkDevice);
                break;
            default:
                break;
        }

        // The change listener is attached after the preselection above, so the initial check is
        // not tracked as a user action.
        dialogButton.setOnClickListener(this::onOkClick);
        radioGroup.setOnCheckedChangeListener(this::onCheckedChanged);

        return view;
    }

    /**
     * Passes the view id of the checked radio button rather than the enum, so the target must map
     * R.id.radioButtonConnectionType or R.id.radioButtonNetworkDevice back itself. RadioGroup
     * returns -1 when nothing is checked.
     */
    private void onOkClick(View v) {
        if (getTargetFragment() != null) {
            trackAction(getArguments().getString("OK_ACTION"));
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            int id = radioGroup.getCheckedRadioButtonId();
            ((OnDialogGroupingClickListener) getTargetFragment()).onGroupSelected(tag, id);
        }
        dismiss();
    }

    /**
     * Tracks a different action name for each radio choice, and only when a target exists. Ids
     * other than the two known buttons track nothing.
     */
    private void onCheckedChanged(RadioGroup group, int checkedId) {
        if (getTargetFragment() != null) {
            if (checkedId == R.id.radioButtonConnectionType) {
                trackAction(getArguments().getString("DIALOG_CONNECTION_TYPE_ACTION_KEY"));
            } else if (checkedId == R.id.radioButtonNetworkDevice) {
                trackAction(getArguments().getString("DIALOG_NETWORK_DEVICE_ACTION_KEY"));
            }
        }
    }

    /**
     * Runs on every close, including right after OK, so the target sees onGroupSelected followed
     * by onNeutralClick.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onNeutralClick(tag);
        }
    }

}
