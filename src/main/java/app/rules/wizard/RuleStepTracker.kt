/*
 * Gives the rule wizard its analytics events, with a body for every one except trackExistingRule
 * and trackWizardStart, so a mode class overrides only the calls whose labels or levels differ.
 * There are two kinds of call. Navigation events write a label into a numbered immersion level and
 * then call TrackingHelper.trackNavigation. Action events send a named action through
 * TrackingHelper.trackAction or AnalyticsAction and set no level. RuleStepBase.onPrimaryAction
 * picks one of trackSave, trackApply, trackNext or trackDone from the current screen and button
 * label.
 */
package app.rules.wizard

import app.core.DeviceNames
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device

/**
 * Analytics tracking for the steps of the rule wizard, a thin layer over
 * [AppImmersionTrackingHelper] and [TrackingHelper]. Most methods have a
 * default, so a rule mode only overrides the calls whose tracking differs;
 * new-vs-existing variants are decided inside the overrides via
 * `coordinator.isNewRule`.
 */
interface RuleStepTracker {

    /**
     * These hooks do nothing by default; ButtonRuleStep uses onStart to clear its summaryShown
     * flag.
     */
    fun onStart() {}
    fun onEmptyHook() {}
    fun onWizardClosed() {}

    /**
     * These have no default body, so each mode must supply its own existing-rule and wizard-start
     * labels. RuleStepBase calls trackWizardStart from its init block, and only when
     * coordinator.isNewRule is true.
     */
    fun trackExistingRule()
    fun trackWizardStart()

    /**
     * Puts the device name at level 3, one below the level-2 step labels used elsewhere in this
     * interface. ButtonRuleStep moves it to level 4 for a new rule or after its level-3 summary
     * has been shown.
     */
    fun trackDeviceSelected(device: Device) {
        AppImmersionTrackingHelper.setAtLevel(3, DeviceNames.getNameResId(device))
        TrackingHelper.trackNavigation()
    }

    fun trackRuleDevicesSummary() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_RuleDevicesSummary)
        TrackingHelper.trackNavigation()
    }

    fun trackSelectDevices() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SelectDevices)
        TrackingHelper.trackNavigation()
    }

    /**
     * This is an action event: it sends the resolved label string and sets no level, unlike the
     * navigation events around it.
     */
    fun trackSettingsAction() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Settings))
    }

    fun trackSettingsNavigation() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_Settings)
        TrackingHelper.trackNavigation()
    }

    fun trackRuleEventSelection() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_Rule_EventSelection)
        TrackingHelper.trackNavigation()
    }

    fun trackSensorTriggerSettings() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SensorRule_TriggerSettings)
        TrackingHelper.trackNavigation()
    }

    fun trackChangeFireTime() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_Rule_ChangeFireTime)
        TrackingHelper.trackNavigation()
    }

    fun trackAddOrRemoveDevices() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AddOrRemoveDevices))
    }

    fun trackSelectSingleEntity() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity))
    }

    fun trackApply() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Apply))
    }

    fun trackNext() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Next))
    }

    fun trackDone() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Done))
    }

    fun trackSave() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Save))
    }

    /**
     * These send through AnalyticsAction.build(...).send() with the resource id itself, not a
     * string resolved through AppHolder.
     */
    fun trackEditTriggerSettings() {
        AnalyticsAction.build(R.string.analytics_Rule_EditTriggerSettings).send()
    }

    fun trackEditFireTime() {
        AnalyticsAction.build(R.string.analytics_Rule_EditFireTime).send()
    }

    fun trackEditDuration() {
        AnalyticsAction.build(R.string.analytics_Rule_EditDuration).send()
    }

    fun trackEditActiveDays() {
        AnalyticsAction.build(R.string.analytics_Rule_EditActiveDays).send()
    }

    /**
     * The second resource carries the state: true sends On and false sends Off, both under the
     * Active label.
     */
    fun trackActiveToggle(active: Boolean) {
        AnalyticsAction.build(R.string.analytics_Active, if (active) R.string.analytics_On else R.string.analytics_Off).send()
    }

    fun trackSensorActiveDays() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SensorRule_ChangeActiveDays)
        TrackingHelper.trackNavigation()
    }

    fun trackSensorActiveHours() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SensorRule_ChangeActiveHours)
        TrackingHelper.trackNavigation()
    }

    fun trackRuleDuration() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_Rule_Duration)
        TrackingHelper.trackNavigation()
    }

    fun trackSelectTriggerDevice() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SelectTriggerDevice)
        TrackingHelper.trackNavigation()
    }

    fun trackRemoveAfterConfirmation() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RemoveAfterConfirmation))
    }
}
