/*
 * Icon picker. onCreate reads the intent extras and builds one ListItemIcon per icon, either from
 * an integer list of resource ids in the extras or from OnboardingAnimations.allIcons, then hands
 * the list to the widget. Items report taps through onSelected, which moves the selection flag,
 * refreshes the two affected rows and sends an analytics event. Back returns the selected index as
 * a string under ICON with RESULT_OK. Resume adds the select-icon analytics level and stop removes
 * it.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.views.widgets.WidgetSelectIcons;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

import app.callbacks.IntSelectionCallback;
import app.home.icons.OnboardingAnimations;
import app.ui.RulesUtils;
import app.ui.TextFormatter;
import app.ui.palette.DeviceIconType;

import java.util.ArrayList;
import java.util.List;

public class SelectIconsActivity extends BaseActivity implements IntSelectionCallback {
    public WidgetSelectIcons widgetSelectIcons;

    /**
     * Position in listItems of the selected item, or null when none is selected; the ICON extra
     * carries this position as decimal text in both directions.
     */
    private Integer selectedIcon;
    private ArrayList<ListItemIcon> listItems = new ArrayList<>();
    private ArrayList<Integer> iconResIds;

    private void loadIconsFromService() {
        List<DeviceIconType> deviceIconTypes = OnboardingAnimations.allIcons();
        listItems.clear();
        for (int i = 0; i < deviceIconTypes.size(); i++) {
            // The list position doubles as the item's id, so only the item whose position equals
            // selectedIcon starts out selected.
            listItems.add(new ListItemIcon(i, deviceIconTypes.get(i).getApiName(), selectedIcon != null && selectedIcon == i, this));
        }
    }

    private void loadIconsFromIntent() {
        listItems.clear();
        int i = 0;
        for (Integer iconResId : iconResIds) {
            // Icons from the intent carry no name, only a resource id; onSelected derives their
            // name from that id.
            ListItemIcon icon = new ListItemIcon(i, null, selectedIcon != null && selectedIcon == i, this);
            icon.setIconResId(iconResId);
            listItems.add(icon);
            i++;
        }
    }

    private void readIntentExtras() {
        // The intent must carry extras, because they are read here without a check.
        Bundle extras = getIntent().getExtras();
        // try to read currently selected icon's index
        String selectedIconResIdStr = extras.getString("ICON", null);
        NestedScrollView scrollView = findViewById(R.id.scrollview);
        // The extra holds the index as text, so "3" gives 3; a non-numeric value makes parseInt
        // throw.
        selectedIcon = selectedIconResIdStr != null ? Integer.parseInt(selectedIconResIdStr) : null;

        if (extras.containsKey("integerIconList")) {
            iconResIds = extras.getIntegerArrayList("integerIconList");
            loadIconsFromIntent();
        } else {
            loadIconsFromService();
        }

        // Posted so that the scroll to the top runs in a later pass of the UI thread, after the
        // setup done here.
        widgetSelectIcons.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0,0);
            }
        });
        setTitle(extras.getCharSequence("TITLE"));
    }

    private void bindIconsToWidget() {
        widgetSelectIcons.setIconOnListLayoutResId(R.layout.item_on_list_rules_icon_placeholder);
        widgetSelectIcons.setIcons(listItems);
    }

    @Override
    public void onSelected(int index) {
        // The old item is deselected before the new one is selected, so tapping the current item
        // leaves it selected. notifyItemsChanged gets the old index, which is null on the first
        // pick.
        if (selectedIcon != null) {
            listItems.get(selectedIcon).setSelected(false);
        }
        listItems.get(index).setSelected(true);
        widgetSelectIcons.notifyItemsChanged(selectedIcon, index);
        selectedIcon = index;

        // get the info of selected icon: for static icons get the icon name from res id, for dynamic icons get the icon name from the item
        String iconName = listItems.get(index).getIconName();
        if (iconName == null) {
            iconName = RulesUtils.getIconName(listItems.get(index).getIconResId());
            iconName = iconName.toLowerCase();
        } else {
            iconName = TextFormatter.toDisplayName(iconName, true);
        }

        AnalyticsAction.build(R.string.analytics_IconChanged).addLevel(iconName).send();
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        Bundle resultExtras = new Bundle();

        // With no selection the ICON string is null, which readIntentExtras reads back as no
        // selection.
        resultExtras.putString("ICON", selectedIcon != null ? selectedIcon.toString() : null);
        resultIntent.putExtras(resultExtras);

        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.select_device_icon_view);
        readIntentExtras();
        bindIconsToWidget();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_SelectIcon));
        TrackingHelper.trackNavigation();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_SelectIcon);
    }
}
