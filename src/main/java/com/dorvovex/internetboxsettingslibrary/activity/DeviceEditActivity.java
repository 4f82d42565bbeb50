/*
 * Shows one device's name, IPv4 and IPv6 addresses and MAC, all taken from intent extras, and lets
 * the user rename it and pick an icon from a fixed grid. onCreate marks the grid entry whose
 * active or inactive drawable matches the passed icon. The fields selectedItem and
 * savedSelectedItem hold the current and the original grid position. Each text edit and each grid
 * click calls updateActionBar, which shows a save/cancel bar while areUnsavedChanges reports a
 * difference. Saving validates the name and posts it with a device type derived from the chosen
 * icon. On HTTP 200 the screen finishes after a delay through FinishHandler, whose pending message
 * onPause removes.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.IconsGridAdapter;
import com.dorvovex.internetboxsettingslibrary.dialog.ChoiceDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.NoticeDialog;
import com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.IconGridItem;
import com.dorvovex.internetboxsettingslibrary.util.Utils;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.dorvovex.swisscomutils.utils.BaseDialogUtils;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

/**
 * DeviceEditActivity
 * <p/>
 * Displays device details and allows editing the name and icon
 */
public class DeviceEditActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
        AsyncHttpPost.HttpPostResponseListener, ChoiceDialog.ChoiceDialogListener, TextWatcher {

    /**
     * Extra keys the launcher fills; DeviceListActivity supplies all five, with both address
     * extras as Object[] from List.toArray().
     */
    public static final String ARG_NAME = "ARG_NAME";

    public static final String ARG_MAC = "ARG_MAC";

    public static final String ARG_IP = "ARG_IP";

    public static final String ARG_IPv6 = "ARG_IPv6";

    public static final String ARG_ICON = "ARG_ICON";

    /**
     * The what code of the single delayed message that FinishHandler turns into finish().
     */
    private static final int FINISH_MESSAGE_WHAT = 0;

    /**
     * Milliseconds between a successful save response and finish(), as passed to
     * sendEmptyMessageDelayed.
     */
    private static final int FINISH_DELAY = 1100;

    /**
     * Original name: the baseline for areUnsavedChanges, restored by cancel, and also the text
     * shown at start.
     */
    private String name;

    private String mac;

    /**
     * Null when the extra is missing, in which case formatAddressArray hides the IPv4 section.
     */
    private Object ip[];

    private Object ipv6[];

    /**
     * Drawable ID received from the caller, 0 if absent; if it matches no grid item, nothing is
     * marked and both positions keep their default 0.
     */
    private int iconID;

    /**
     * Grid entries in display order; an index here is a GridView position and the value kept in
     * selectedItem.
     */
    private List<BaseListItem> icons;

    private GridView gridView;

    private EditText editText;

    /**
     * Position currently highlighted; changed by grid clicks and reset by cancel.
     */
    private int selectedItem;

    /**
     * Position matched in onCreate; unsaved changes exist whenever selectedItem differs from it.
     */
    private int savedSelectedItem;

    private Handler finishHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_edit);
        // Created in onCreate so it is bound to the UI thread's looper, where finish() must run.
        finishHandler = new FinishHandler();

        // Read arguments
        name = getIntent().getExtras().getString(ARG_NAME, "");
        // Requires the launching intent to carry extras, since getExtras() is dereferenced
        // directly; missing strings become "" and a missing icon becomes 0.
        mac = getIntent().getExtras().getString(ARG_MAC, "");
        // getSerializable returns null for an absent key, and the cast expects the array written
        // by toArray().
        ip = (Object[]) getIntent().getExtras().getSerializable(ARG_IP);
        ipv6 = (Object[]) getIntent().getExtras().getSerializable(ARG_IPv6);
        iconID = getIntent().getExtras().getInt(ARG_ICON, 0);

        // Edit text
        editText = (EditText) findViewById(R.id.device_edit_text);
        editText.setText(name);
        // Puts the caret after the last character of the prefilled name.
        editText.setSelection(name.length());
        // Registered after setText so the initial fill does not call updateActionBar before the
        // grid and icons exist.
        editText.addTextChangedListener(this);

        // Each IconGridItem takes the highlighted drawable, the plain drawable and a label; the
        // last entry reuses the internet box drawables for the miscellaneous type.
        icons = new ArrayList<BaseListItem>();
        icons.add(new IconGridItem(R.drawable.device_computer_on, R.drawable.device_computer,
                getString(R.string.DeviceComputer)));
        icons.add(new IconGridItem(R.drawable.device_desktop_computer_on, R.drawable.device_desktop_computer,
                getString(R.string.DeviceDesktop)));
        icons.add(new IconGridItem(R.drawable.device_notebook_on, R.drawable.device_notebook,
                getString(R.string.DeviceNotebook)));
        icons.add(new IconGridItem(R.drawable.device_tv_on, R.drawable.device_tv, getString(R.string.DeviceTv)));
        icons.add(new IconGridItem(R.drawable.device_tv_box_on, R.drawable.device_tv_box,
                getString(R.string.DeviceDorvovexTvBox)));
        icons.add(new IconGridItem(R.drawable.device_ip_phone_on, R.drawable.device_ip_phone,
                getString(R.string.DeviceIpPhone)));
        icons.add(new IconGridItem(R.drawable.device_mobile_phone_on, R.drawable.device_mobile_phone,
                getString(R.string.DeviceMobilePhone)));
        icons.add(new IconGridItem(R.drawable.device_ipad_on, R.drawable.device_ipad, getString(R.string.DeviceIpad)));
        icons.add(new IconGridItem(R.drawable.device_tablet_on, R.drawable.device_tablet,
                getString(R.string.DeviceTablet)));
        icons.add(new IconGridItem(R.drawable.device_digital_camera_on, R.drawable.device_digital_camera,
                getString(R.string.DeviceDigitalCamera)));
        icons.add(new IconGridItem(R.drawable.device_ip_radio_on, R.drawable.device_ip_radio,
                getString(R.string.DeviceIpRadio)));
        icons.add(new IconGridItem(R.drawable.device_ip_camera_on, R.drawable.device_ip_camera,
                getString(R.string.DeviceIpCamera)));
        icons.add(new IconGridItem(R.drawable.device_wlan_box_on, R.drawable.device_wlan_box,
                getString(R.string.DeviceWlanBox)));
        icons.add(new IconGridItem(R.drawable.device_console_on, R.drawable.device_console,
                getString(R.string.DeviceGameConsole)));
        icons.add(new IconGridItem(R.drawable.device_network_storage_on, R.drawable.device_network_storage,
                getString(R.string.DeviceNetworkStorage)));
        icons.add(new IconGridItem(R.drawable.device_powerline_on, R.drawable.device_powerline,
                getString(R.string.DevicePowerline)));
        icons.add(new IconGridItem(R.drawable.device_printer_on, R.drawable.device_printer,
                getString(R.string.DevicePrinter)));
        icons.add(new IconGridItem(R.drawable.device_internet_box_on, R.drawable.device_internet_box,
                getString(R.string.DeviceMiscellaneous)));

        // The first entry whose active or inactive drawable equals iconID becomes both the
        // original and the current selection; break stops at that match.
        for (int i = 0; i < icons.size(); i++) {
            IconGridItem iconItem = (IconGridItem) icons.get(i);
            if (iconID == iconItem.getActiveIconID() || iconID == iconItem.getInactiveIconID()) {
                iconItem.setSelected(true);
                savedSelectedItem = i;
                selectedItem = i;
                break;
            }
        }

        gridView = (GridView) findViewById(R.id.icons_grid);
        gridView.setAdapter(new IconsGridAdapter(icons, DeviceEditActivity.this));
        // Scrolls the preselected icon into view; with no match this scrolls to position 0.
        gridView.smoothScrollToPosition(savedSelectedItem);
        gridView.setOnItemClickListener(this);

        TextView tv;
        tv = (TextView) findViewById(R.id.device_details_ip);
        // Fills or hides the address text and its header, depending on whether the array has
        // entries.
        formatAddressArray(tv, findViewById(R.id.device_details_ip_header), ip);
        tv = (TextView) findViewById(R.id.device_details_ipv6);
        formatAddressArray(tv, findViewById(R.id.device_details_ipv6_header), ipv6);
        tv = (TextView) findViewById(R.id.device_details_mac);
        tv.setText(mac);
    }

    /**
     * Formats an array of ip addresses.
     * All addresses will be appended into a single TextView separated by line breaks.
     * If the array of addresses is null or empty, the TextView will be hidden.
     *
     * @param textView The TextView which will be filled.
     * @param header   The corresponding View header which will also be hidden in case of empty array
     * @param addresses Array of addresses.
     */
    private void formatAddressArray(TextView textView, View header, Object[] addresses) {
        if (addresses != null && addresses.length > 0) {
            StringBuilder ipString = new StringBuilder();
            if (addresses.length > 1) {
                ipString.append(addresses[0] + "\n");

                for (int i = 1; i < addresses.length; i++) {
                    ipString.append(addresses[i]);
                    if (i < addresses.length - 1) {
                        ipString.append("\n");
                    }
                }
            } else {
                ipString.append(addresses[0]);
            }

            textView.setText(ipString.toString());
        } else {
            textView.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between two bar states. With changes, the save/cancel custom view is set and its
     * buttons routed to onClick, while up navigation is turned off. Without changes, the custom
     * view is hidden and up navigation is restored.
     */
    private void updateActionBar() {
        if (areUnsavedChanges()) {
            getActionBar().setDisplayShowCustomEnabled(true);
            getActionBar().setCustomView(R.layout.save_cancel_action_bar);
            // setCustomView is called on every change, so the click listeners are attached again
            // to the newly set view each time.
            getActionBar().getCustomView().findViewById(R.id.action_bar_cancel).setOnClickListener(this);
            getActionBar().getCustomView().findViewById(R.id.action_bar_save).setOnClickListener(this);
            getActionBar().setDisplayHomeAsUpEnabled(false);
            setHomeIndicator(false);
        } else {
            getActionBar().setDisplayShowCustomEnabled(false);
            getActionBar().setDisplayHomeAsUpEnabled(true);
            setHomeIndicator(true);
        }
    }

    /**
     * Checks if there are unsaved name or icon changes.
     *
     * @return <code>true</code> if there are unsaved changes.
     */
    private boolean areUnsavedChanges() {
        // Changes count as unsaved when the text differs from the stored name, or when the
        // selected grid position differs from savedSelectedItem. Typing the original name
        // back with the original icon clears the flag.
        boolean isChanged = true;
        // If name is not changed...
        if (name.equals(editText.getText().toString())) {
            // check if previous icon is the same it means changes do not exist
            if (selectedItem == savedSelectedItem) {
                isChanged = false;
            }
        }

        return isChanged;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click on the position already selected does nothing, so the action bar is not rebuilt
        // needlessly.
        if (position != selectedItem) {
            parent.setSelection(position);
            // Up the item's state
            ((IconGridItem) icons.get(position)).setSelected(true);
            // Down the previous selected item
            ((IconGridItem) icons.get(selectedItem)).setSelected(false);
            // Memorize the current selected position
            selectedItem = position;
            // Tell the GridView to redraw itself
            gridView.invalidateViews();
            updateActionBar();
        }
    }

    /**
     * Static, so it holds no activity reference; it only dismisses the validation notice and
     * leaves the screen open.
     */
    private static class DismissingNoticeDialogListener implements NoticeDialog.NoticeDialogListener {

        @Override
        public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
            BaseDialogUtils.dismissDialogFragment(dialog);
        }
    }

    @Override
    public void onBackPressed() {
        // Back with pending edits asks the user first; the positive choice saves and the negative
        // one finishes without saving.
        if (areUnsavedChanges()) {
            showChoiceDialog(getString(R.string.SaveChanges), getString(R.string.PleasePressSave),
                    getString(R.string.Save), getString(R.string.Discard), "CHOICE_DIALOG");
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending delayed finish, so leaving the screen within FINISH_DELAY of a
        // successful save leaves it open when the user returns.
        finishHandler.removeMessages(FINISH_MESSAGE_WHAT);
    }

    /**
     * Inner, non-static class whose only message calls finish() on the enclosing activity.
     */
    private class FinishHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            finish();
        }

    }

    private void saveDeviceDetails() {
        // Hide keyboard if it's shown
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before any notice or progress dialog appears.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        // Send editDevicePost
        IconGridItem item = (IconGridItem) icons.get(selectedItem);
        String newName = editText.getText().toString();
        // The device type sent to the box is derived from the inactive drawable of the selected
        // icon.
        String deviceType = Utils.getDeviceTypeByDeviceIcon(item.getInactiveIconID());

        // Validate before AsyncHttpPost
        // first check rejects names made of white spaces only; second checks allowed characters and length
        if (newName.matches("\\s+")
                || !newName.matches("^[a-zA-Z0-9\\-]{1,32}$")) {
            // This branch is reached, for example, for "my pc" (space), "" (length 0) or a
            // 33-character name; "Living-Room-2" passes and is posted.
            showNoticeDialog(getString(R.string.DeviceNameValidationError),
                    getString(R.string.DeviceNameValidationErrorTitle), new DismissingNoticeDialogListener());
        } else {
            try {
                // Any exception while building or starting the request shows the not-found notice
                // instead of the progress dialog.
                AsyncHttpPost asyncPost = new AsyncHttpPost(HttpRequestFactory.getEditDevicePost(contextID,
                        sessionID, deviceID, mac, newName, deviceType));
                // Results arrive in onResponseReceived or onException on this activity.
                asyncPost.setHandler(this);
                showProgressDialog();
                asyncPost.execute();
            } catch (Exception e) {
                showInternetboxNotFoundNotice();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel restores the original name; setText fires afterTextChanged, which calls
        // updateActionBar once already.
        if (v.getId() == R.id.action_bar_cancel) {
            editText.setText(name);
            editText.setSelection(name.length());

            ((IconGridItem) icons.get(selectedItem)).setSelected(false);
            selectedItem = savedSelectedItem;
            ((IconGridItem) icons.get(selectedItem)).setSelected(true);
            gridView.invalidateViews();
            gridView.smoothScrollToPosition(savedSelectedItem);

            updateActionBar();
        } else if (v.getId() == R.id.action_bar_save) {
            saveDeviceDetails();
        }
    }

    @Override
    public void onResponseReceived(HttpResponse response) {
        // Only 200, 401 and 404 are handled; any other status falls to default and leaves the
        // screen unchanged.
        switch (response.getStatusLine().getStatusCode()) {
            case HttpStatus.SC_OK: {
                IconGridItem item = (IconGridItem) icons.get(selectedItem);
                // The change-icon event is tracked whenever the stored iconID matches neither
                // drawable ID of the selected icon.
                if (iconID != item.getInactiveIconID() && iconID != item.getActiveIconID()) {
                    // Example: iconID 0 from a missing extra never equals a drawable ID, so the
                    // event is reported on every successful save.
                    app.settingAnalyticsReport(TrackingHelper.Page.DEVICES_CHANGE_ICON);
                }
                // The activity closes after FINISH_DELAY milliseconds unless onPause removes the
                // message first.
                finishHandler.sendEmptyMessageDelayed(FINISH_MESSAGE_WHAT, FINISH_DELAY);
                break;
            }
            case HttpStatus.SC_UNAUTHORIZED: {
                showExpiredSessionNotice();
                break;
            }
            case HttpStatus.SC_NOT_FOUND: {
                showInternetboxNotFoundNotice();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onException(Exception e) {
        // Every transport failure is reported with the same not-found notice as a 404.
        showInternetboxNotFoundNotice();
    }

    @Override
    public void onPositiveChoiceDialogClick(BaseDialogFragment dialog) {
        // Positive choice from the back-press dialog; it runs the same validation and post as the
        // save button.
        saveDeviceDetails();
    }

    @Override
    public void onNegativeChoiceDialogClick(BaseDialogFragment dialog) {
        // Negative choice from the back-press dialog closes the screen and drops the edits.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so typing the original name back with the original icon removes
        // the save/cancel bar.
        updateActionBar();
    }

}
