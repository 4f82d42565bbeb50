/*
 * Turns app files into content URIs through the androidx FileProvider under a fixed authority,
 * which must match the provider the app declares; the other file helpers are inherited.
 */
package com.dorvovex.internetbox.utils;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.weldenor.commonutilityandroid.app.AppHolder;

import java.io.File;

public class FileUtils extends com.weldenor.commonutilityandroid.utils.FileUtils {

    public static Uri getFileUri(File file) {
        return FileProvider.getUriForFile(AppHolder.getContext(), "com.dorvovex.internetbox.provider", file);
    }
}
