/*
 * Turns a File into a content URI under the app's FileProvider authority for sharing; FileProvider
 * throws IllegalArgumentException for files outside its configured paths.
 */
package app.ui;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.FileUtils;

import java.io.File;

public class FileShareUtils extends FileUtils
{
    public static Uri getUriForFile(File file)
    {
        return FileProvider.getUriForFile(AppHolder.getContext(), "com.dorvovex.internetbox.provider", file);
    }
}
