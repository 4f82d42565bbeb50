/*
 * Shows parental-control devices in two lists, enabled and disabled, driven by a
 * ParentalControlPresenter that onCreate creates and onDestroy detaches. Each onResume asks the
 * presenter to load items. The presenter answers through the ParentalControlView callbacks:
 * showItems fills both lists, setLoading toggles a loading dialog, showError shows the load-failed
 * state, openDevice starts ParentalControlScheduleActivity, and closeScreen navigates away. Row
 * clicks in either list go back to presenter.onItemClick. setupList uses enabledItemsList and
 * disabledItemsList, so those bound fields must already be set when onCreate reaches it.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.navigation.AppScreen;
import app.navigation.NavigationManager;
import app.parentalcontrol.list.ParentalControlAdapter;
import app.parentalcontrol.list.ParentalControlPresenter;
import app.parentalcontrol.list.ParentalControlRow;
import app.parentalcontrol.list.ParentalControlView;
import app.ui.DialogFactory;
import ui.decoration.DividerItemDecoration;

import java.util.List;

public class ParentalControlListActivity extends BaseSettingsActivity implements ParentalControlView {
    public SimpleRowItemView passwordRecoveryItem;
    public RecyclerView enabledItemsList;
    public RecyclerView disabledItemsList;
    public Group enabledItemsGroup;
    public Group disabledItemsGroup;

    public ParentalControlPresenter presenter;

    public ParentalControlAdapter enabledAdapter;

    public ParentalControlAdapter disabledAdapter;

    /**
     * Both adapters exist before onCreate, so setupList can attach them and showItems can hand
     * them rows without null checks.
     */
    public ParentalControlListActivity() {
        authorizationType = AuthorizationType.ADMIN;
        enabledAdapter = new ParentalControlAdapter();
        disabledAdapter = new ParentalControlAdapter();
    }

    @Override
    public void closeScreen() {
        NavigationManager.getInstance().navigateToTarget(AppScreen.PASSWORD_RECOVERY);
    }

    /**
     * Each list gets its own layout manager and divider, and nested scrolling is turned off for
     * it. The click lambda reads presenter only when a row is tapped, so presenter has to be set
     * before any click; onCreate sets it before calling this.
     */
    public final void setupList(RecyclerView listView, ParentalControlAdapter adapter) {
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        listView.setNestedScrollingEnabled(false);
        listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.DividerStyle.LEFT_PADDED));
        adapter.setOnItemClick(item -> presenter.onItemClick(item));
    }

    @Override
    public void openDevice(String macAddress, String deviceName) {
        // The MAC address travels under the key DEVICE_ID, not a separate identifier. The select
        // action is tracked before the schedule screen is started.
        Bundle b = new Bundle();
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
        b.putString("DEVICE_ID", macAddress);
        b.putString("DEVICE_NAME", deviceName);
        BaseNavigationUtils.changeActivity(ParentalControlScheduleActivity.class, b);
    }

    @Override
    public void showError() {
        showLoadFailed();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initActivity takes the layout id in place of a direct super.onCreate call. The presenter
        // gets its view before the lists are set up, so the click handlers always find a
        // presenter.
        super.initActivity(savedInstanceState, R.layout.activity_parental_control);
        presenter = new ParentalControlPresenter();
        presenter.setView(this);
        setupList(enabledItemsList, enabledAdapter);
        setupList(disabledItemsList, disabledAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only after the base class has finished its own teardown.
        presenter.detach();
    }

    public void onPasswordRecoveryClick() {
        presenter.goBack();
    }

    @Override
    public void onResume() {
        // Loading on every resume, not only in onCreate, refreshes both lists when this screen
        // comes back to the front, for example after leaving the schedule screen.
        presenter.loadItems();
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_ParentalControl));
        TrackingHelper.trackNavigation();
        super.onResume();
    }

    @Override
    public void showItems(boolean passwordRecoveryEnabled, List<ParentalControlRow> enabledRows, List<ParentalControlRow> disabledRows) {
        passwordRecoveryItem.setStateText(passwordRecoveryEnabled ? R.string.on : R.string.off);
        // An empty row list hides its whole group. For example, zero disabled rows gives GONE for
        // disabledItemsGroup while the enabled group stays VISIBLE. Each adapter still receives
        // its list, even when that list is empty.
        enabledItemsGroup.setVisibility(enabledRows.isEmpty() ? View.GONE : View.VISIBLE);
        enabledAdapter.setItems(enabledRows);
        disabledItemsGroup.setVisibility(disabledRows.isEmpty() ? View.GONE : View.VISIBLE);
        disabledAdapter.setItems(disabledRows);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // true shows the shared loading dialog; false dismisses whatever dialog is current.
        if (isLoading) {
            DialogFactory.showLoadingDialog();
        } else {
            DialogFactory.dismissCurrentDialog();
        }
    }
}
