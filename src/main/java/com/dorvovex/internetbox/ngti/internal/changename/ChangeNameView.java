/*
 * Fragment screen for renaming a network device. It fills an edit field with the current name,
 * checks the length while the user types, and hands the text to the injected view model when Done
 * is pressed. onCreate subscribes to the view model's state and device streams before
 * onViewCreated asks it to refresh the device, so the loaded item reaches onItemLoaded and fills
 * the field. State changes then drive a loading dialog, an inline note under the field, or a call
 * to the router. The item lives in a plain field, while the analytics name travels through the
 * arguments bundle and saved state.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import javax.inject.Inject;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.ngti.internal.util.KeyboardUtils;

import app.changename.ChangeNameRouter;
import app.changename.ChangeNameViewModel;
import app.devicedetails.TopologyNodeItem;
import app.symevan.internal.ActionButtonConfig;

public class ChangeNameView extends BaseViewWithError {

    @Inject
    public ChangeNameViewModel presenter;

    @Inject
    public ChangeNameRouter navigator;

    @BindView(R.id.change_name_text)
    EditText changeNameTextView;

    @BindView(R.id.change_name_clear_image)
    ImageView changeNameImageView;

    @BindView(R.id.change_name_note)
    LinearLayout changeNameNote;

    @BindView(R.id.change_name_note_text)
    TextView changeNameNoteTextView;

    private TopologyNodeItem item;
    /**
     * Starts true, meaning the note is hidden. showNameError sets it false and hideNameError sets
     * it true. The text watcher calls hideNameError only while it is false, so the note is cleared
     * once when a name becomes short enough, not on every keystroke.
     */
    private boolean nameValid = true;
    String analyticsName;

    /**
     * The item is kept only in a field, not in the arguments bundle. For that reason
     * onSaveInstanceState caches it through the view model instead. The analytics name is stored
     * with putSerializable and read back with getSerializable in readArguments.
     */
    public static ChangeNameView newInstance(TopologyNodeItem item, String analyticsName) {
        ChangeNameView view = new ChangeNameView();
        view.item = item;
        Bundle args = new Bundle();
        args.putSerializable("analytics", analyticsName);
        view.setArguments(args);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment itself is the lifecycle owner for both subscriptions. They are registered
        // before readArguments runs.
        presenter.observeState(this, this::onLoadingStateChanged);
        presenter.observeDevice(this, this::onItemLoaded);
        readArguments(savedInstanceState);
    }

    public TopologyNodeItem getItem() {
        return item;
    }

    /**
     * The item the view model is created for (read when the view model is first provided).
     */
    public TopologyNodeItem getModel() {
        return item;
    }

    /**
     * On null the router hides the screen instead of filling the fields, because populateFields
     * dereferences getItem().
     */
    private void onItemLoaded(TopologyNodeItem item) {
        if (item == null) {
            navigator.onHide(getFragmentManager());
        } else {
            this.item = item;
            populateFields();
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // Prefers the saved bundle over the creation arguments from newInstance.
        // onSaveInstanceState writes the same "analytics" key there with putString, which
        // getSerializable reads back as the same String.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        analyticsName = (String) args.getSerializable("analytics");
    }

    private void onLoadingStateChanged(ChangeNameViewModel.State loadingState) {
        switch (loadingState) {
            case IDLE:
                showLoadingDialog(false);
                break;
            case IN_PROGRESS:
                showLoadingDialog(true);
                break;
            // Fields are refilled from the current item before the dialog is dismissed. Then
            // navigator.onShow is called, the same call the back button makes.
            case END_SUCCESS:
                updateViews();
                populateFields();
                showLoadingDialog(false);
                navigator.onShow(getFragmentManager());
                break;
            case END_ERROR:
                showLoadingDialog(false);
                // The error is shown with code 1, the same code for which onCleared resubmits the
                // pending name.
                showError(1, analyticsPath("ConnectionError"));
                break;
            case END_ERROR_VALID_NAME:
                showLoadingDialog(false);
                showNameError(getString(R.string.full_details_list_rename_invalid_name));
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        changeNameTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only length is checked while typing; a name with bad characters is reported only
                // after Done, through END_ERROR_VALID_NAME. A too-long text re-shows the note on
                // every change.
                if (presenter.isTooLong(charSequence.toString())) {
                    showNameError(getString(R.string.full_details_list_rename_too_long));
                } else if (!nameValid) {
                    hideNameError();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // The clear icon is visible only while the field has focus. INVISIBLE keeps its layout
        // space, so the field does not shift.
        changeNameTextView.setOnFocusChangeListener(this::onFocusChanged);
        changeNameImageView.setOnClickListener(this::onClearClicked);

        // Requested only after the listeners are set, because the device callback writes into the
        // edit text.
        presenter.refreshDevice(getContext());
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if(hasFocus) {
            changeNameImageView.setVisibility(View.VISIBLE);
        } else {
            changeNameImageView.setVisibility(View.INVISIBLE);
        }
    }

    private void onClearClicked(View view) {
        recordEvent("ClearInput");
        // Setting empty text goes through the text watcher like any other edit.
        changeNameTextView.setText("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("analytics", this.analyticsName);
        // Caching happens only when an item exists, because the item is held in a field rather
        // than in the saved bundle.
        if (getItem() != null) {
            presenter.cacheDevice(getContext(), getItem());
        }
    }

    private void populateFields() {
        // The name is used as both text and hint, so clearing the field still shows the old name
        // as a hint. Focus is requested before the keyboard is shown so that the keyboard targets
        // this field.
        changeNameTextView.setText(getItem().getName());
        changeNameTextView.setHint(getItem().getName());
        changeNameTextView.requestFocus();
        KeyboardUtils.showKeyboard(changeNameTextView);
    }

    /**
     * Static entry points that expose the private note helpers and the nameValid flag to code
     * holding a view reference.
     */
    public static void showNoteOn(ChangeNameView view, String message) {
        view.showNameError(message);
    }

    public static boolean isNameValid(ChangeNameView view) {
        return view.nameValid;
    }

    public static void resetNoteOn(ChangeNameView view) {
        view.hideNameError();
    }

    private void showNameError(String message) {
        nameValid = false;
        changeNameNote.setVisibility(View.VISIBLE);
        changeNameTextView.setTextColor(getColorCompat(R.color.colorOrangeText));
        changeNameNoteTextView.setText(message);
    }

    private void hideNameError() {
        nameValid = true;
        changeNameNote.setVisibility(View.GONE);
        changeNameTextView.setTextColor(getColorCompat(R.color.colorText));
    }

    @Override
    public ActionButtonConfig buildModel() {
        // Cancel goes back through the router, and OK submits the typed name. action2Text and
        // okText are both set.
        return new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.device_details_main_title))
                .cancelListener(this::onBackClicked)
                .action2Text(getString(R.string.done))
                .okListener(this::onDoneClicked)
                .okText("Done")
                .build();
    }

    private void onBackClicked(View view) {
        navigator.onShow(getFragmentManager());
    }

    private void onDoneClicked(View view) {
        // The view model gets the item and the raw, untrimmed text from the field.
        presenter.submitName(getItem(), changeNameTextView.getText().toString());
    }

    @Override
    public void onDestroy() {
        // Releases the view model only when the activity is not being recreated for a
        // configuration change, for example not on rotation.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return analyticsName;
    }

    private String analyticsPath(String path) {
        // For example, analyticsName "Rename" and path "ConnectionError" give
        // "Rename/ConnectionError". A null name yields "null/ConnectionError", by Java string
        // concatenation.
        return analyticsName + '/' + path;
    }

    @Override
    public void onCleared(int resultCode) {
        // Only result code 1 resubmits, using the pending name the view model kept. Any other code
        // is ignored.
        if (resultCode == 1) {
            presenter.submitName(getItem(), presenter.getPendingName());
        }
    }

    @Override
    public void onRemoved(int resultCode) { }

    @Override
    public void onSelected(int resultCode) { }

    private void showLoadingDialog(boolean show) {
        if (show) {
            // The dialog has no OK button and is shown under a fixed tag, so dismissDialog can
            // find it again. Its state key is the analytics path plus "ChangingName".
            new DialogLoadingView.LoadingDialogBuilder<>()
                    .setDescription(getContext().getString(R.string.full_details_list_rename_message))
                    .setOkButtonVisibility(View.GONE)
                    .setStateKey(analyticsPath("ChangingName"))
                    .build()
                    .show(getFragmentManager(), "dialog_loading_fragment_tag");
        } else {
            dismissDialog("dialog_loading_fragment_tag");
        }
    }

    private void dismissDialog(String tag) {
        // If no fragment carries the tag, nothing happens, so an IDLE state arriving before any
        // dialog was shown is harmless. The cast assumes that the tagged fragment is a
        // DialogFragment.
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            ((DialogFragment)fragment).dismiss();
        }
    }

}
