/*
 * Helpers for the guest Wi-Fi screens. They open the password screen with the network name,
 * password and encryption QR code, show the guest timer, switch-off and Wi-Fi-off dialogs, and map
 * timer lengths to GuestWLANTimer values. The activity comes from AppHolder.getCurrentActivity()
 * at each call. handleGuestWlan, showWifiOffWarning and showSwitchOffDialog check it for null, and
 * handleGuestWlan checks it before calling openPasswordScreen. WlanHolder lets a caller supply the
 * WlanStateManager that holds the guest network details.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.BaseInternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.ShowPasswordActivity;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.EncryptionType;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import app.callbacks.ItemCallback;
import app.dialogs.WarningDialogContent;
import app.wlan.control.WlanStateManager;

public class WlanUtils {

    /**
     * Needs a current activity, because the intent is built from it and started on it.
     * PAUSE_AUTHORISATION passes whether the application reports a network type as set.
     */
    public static void openPasswordScreen(String name, String password, EncryptionType type) {

        Log.d("WLANUtils", "<ENCODED>6VSjQrRJoIi1zFonMIvyVCI0U5eYVM+xm9OAytLd3GBhvgxUIhNpsh1WrEm90UHy</ENCODED>");
        Activity activity = AppHolder.getCurrentActivity();
        Intent intent = new Intent(activity, ShowPasswordActivity.class);
        intent.putExtra("NAME", name);
        intent.putExtra("PASSWORD", password);
        intent.putExtra("ENCRYPTION", type.getQrCode());
        intent.putExtra("PAUSE_AUTHORISATION", AppAccessor.getApp().isNetworkTypeSet());
        activity.startActivity(intent);
    }
    public static void handleGuestWlan(WlanHolder item){
        Log.d("WLANUtils", "<ENCODED>ZdUAH0aOU8DACHfNeGjBF2AdF9awuEtjMokD7abFuO+YS9LT5iORBH2OnFdu6GlAifIig8OXEmkTMQZE0GecLw==</ENCODED>");

        BaseInternetBoxApplication internetBoxApplication = AppAccessor.getApp();
        WlanStateManager stateManager = item.getWlanStateManager();

        WiFiDetails details = stateManager.getWifiDetails(WLANEventType.GUEST);
        // With guest details, the password screen opens only if an activity is showing. Without
        // details, the dialogs-suppressed flag is cleared if it was set.
        if (details != null){
            if(AppHolder.getCurrentActivity() != null){
                openPasswordScreen(details.getSSID(), details.getPassword(),details.getEncryption());
            }
        } else {
            if(internetBoxApplication.isDialogsSuppressed()){
                Log.d("WLANUtils", "<ENCODED>bv71mHxwayKneSlZYyxR5Y6Acllsok2ZxBDEsiLTSiiJJNC65I868ZmE0CNOPdTOmZOdXvk2XGDqIET3Zl0zVI7B7btyP8MkK0DFWD31J60=</ENCODED>");
                internetBoxApplication.setDialogsSuppressed(false);
            }
        }
    }

    /**
     * selected is the preselected index into timer_array. The positive button is set only when
     * edit is true; otherwise the bundle has no POSITIVE_BUTTON entry.
     */
    public static void showGuestTimerDialog(ItemCallback cb, int selected, boolean edit, String usageTag){
        Bundle b = new Bundle();
        b.putString("TITLE", AppHolder.getString(R.string.GuestWlanTileTimerTitle));
        b.putString("DESCR", AppHolder.getString(R.string.guest_wlan_timer_description));
        b.putInt("SELECTED", selected);
        b.putStringArray("LIST", AppHolder.getResources().getStringArray(R.array.timer_array));
        if(edit){
            b.putInt("POSITIVE_BUTTON", R.string.GuestWlanTileSwitchOn);
        }
        DialogFactory.showActivityDialog(DialogFactory.createSelectionDialog(b, cb, usageTag));
    }

    public static void showWifiOffWarning() {
        Activity ctx = AppHolder.getCurrentActivity();
        if (ctx != null) {
            // The message text depends on which paired device type DeviceInfo reports, and the OK
            // action navigates to the main screen.
            WarningDialogContent warningContent = new WarningDialogContent(R.string.WiFiOff, WarningDialogContent.WarningType.WARNING,
                    DeviceInfo.isPairedWithStarlink() ?
                    ctx.getString(R.string.YouHaveTournWLANStarlink) :
                    DeviceInfo.isPairedWithStarlite() ?
                            ctx.getString(R.string.YouHaveTournWLANStarlite) :
                            ctx.getString(R.string.YouHaveTournWLAN),
                    AppHolder.getString(R.string.OK),
                    view -> NavigationUtils.navigateToMain());
            DialogFactory.showWarningDialog(warningContent);
        }
    }

    public static void disableGuestWlan(boolean password, WlanHolder item){
            AppAccessor.getApp().setDialogsSuppressed(false);

    }
    public static void showSwitchOffDialog(WlanHolder item){
        Activity activity= AppHolder.getCurrentActivity();
        if(activity == null){
            return;
        }
        // Button responses go to a CallbackAdapter built for item; the two button labels are the
        // switch-off and show-password strings.
        CallbackAdapter cb = new CallbackAdapter(item);

        BaseDialogUtils.showDialog(DialogFactory.showPositiveDialog(Integer.valueOf(R.string.GuestWlanTileSwitchOffPopupTitle), Integer.valueOf(R.string.GuestWlanTileSwitchOffPopupDescription), cb, Integer.valueOf(R.string.GuestWlanTilePopupSwitchOff), Integer.valueOf(R.string.GuestWlanTilePopupShowPassword)));
    }

    public static GuestWLANTimer timerFromSeconds(long valueInSec) {
        // There are only three results. 0 means disabled; anything above the six-hour length means
        // 24 hours, so 21601 s exceeds 21600 s. Every other value, including negative ones, means
        // six hours.
        if (valueInSec == 0) {
            return GuestWLANTimer.DISABLED;
        } else if (valueInSec > GuestWLANTimer.ACTIVE_6_H.toSeconds()) {
            return GuestWLANTimer.ACTIVE_24_H;
        } else {
            return GuestWLANTimer.ACTIVE_6_H;
        }
    }

    public static long timerToSeconds(GuestWLANTimer timer) {
        return timer.toSeconds();
    }

    /**
     * Implemented by the caller: getWlanStateManager supplies the guest network details read in
     * handleGuestWlan.
     */
    public interface WlanHolder{
        WlanStateManager getWlanStateManager();
        void applyChange(boolean change, int valueInSec);
    }
}
