/*
 * Declares the callbacks that automation rule screens can receive. Every method has a default
 * body: setters and show methods do nothing, getters return null, and isEditable returns true. An
 * implementing screen therefore overrides only the calls it uses and inherits harmless fallbacks
 * for the rest. Callers that read getSubtitle, getErrorMessage, getTimeRange, getRuleId,
 * getRepeatCount or getIconRes must handle null.
 */
package com.dorvovex.internetbox.controller.automation;

import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import java.util.List;

public interface AutomationScreen {

    default void showEmptyState(final EmptyScreenInfo emptyScreenInfo) {
    }

    default void setTimeRange(TimeRange timeRange) {
    }

    default void setDescription(String desc) {
    }

    default void setEnabled(boolean isEnabled) {
    }

    default void setChosenDays(ChosenDays chosenDays) {
    }

    default void setDeviceTypes(List<DeviceType> deviceTypes) {
    }

    default void showTitle(String title) {
    }

    /**
     * A screen that does not override this returns null, so callers must not assume a subtitle
     * exists.
     */
    default String getSubtitle() {
        return null;
    }

    default void showInfo(String s, String s1) {
    }

    default void setSelectedIndex(Integer defIndex) {
    }

    default void setName(String name) {
    }

    default void setDevicesMode(ActionDevicesListView.ActionDevicesMode actionDevicesMode) {
    }

    default void setSaveEnabled(boolean enabled) {
    }

    default void hideProgress() {
    }

    default void resetState() {
    }

    default String getErrorMessage() {
        return null;
    }

    default void showSummary(String summary) {
    }

    default TimeRange getTimeRange() {
        return null;
    }

    default void hideKeyboard() {
    }


    default Long getRuleId() {
        return null;
    }

    default void showConfirmDialog(String title, String message, boolean destructive) {
    }

    default Integer getRepeatCount() {
        return null;
    }

    default void showItemMessage(Integer index, String message) {
    }

    default void setItemChecked(Integer index, boolean checked) {
    }

    default void setRuleId(Long ruleId) {
    }

    default void showError(String title, String message) {
    }

    default void setCondition(Condition condition) {
    }

    default void setLoading(boolean isVisible) {
    }

    /**
     * The only default that returns a concrete value, so screens are editable unless they override
     * it.
     */
    default boolean isEditable() {
        return true;
    }

    default void dismissScreen() {
    }

    default Integer getIconRes() {
        return null;
    }
}
