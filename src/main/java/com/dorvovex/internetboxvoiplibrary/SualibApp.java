/*
 * Java front end to a native SIP softphone library. The static initializer loads both native
 * libraries once and records the result in loaded. A caller can check isLoaded first, since a
 * native call on an unloaded library throws UnsatisfiedLinkError. The constructor passes its
 * Handler to SualibJNIInterface, which is how native callbacks reach the caller. Each wrapper
 * method calls a static native function and maps its int status to a boolean, with 0 meaning
 * success.
 */
package com.dorvovex.internetboxvoiplibrary;

import android.os.Handler;

import com.weldenor.commonutilityandroid.log.Log;

public class SualibApp
{
    public static boolean loaded = false;
    public boolean microphoneMuted;

    public SualibApp(Handler handler)
    {
        // The handler is stored in a static field, so the most recently constructed instance
        // receives all native events.
        SualibJNIInterface.setHandler(handler);
    }

    public static boolean isLoaded()
    {
        return loaded;
    }

    public boolean destroy()
    {
        return appDestroy() == 0;
    }

    public boolean initSipAccount(String domain, String sipURI, String publicKey, String phoneURI)
    {
        boolean success = false;
        success = appInit(String.format("sip:%s@%s", sipURI, domain), String.format("sip:%s", domain),
                "*", publicKey, phoneURI) == 0;
        return success;
    }

    public boolean runApp()
    {
        return appRun() == 0;
    }

    public boolean makeCall(String phonenumber)
    {
        return callMake(phonenumber) == 0;
    }

    public boolean endCall()
    {
        return callEnd() == 0;
    }


    public boolean answerCall(boolean answer)
    {
        return callAnswer(answer) == 0;
    }

    public boolean sendDtmf(String digits)
    {
        boolean success = false;
        int result = sendDTMF(digits);
        success = result == 0;
        return success;
    }

    public boolean setSpeakerVolume(boolean isHandSet)
    {
        boolean success = false;
        // A handset call gets level 2.0; any other output gets 0.5.
        float speakerLevel = isHandSet ? 2.f : .5f;
        Log.d(this, "<ENCODED>waB1qcyBM001RU6kDNrhONIvrKq2+FXIOp4QWOYZNz4=</ENCODED>" + speakerLevel);
        int result = setSpeakerVolumeLevel(speakerLevel);
        success = result == 0;
        return success;
    }

    public boolean isMicrophoneMuted()
    {
        return microphoneMuted;
    }

    public boolean setMicrophoneMuted(boolean isMuted)
    {
        boolean success;
        // Muting sets the microphone level to 0; unmuting restores it to 2.0.
        float level = isMuted ? 0.f : 2.f;
        success = setMicrophoneVolumeLevel(level) == 0;
        // The flag changes only after the native call succeeds. It therefore holds the last mute
        // state that was applied, and it starts false whatever the native side holds.
        if (success)
        {
            microphoneMuted = isMuted;
        }
        return success;
    }

    public void keepAlive()
    {
        appKeepAlive();
    }

    public static native int appInit(String sipURI, String domain, String proxy, String username, String password);

    public static native int appRun();

    public static native void appKeepAlive();

    public static native int appDestroy();

    public static native int callMake(String number);

    public static native int callEnd();

    public static native int callAnswer(boolean answer);

    public static native int sendDTMF(String digits);

    public static native int setSpeakerVolumeLevel(float level);

    public static native int setMicrophoneVolumeLevel(float level);

    static
    {
        // This runs once, when the class is initialised. Catching Throwable also traps
        // UnsatisfiedLinkError, so a failed load leaves loaded false instead of stopping class
        // initialisation. If sualib fails to load, softphoneandroid is not attempted.
        try
        {
            Log.i("SualibApp", "<ENCODED>pV3LgM/DYejSqc6Drh26Ieb4GzUIBT5nB0lgImuOcf/bMlkEihd8GmbCNP2993Uq</ENCODED>");
            System.loadLibrary("sualib");
            System.loadLibrary("softphoneandroid");
            loaded = true;
            Log.i("SualibApp", "<ENCODED>lBFto3hksuhvElZj23yyOi3HutgwwtFcdyT5UOpOoir5TRbu4yTvoQG0eCTHvKxV</ENCODED>");
        }
        catch (Throwable e)
        {
            loaded = false;
            Log.e("SualibApp", "<ENCODED>2FVWZDe70H4fiV7GhdCxWNuRFEidHxg+aiD8qZVi8cjOqJshLPHRzEXSqhGqvuqT</ENCODED>" + e.getMessage());
        }
    }
}
