/*
 * Reads and changes which backend server the app uses, based on string arrays and default indexes
 * defined in resources. The chosen indexes are stored in AppDataManager. Each getter indexes the
 * matching value or label array with the stored index, falling back to the default index from
 * resources when none is stored. Changing an index restarts the app, while switchServerUrl applies
 * a new URL without restarting.
 */
package app.ui;

import android.os.Handler;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AppUtils;

import app.api.InternetBoxConfig;
import app.data.AppDataManager;

public class ServerSettings
{

    /**
     * The same URL is stored as both the domain and the IP address, and the app applies its
     * server settings so the new address is used.
     */
    public static void switchServerUrl(String newUrl)
    {
        AppDataManager.getInstance().setNpDomainAddress(newUrl);
        AppDataManager.getInstance().setNpIpAddress(newUrl);

        AppAccessor.getApp().applyServerSettings(false);
    }

    public static int getDefaultQbeeServerIndex()
    {
        // The default index resource must hold an integer string, or parseInt throws
        // NumberFormatException.
        return Integer.parseInt(AppHolder.getString(R.string.default_qbee_server_index));
    }

    public static String getServerValue()
    {
        // The value and label arrays are read with the same index, so they must have matching
        // lengths and order.
        return AppHolder.getStringArray(R.array.server_values)[getServerIndex()];
    }

    public static int getServerIndex()
    {
        return AppDataManager.getInstance().getSelectedServerIndex(getDefaultNasServerIndex());
    }

    public static String getServerLabel()
    {
        return AppHolder.getStringArray(R.array.server_labels)[getServerIndex()];
    }

    public static String getQbeeServerValue()
    {
        // The stored array entry is passed through InternetBoxConfig.getCloudUrl before it is
        // returned.
        return InternetBoxConfig.getCloudUrl(AppHolder.getStringArray(R.array.qbee_server_values)[getQbeeServerIndex()]);
    }

    public static int getQbeeServerIndex()
    {
        return AppDataManager.getInstance().getSelectedQbeeServerIndex(getDefaultQbeeServerIndex());
    }

    public static String getQbeeServerLabel()
    {
        return AppHolder.getStringArray(R.array.qbee_server_labels)[getQbeeServerIndex()];
    }

    public static void setQbeeServerIndex(int serverIndex)
    {
        AppDataManager.getInstance().setSelectedQbeeServerIndex(serverIndex);
        // This setter restarts the app immediately after saving.
        AppUtils.restart();
    }

    public static int getDefaultNasServerIndex()
    {
        return Integer.parseInt(AppHolder.getString(R.string.default_nas_server_index));
    }

    public static void setNasServerIndex(int serverIndex)
    {
        AppDataManager.getInstance().setSelectedServerIndex(serverIndex);
        // The restart is posted 400 ms later on the calling thread's looper, so this method
        // returns before the app restarts.
        new Handler().postDelayed(() -> AppUtils.restart(), 400);
    }

}
