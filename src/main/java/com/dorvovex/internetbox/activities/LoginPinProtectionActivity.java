/*
 * Guards the app with a four-digit PIN, either setting a new one or checking an entered one
 * against the stored SHA-256 hash. Entered text goes to handleNewPin or checkEnteredPin, which
 * static helpers expose to code outside the class, and the digit images follow the input length.
 * The failure count and lockout start are loaded from AppDataManager in onCreate and written back
 * on every change, so they persist across launches. A correct PIN, or a new PIN entered twice
 * alike, ends the screen with RESULT_OK.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.EditTextBackEvent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import app.callbacks.EditBackListener;
import app.data.AppDataManager;
import app.ui.listeners.PinCallback;
import app.ui.listeners.PinTextWatcher;
import app.ui.MediaUtils;
import app.ui.DialogFactory;
import app.ui.MobileUtils;

import java.util.Date;

public class LoginPinProtectionActivity extends BaseActivity implements EditBackListener
{
    public TextView enterPinMsg;
    public TextView pinsNotIdenticalMsg;
    public EditTextBackEvent pinInput;
    public Handler vibrateHandler = new Handler();

    public String firstPin;
    public boolean noPinSet;
    /**
     * Saved count of wrong PINs; reaching 10 starts a five-minute lockout and reaching 20 passes
     * control to application.onTooManyPinAttempts.
     */
    public int failedAttempts;
    /**
     * Start of the current lockout; it only matters while failedAttempts is 10.
     */
    public Date lockoutStart;

    public static void refreshDigits(LoginPinProtectionActivity a)
    {
        a.updateDigitImages();
    }

    public static EditTextBackEvent getPinInput(LoginPinProtectionActivity a)
    {
        return a.pinInput;
    }

    public static boolean isNoPinSet(LoginPinProtectionActivity a)
    {
        return a.noPinSet;
    }

    public static void setPinEntry(LoginPinProtectionActivity a, String pinText)
    {
        a.handleNewPin(pinText);
    }

    public static void checkPinEntry(LoginPinProtectionActivity a, String pinText)
    {
        a.checkEnteredPin(pinText);
    }

    /**
     * Plays the shake animation on each of the four digit images, sharing one Animation instance.
     */
    public final void shakeDigits()
    {
        int[] relativeDrawables = new int[]{
                R.id.digit_1,
                R.id.digit_2,
                R.id.digit_3,
                R.id.digit_4
        };
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);
        for (int digit : relativeDrawables)
        {
            ImageView relativeDrawable = (ImageView) findViewById(digit);
            relativeDrawable.startAnimation(anim);
        }
    }

    public final void finishWithResult()
    {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Lockout applies only while the count is exactly 10 and less than 300,000 ms have passed
     * since lockoutStart; a start 4 minutes ago still blocks, one 6 minutes ago does not.
     */
    public final boolean isLockedOut()
    {
        if (failedAttempts != 10)
            return false;

        long currentTime = new Date().getTime();
        return currentTime - lockoutStart.getTime() < 1000 * 60 * 5;
    }

    public final void startLockout()
    {
        lockoutStart = new Date();
        // The block time is saved so that onCreate can rebuild lockoutStart after a restart.
        AppDataManager.getInstance().setBlockAppTime(lockoutStart.getTime());
    }

    public final void updateDigitImages()
    {
        final int inputLength = pinInput.getText().toString().length();

        int[] relativePwdDigits = new int[]{
                R.id.digit_1,
                R.id.digit_2,
                R.id.digit_3,
                R.id.digit_4
        };
        for (int i = 0; i < 4; i++)
        {
            // One filled image per entered character, placeholders for the rest; with 2
            // characters, digits 1 and 2 are filled and digits 3 and 4 are placeholders.
            final int drawableId = i < inputLength ? R.drawable.pin_digit : R.drawable.pin_placeh;

            ImageView relativeDrawablePwdDigit = (ImageView) findViewById(relativePwdDigits[i]);
            relativeDrawablePwdDigit.setImageDrawable(AppHolder.getDrawable(drawableId));
        }
    }

    public final void showBlockedDialog()
    {
        DialogFactory.showMessageDialog(getString(R.string.PinIncorrect), getString(R.string.AppBlocked), null);
    }

    public final void setFailedAttempts(int value)
    {
        failedAttempts = value;
        // Each change is saved at once so the count survives a restart.
        AppDataManager.getInstance().setIncorrectPinAttempts(failedAttempts);
    }

    public final void checkEnteredPin(String pinText)
    {
        boolean lockedOut = isLockedOut();

        String storedHash = application.getPinCode();
        // Only hashes are compared; the entered text is hashed with SHA-256 and matched against
        // the stored hash.
        String enteredHash = MediaUtils.hashSha256(pinText);

        if (lockedOut || !storedHash.equals(enteredHash))
        {
            // While locked out even the right PIN is refused, and the count does not grow.
            if (!lockedOut)
            {
                setFailedAttempts(failedAttempts + 1);
                // Reaching 10 starts the lockout and hides the error text, since the blocked
                // dialog below takes its place; any other wrong attempt vibrates, shakes the
                // digits and shows the error.
                if (failedAttempts == 10)
                {
                    startLockout();

                    pinsNotIdenticalMsg.setVisibility(View.GONE);
                }
                else
                {
                    MobileUtils.vibrateShort();
                    shakeDigits();

                    pinsNotIdenticalMsg.setText(R.string.PinIncorrect);
                    pinsNotIdenticalMsg.setVisibility(View.VISIBLE);
                }
            }

            // Clearing waits 700 ms so the shake and the last digit stay visible before the field
            // empties.
            vibrateHandler.postDelayed(() -> pinInput.setText(""), 700);

            // At 20 the screen is hidden and control passes to the application with a PinCallback
            // for this activity; at 10 the blocked dialog is shown, also on each refused attempt
            // during the lockout.
            if (failedAttempts == 20)
            {
                hideScreen();
                application.onTooManyPinAttempts(new PinCallback(this));
            }
            else if (failedAttempts == 10)
                showBlockedDialog();
        }
        else
        {
            // On success the device session is cleared and the PIN marked verified before the
            // result is returned.
            application.clearDeviceSession();
            application.setPinVerified(true);
            finishWithResult();
        }
    }

    public final void handleNewPin(String pinText)
    {
        // A new PIN takes two entries: the first is remembered, the second must match it, and a
        // mismatch discards the first and starts over.
        if (firstPin == null)
        {
            firstPin = pinText;
            pinInput.setText("");

            enterPinMsg.setText(R.string.EnterPinAgain);
        }
        else if (firstPin.equals(pinText))
        {
            setProgressBarIndeterminateVisibility(true);

            application.savePin(firstPin);
            finishWithResult();
        }
        else
        {
            firstPin = null;
            pinInput.setText("");

            enterPinMsg.setText(R.string.EnterPin);

            pinsNotIdenticalMsg.setText(R.string.PinsNotIdentical);
            pinsNotIdenticalMsg.setVisibility(View.VISIBLE);

            Animation fadeOut = new AlphaAnimation(1f, 0f);
            // The mismatch message stays 2 seconds, then fades out over 1 second; setFillAfter
            // keeps it transparent afterwards.
            fadeOut.setStartOffset(2000);
            fadeOut.setDuration(1000);
            fadeOut.setFillAfter(true);
            pinsNotIdenticalMsg.startAnimation(fadeOut);
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The screen is set up through initActivityWithOptions rather than a direct super.onCreate call,
        // hence the lint suppression.
        initActivityWithOptions(savedInstanceState, R.layout.login_pin_protection, true);

        // A null stored hash means the user has to create a PIN rather than enter one.
        noPinSet = application.getPinCode() == null;

        failedAttempts = AppDataManager.getInstance().getIncorrectPinAttempts();
        // Rebuilt from the saved block time, so a lockout begun before a restart still counts.
        lockoutStart = new Date(AppDataManager.getInstance().getBlockAppTime());

        enterPinMsg = (TextView) findViewById(R.id.enter_pin_msg);
        pinsNotIdenticalMsg = (TextView) findViewById(R.id.pins_not_identical);

        pinInput = (EditTextBackEvent) findViewById(R.id.pin);
        pinInput.addTextChangedListener(new PinTextWatcher(this));
        pinInput.setOnEditTextImeBackListener(this);
    }

    @Override
    public void onPause()
    {
        ActivityUtils.hideKeyboard();
        // If the device is locked when the screen pauses, PIN verification is reset so the PIN has
        // to be entered again.
        if (MobileUtils.isKeyguardLocked())
            application.setPinVerified(false);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Each resume starts with an empty, focused field and the keyboard shown.
        pinInput.setText("");

        Log.d(this, "<ENCODED>st9GiwHL6yn69zFzaHrwGlJZW8jF9SRnw0ClxgzbsT4elGPwtXpfgqk3ea6fwIpo</ENCODED>", pinInput.requestFocus());
        ActivityUtils.setKeyboardVisible(true);
    }

    @Override
    public void onBackEvent(EditTextBackEvent sender, String currentText)
    {
        // The back key from the PIN field's keyboard acts as a back press for the whole screen.
        onBackPressed();
    }

}
