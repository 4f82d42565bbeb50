/*
 * Lets the user rename a device and choose its icon from a fixed grid, then sends both to
 * InternetBoxApi.editDevice. onCreate reads the name, MAC, IPv4 and IPv6 lists and icon id from
 * intent extras, builds the icon list, and fills the views. This order is required because
 * setupIconItems matches against originalIconId and initViews hands iconItems to the grid adapter.
 * The accept menu item shows only while canSaveChanges finds a changed name or icon. Text edits
 * and icon taps refresh the menu, and saving validates the name before one request at a time is
 * sent.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.GridItemIcon;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.CommonEditText;

import com.afollestad.materialdialogs.MaterialDialog;
import app.home.sections.ListItemAdapter;
import app.home.sections.ListItem;
import app.ui.listeners.DeviceEditCallback;
import app.dialogs.ConfirmationDialog;
import app.api.InternetBoxApi;
import app.ui.MediaUtils;
import app.ui.DialogFactory;
import com.dorvovex.internetbox.utils.DialogUtils;
import app.home.icons.DeviceIcons;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceEditActivity extends BaseSettingsActivity implements AdapterView.OnItemClickListener, ConfirmationDialog.DialogResultListener, TextWatcher {
    
    public GridView gridView;
    public EditText deviceName;
    public TextView detailsIP;
    public TextView detailsIPv6;
    public TextView detailsMac;
    public TextView detailsIPHeader;
    public TextView detailsIPv6Header;
    public TextView detailsMacHeader;
    
    /**
     * Holds the grid icons in display order; positions in the grid index directly into this list.
     */
    public List<ListItem> iconItems;
    public String originalName;
    public String macAddress;
    public ArrayList<String> ipAddresses;
    public ArrayList<String> ipv6Addresses;
    public int originalIconId;
    /**
     * Index into iconItems of the one icon currently marked; onItemClick moves the mark and
     * canSaveChanges compares its icon id.
     */
    public int selectedIconIndex;
    
    /**
     * Holds the running edit request so saveDevice can skip a new one and onDestroy can dispose
     * it.
     */
    public Disposable saveDisposable;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_edit);
        
        readIntentArguments();
        setupIconItems();
        initViews();
    }
    
    @Override
    public void onDestroy() {
        DisposableUtils.dispose(saveDisposable);
        super.onDestroy();
    }
    
    public final void setupIconItems() {
        iconItems = new ArrayList<>();
        iconItems.add(new GridItemIcon(R.drawable.icon_home_laptop, R.string.analytics_DeviceIcon_Laptop));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_computer, R.string.analytics_DeviceIcon_Computer));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_workstation, R.string.analytics_DeviceIcon_Workstation));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_server, R.string.analytics_DeviceIcon_Server));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_smartphone, R.string.analytics_DeviceIcon_Smartphone));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_tablet, R.string.analytics_DeviceIcon_Tablet));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_gaming, R.string.analytics_DeviceIcon_Gaming));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_tv, R.string.analytics_DeviceIcon_Tv));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_printer, R.string.analytics_DeviceIcon_Printer));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_modem_wlan, R.string.analytics_DeviceIcon_ModemWlan));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_phone_pro, R.string.analytics_DeviceIcon_PhonePro));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_radio, R.string.analytics_DeviceIcon_Radio));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_photo_camera, R.string.analytics_DeviceIcon_PhotoCamera));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_video_tape, R.string.analytics_DeviceIcon_VideoTape));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_film_camera, R.string.analytics_DeviceIcon_FilmCamera));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_switch, R.string.analytics_DeviceIcon_Switch));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_modem, R.string.analytics_DeviceIcon_Modem));
        iconItems.add(new GridItemIcon(R.drawable.icon_home_bulb, R.string.analytics_DeviceIcon_Bulb));
        
        // Marks the icon whose drawable equals the passed id. If none matches, for example when
        // ARG_ICON is absent (0), selectedIconIndex stays 0 with no item marked, and
        // canSaveChanges reports a change at once.
        for (int i = 0; i < iconItems.size(); i++) {
            GridItemIcon item = (GridItemIcon) iconItems.get(i);
            if (originalIconId == item.getIconId()) {
                item.setSelected(true);
                selectedIconIndex = i;
                break;
            }
        }
    }
    
    public final void readIntentArguments() {
        // getExtras is used without a null check. Missing name and MAC become empty strings, while
        // missing address lists stay null, which showAddresses handles.
        originalName = getIntent().getExtras().getString("ARG_NAME", "");
        macAddress = getIntent().getExtras().getString("ARG_MAC", "");
        ipAddresses = getIntent().getExtras().getStringArrayList("ARG_IP");
        ipv6Addresses = getIntent().getExtras().getStringArrayList("ARG_IPv6");
        originalIconId = getIntent().getExtras().getInt("ARG_ICON", 0);
    }
    
    public final void initViews() {
        deviceName.setText(originalName);
        deviceName.addTextChangedListener(this);
        deviceName.setContentDescription(AppHolder.getString(R.string.analytics_ChangeDeviceName));
        // Returning false lets the keyboard's default handling still run after it is hidden.
        deviceName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
            }
            return false;
        });
        ((CommonEditText) deviceName).setOnTouchOutsideListener(this::hideKeyboard);
        
        // Each address list is joined one per line; an empty or missing list hides both the text
        // and its header.
        showAddresses(detailsIP, detailsIPHeader, ipAddresses);
        showAddresses(detailsIPv6, detailsIPv6Header, ipv6Addresses);
        
        detailsMac.setText(macAddress);
        
        gridView.setAdapter(new ListItemAdapter(iconItems));
        gridView.setOnItemClickListener(this);
    }
    
    public final void showAddresses(TextView addressView, View addressHeader, ArrayList<String> addresses) {
        if (addresses != null && addresses.size() > 0) {
            StringBuilder builder = new StringBuilder();
            
            // Both branches give the same joined text with no trailing newline, e.g. ["a","b","c"]
            // becomes "a\nb\nc" and ["a"] becomes "a".
            if (addresses.size() > 1) {
                // there are some IP addresses, we need to format it
                builder.append(addresses.get(0) + "\n");
                for (int i = 1; i < addresses.size(); i++) {
                    builder.append(addresses.get(i));
                    if (i < addresses.size() - 1) {
                        builder.append("\n");
                    }
                }
            } else {
                builder.append(addresses.get(0));
            }
            
            addressView.setText(builder.toString());
        } else {
            // if no address passed, hide the view
            addressView.setVisibility(View.GONE);
            addressHeader.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the already marked icon does nothing, so the icon is not unmarked and no
        // analytics event is sent.
        if (position == selectedIconIndex) {
            return;
        }
        parent.setSelection(position);
        GridItemIcon item = (GridItemIcon) iconItems.get(position);
        AnalyticsAction.build(R.string.analytics_ChangeDeviceIcon)
                .addLevel(item.getAnalytics())
                .send();
        // The new icon is marked before the old one is unmarked; with the index updated
        // afterwards, exactly one icon stays marked.
        item.setSelected(true);
        ((GridItemIcon) iconItems.get(selectedIconIndex)).setSelected(false);
        selectedIconIndex = position;
        
        // Redraws the grid cells so the moved selection is shown, then re-evaluates whether the
        // accept item should appear.
        gridView.invalidateViews();
        refreshOptionsMenu();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_accept) {
            saveDevice();
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem acceptItem = menu.findItem(R.id.item_accept);
        // Each menu invalidation re-runs this, so the accept item tracks canSaveChanges.
        acceptItem.setVisible(canSaveChanges());
        
        return super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MediaUtils.inflateAcceptMenu(getMenuInflater(), getResources(), menu);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public void onResume() {
        // Tracking is set up before super.onResume, the reverse of the order in the other
        // activities.
        AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_DeviceDetails));
        TrackingHelper.trackNavigation();
        super.onResume();
    }
    
    @Override
    public boolean canSaveChanges() {
        // The comparison is exact, so an added trailing space already counts as a change.
        if (!originalName.equals(deviceName.getText().toString())) {
            return true;
        }
        
        // For example, an unchanged name and an icon equal to originalIconId yield false, and any
        // other icon yields true.
        if (((GridItemIcon) iconItems.get(selectedIconIndex)).getIconId() == originalIconId) {
            return false;
        }
        
        return true;
    }
    
    @Override
    public void promptSave() {
        // This activity is the dialog's listener, so Save leads to saveDevice and Discard to
        // finish.
        DialogFactory.showConfirmationDialog(getString(R.string.SaveChanges), getString(R.string.PleasePressSave), getString(R.string.save), getString(R.string.Discard), "CHOICE_DIALOG", this);
    }
    
    @Override
    public void onPositive(MaterialDialog pendingDialog) {
        saveDevice();
    }
    
    @Override
    public void onNegative(MaterialDialog pendingDialog) {
        // Discard closes the screen without sending anything.
        finish();
    }
    
    public final void hideKeyboard() {
        ActivityUtils.hideKeyboard();
    }
    
    public final void saveDevice() {
        ActivityUtils.hideKeyboard();
        GridItemIcon selectItem = (GridItemIcon) iconItems.get(selectedIconIndex);
        int iconResource = selectItem.getIconId();
        String name = deviceName.getText().toString();
        // The chosen drawable is converted to the icon name that the edit request carries.
        String iconType = DeviceIcons.iconNameForResource(iconResource);
        
        // allowed: 1-33 letters, digits or hyphens, not starting with a digit
        if (!name.matches("^[a-zA-Z\\-][a-zA-Z0-9\\-]{0,32}$")) {
            // For example, "Living-Room2" passes, while "2ndTV", "my tv" and any 34-character name
            // fail. A failing name shows a notice and returns before tracking and the request.
            DialogFactory.showNoticeDialog(getString(R.string.DeviceNameValidationError), getString(R.string.DeviceNameValidationErrorTitle),
                    DialogUtils::dismissDialog, null);
            return;
        }
        
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Save));
        
        // A new request is subscribed only when notEmitting reports true for the previous one;
        // otherwise the tap only records the tracking action.
        if (DisposableUtils.notEmitting(saveDisposable)) {
            // The screen is hidden as soon as the request is subscribed, and DeviceEditCallback
            // handles the result.
            saveDisposable = InternetBoxApi.editDevice(macAddress, name, iconType)
                    .doOnSubscribe(disposable -> hideScreen())
                    .subscribe(new DeviceEditCallback(this));
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing here
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //nothing here
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // Each edit re-checks the name against originalName by refreshing the menu.
        refreshOptionsMenu();
    }
}
