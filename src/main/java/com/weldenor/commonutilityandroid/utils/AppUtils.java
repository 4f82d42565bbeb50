package com.weldenor.commonutilityandroid.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

import androidx.core.content.ContextCompat;

import com.weldenor.commonutilityandroid.app.AppHolder;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Starts the app anew from its launcher entry and ends the current process.
     */
    public static void restart() {
        Context context = AppHolder.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        kill();
    }

    public static void kill() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * The numeric part at index of a dotted version: ("3.15.2", 1) gives 15. A missing or
     * non-numeric part gives 0.
     */
    public static int getVersionPart(String version, int index) {
        String[] parts = version.split("\\.");
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppHolder.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Lets the media scanner add the saved picture to the gallery.
     */
    public static void broadcastPictureAdded(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        AppHolder.getContext().sendBroadcast(intent);
    }
}
