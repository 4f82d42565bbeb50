/*
 * Keeps app settings in SharedPreferences through typed get and put helpers that each take the
 * preferences object to use, so one subclass can serve both the plain store and the
 * SecurePreferences store it is given. The constructor keeps both stores in public fields that
 * subclasses pass to these helpers. Getters without a default fall back to false, 0, null or an
 * empty set. Each write opens its own editor and saves it at once.
 */
package com.weldenor.commonutilityandroid.datamanager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * <h1>AbstractDataManager</h1>
 * <b>Use case</b><br>
 * This class is used to manage what is stored in the <i>SharedPreferences</i> objects
 */
public abstract class AbstractDataManager {

    /**
     * Store for ordinary values; subclasses pass it as the prefs argument.
     */
    public android.content.SharedPreferences appPrefs;
    /**
     * SecurePreferences store; subclasses pass it wherever the values should live in the secure
     * store rather than appPrefs.
     */
    public SecurePreferences securePrefs;

    public AbstractDataManager(SharedPreferences appPrefs, SecurePreferences securePrefs) {
        this.appPrefs = appPrefs;
        this.securePrefs = securePrefs;
    }

    /**
     * Queues every removal on one editor so a single apply saves them all; an empty array still
     * calls apply with no changes.
     */
    public static void clearKeys(String[] keys, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public boolean getBoolean(String key, SharedPreferences prefs) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key, SharedPreferences prefs) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key, SharedPreferences prefs) {
        return prefs.getLong(key, 0);
    }

    public String getString(String key, SharedPreferences prefs) {
        return prefs.getString(key, null);
    }

    /**
     * A missing key yields a new empty HashSet on each call, not a shared instance.
     */
    public Set<String> getStringSet(String key, SharedPreferences prefs) {
        return prefs.getStringSet(key, new HashSet<String>());
    }

    public boolean hasKey(String key, SharedPreferences prefs) {
        return prefs.contains(key);
    }

    /**
     * contains matches a key of any type, so this returns true for a stored int or boolean too,
     * exactly like hasKey.
     */
    public boolean hasString(String key, SharedPreferences prefs) {
        return prefs.contains(key);
    }

    /**
     * Delegates with shouldCommit false, so the write is applied asynchronously.
     */
    public void putBoolean(String key, boolean value, SharedPreferences prefs) {
        putBoolean(key, value, prefs, false);
    }

    public void putInt(String key, int value, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(key, value);

        editor.apply();
    }

    public void putLong(String key, long value, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong(key, value);

        editor.apply();
    }

    public void putString(String key, String value, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(key, value);

        editor.apply();
    }

    public void putStringSet(String key, Set<String> value, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue, SharedPreferences prefs) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue, SharedPreferences prefs) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue, SharedPreferences prefs) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue, SharedPreferences prefs) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * commit writes synchronously and its boolean result is ignored here; apply returns at once
     * and saves in the background. The annotation silences the lint warning about using commit.
     */
    @SuppressLint("ApplySharedPref")
    public void putBoolean(String key, boolean value, SharedPreferences prefs, boolean shouldCommit) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(key, value);

        if (shouldCommit)
            editor.commit();
        else
            editor.apply();
    }

}
