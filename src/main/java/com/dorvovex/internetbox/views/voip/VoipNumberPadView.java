/*
 * Drives the VoIP dial pad. Numpad keys append to the input, and a long press on 0 adds a plus
 * sign. The clear button removes the last character on a tap and clears everything on a long
 * press. Call hands the number, without spaces, to the activity. The add-contact button fetches
 * contacts and opens the contact editor only while under the contact limit. That button stays
 * unclickable during the check and becomes clickable again on failure, at the limit, or on resume.
 */
package com.dorvovex.internetbox.views.voip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.StargateContactEditActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.commonutilityandroid.view.buttons.AbstractMultiLayerImageButton;

import app.ui.DialogFactory;
import app.ui.content.ActivityContentView;
import app.ui.content.VoipManager;
import app.contacts.ContactsManager;

import util.RandomCredentials;

/**
 * Number pad view for VoIP.
 */
public class VoipNumberPadView extends ActivityContentView implements View.OnClickListener, View.OnLongClickListener, NumberPadView.NumpadListener {
    public TextView numberInput;
    public ImageView addStargateNumber;
    public ImageView clearNumber;
    public AbstractMultiLayerImageButton callButton;
    public NumberPadView numberPadView;

    /**
     * Wraps a new instance in BaseRequiredView for use as a screen.
     */
    public static BaseRequiredView createView() {
        return new BaseRequiredView(new VoipNumberPadView());
    }

    @Override
    public void initView() {
        initListeners();
    }

    public final void initListeners() {
        callButton.setOnClickListener(this);
        addStargateNumber.setOnClickListener(view -> {
            // Blocks repeated taps while the contact fetch runs; onResume and the failure and
            // limit branches make it clickable again.
            addStargateNumber.setClickable(false);
            openAddContact(getCurrentNumber());
        });
        clearNumber.setOnClickListener(this);
        clearNumber.setOnLongClickListener(this);
        numberPadView.setOnNumpadListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        // Only the clear button's long press is handled; returning true consumes it, so the tap
        // handler does not also run.
        if (view.getId() == R.id.view_voip_number_pad_clear) {
            clearInput();
            return true;
        }

        return false;
    }

    @Override
    public void updateView(String errorMessage) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_voip_number_pad;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The views exist only after inflation, so the button is touched only then.
        if (inflated) {
            addStargateNumber.setClickable(true);
        }
    }

    @Override
    public void onKey(String key) {
        appendDigit(key);
    }

    @Override
    public boolean onLongKey(String key) {
        // A long press on 0 appends a plus sign; other keys return false and are not consumed.
        if (key.equals("0")) {
            appendDigit("+");
            return true;
        }
        return false;
    }

    private void setCurrentNumber(String number) {
        numberInput.setText(number);
    }

    public final void clearInput() {
        numberInput.setText("");
        // Both action buttons hide once the input is empty.
        setButtonsVisible(false);
    }

    public final void deleteLastDigit() {
        String currentNumber = getCurrentNumber();
        // The number is read without spaces, shortened, trimmed and set back, and the buttons hide
        // if nothing is left.
        currentNumber = RandomCredentials.removeLastChar(currentNumber.trim()).trim();

        setCurrentNumber(currentNumber);
        setButtonsVisible(!TextUtils.isEmpty(currentNumber));
    }

    public final void openAddContact(String number) {
        disposables.add(
                VoipManager.getInstance()
                        .fetchNamedContacts(getContactsManager())
                        .ignoreElement()
                        .subscribe(() -> {
                            // The contacts are fetched first so the count compared with the limit
                            // is current. Example: with a limit of 100 and 100 contacts, the alert
                            // shows instead of the editor.
                            if (VoipManager.getInstance().getContacts().size() < ContactsManager.getContactLimit()) {
                                Bundle bundle = new Bundle();
                                // The editor receives a new-contact flag, a not-from-settings
                                // flag, and the dialled number.
                                bundle.putBoolean("fromSettings", false);
                                bundle.putBoolean("newContact", true);
                                bundle.putString("number", number);
                                BaseNavigationUtils.changeActivity(StargateContactEditActivity.class, bundle);
                            } else {
                                DialogFactory.showAlertDialog(AppHolder.getString(R.string.YouHaveMaxContactsQuantity));
                                addStargateNumber.setClickable(true);
                            }
                        }, e -> {
                            // A failed fetch is reported as a connection failure and the button
                            // becomes clickable again.
                            onConnectFailed(true);
                            addStargateNumber.setClickable(true);
                        })
        );
    }

    private String getCurrentNumber() {
        // Spaces are removed so that calls, deletes and new contacts get the bare number.
        return StringUtils.removeSpaces(numberInput.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_voip_number_pad_clear:
                deleteLastDigit();
                break;
            case R.id.view_voip_number_pad_call:
                call();
                break;
        }
    }

    public final void call() {
        getVoipActivity().callNumber(getCurrentNumber());
    }

    public final void appendDigit(String digit) {
        // Appends to the displayed text, spaces included, and shows both action buttons.
        setCurrentNumber(numberInput.getText().toString() + digit);
        setButtonsVisible(true);
    }

    public final void setButtonsVisible(boolean isVisible) {
        if (isVisible) {
            addStargateNumber.setVisibility(View.VISIBLE);
            clearNumber.setVisibility(View.VISIBLE);
        } else {
            addStargateNumber.setVisibility(View.INVISIBLE);
            clearNumber.setVisibility(View.INVISIBLE);
        }
    }

}
