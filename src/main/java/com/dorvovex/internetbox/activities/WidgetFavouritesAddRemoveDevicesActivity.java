/*
 * Lets the user choose which devices appear as favourites in the home-screen widget, on top of the
 * shared add/remove devices screen. The selection is read from and written to the
 * "devicesWidgetFavourites" favourites list, the title shows a count against maxDevices, and
 * confirming stores the list, triggers a widget update and closes with an exit animation.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddRemoveDevicesActivity;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.data.AppDataManager;
import app.ui.grids.LimitedSelectDevicesGridView;

public class WidgetFavouritesAddRemoveDevicesActivity extends AddRemoveDevicesActivity {
    /**
     * Cap passed to the grid and shown in the prompt and title.
     */
    public int maxDevices = 4;

    @Override
    public void refreshOptionsMenu() {
        super.refreshOptionsMenu();
        updateSelectionTitle();
    }

    @Override
    public AbstractViewSingleChildLayout createChildLayout() {
        return LimitedSelectDevicesGridView.create(maxDevices);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.AddDevices);
    }

    @Override
    public void finish() {
        super.finish();
        overrideExitAnimation(true);
    }

    @Override
    public String getPromptText() {
        return getString(R.string.FavouriteDevicesDescription, maxDevices);
    }

    @Override
    public void loadSelection() {
        selectedDevices = AppDataManager.getInstance().getFavourites("devicesWidgetFavourites");
        // When the inherited filter reports a change, the trimmed list is written back at once, so
        // storage matches what the screen loaded.
        filterSelection();
        updateSelectionTitle();
    }

    @Override
    public boolean filterSelection() {
        if (super.filterSelection()) {
            AppDataManager.getInstance().setFavourites("devicesWidgetFavourites", selectedDevices);
            return true;
        }
        return false;
    }

    public final void updateSelectionTitle() {
        // Example: three chosen with a cap of 4 gives "3/4" followed by the localized Selected
        // text.
        setTitle(String.format("%d/%d %s", selectedDevices.size(), maxDevices, getString(R.string.Selected)));
    }

    @Override
    public void onRightActionClicked() {
        // Stored before the widget update is triggered so the provider sees the new list.
        AppDataManager.getInstance().setFavourites("devicesWidgetFavourites", selectedDevices);
        AndroidUtils.triggerAppWidgetUpdate(CustomAppWidgetProvider.class);
        finish();
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public String getAnalyticsName() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean isRightActionGrey() {
        return false;
    }
}
