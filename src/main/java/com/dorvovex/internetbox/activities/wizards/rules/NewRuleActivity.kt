/*
 * Builds the first screen of the new-rule wizard as a vertical list of rule types. Clicking a rule
 * type logs an analytics action and hands a new or loaded editor to EditorHolder. onCreate
 * attaches the adapter, then fills the items list that the adapter was built around, so the list
 * is always changed in place and the adapter notified afterwards. Which rule types appear depends
 * on firmware checks from the network service. The Gigaset alarm option either opens the Gigaset
 * add wizard or edits or creates the base's alarm rule, depending on which devices and rules are
 * present.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.activities.wizards.GigasetAddActivity
import com.dorvovex.internetbox.model.home.items.HomeRuleOptionItem
import com.weldenor.commonutilityandroid.analytics.TrackNavigation
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.Vendor
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import app.home.recycler.adapters.HomeWizardAdapter
import app.rules.editor.EditorHolder
import app.rules.editor.GigasetAlarmRuleEditor
import app.rules.editor.HolidayModeRuleEditor
import app.rules.editor.SensorRulePresenter
import app.rules.editor.TimeBasedRuleEditor
import app.actions.ResourceIds
import app.ui.AppAccessor
import app.ui.DialogFactory
import app.ui.RulesUtils
import java.util.ArrayList
import java.util.HashMap

@TrackNavigation(navigationLvl = 1, pathId = R.string.analytics_NewRuleWizard)
class NewRuleActivity : BaseActivity() {

    /**
     * Created lazily by findCachedView and maps a view resource id to the view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * The adapter keeps this exact list instance, so it is cleared and refilled rather than
     * replaced.
     */
    private val items: MutableList<AbstractRecyclerItem> = ArrayList()
    private val adapter = HomeWizardAdapter(items)

    override fun playEnterAnimation() {
        overrideEnterAnimation(false)
    }

    override fun playExitAnimation() {
        overrideExitAnimation(false)
    }

    /**
     * The RecyclerView is set up before the options are filled, so the adapter is attached when
     * notifyDataSetChanged runs.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState, R.layout.activity_new_rule)

        setupRecyclerView()
        populateRuleOptions()

        setTitle(R.string.NewRuleTitle)
    }

    /**
     * Clearing first lets this run again without duplicating options. The time-based option always
     * comes first; the holiday option needs isFirmwareAtLeast90, and both the Gigaset and sensor
     * options need isFirmwareAtLeast165, in that order.
     */
    fun populateRuleOptions() {
        items.clear()

        items.add(HomeRuleOptionItem(getString(R.string.TimeBasedRuleSchedulerType), getString(R.string.TimeBasedRuleSchedulerExample),
                R.drawable.icon_home_time, onClickListener = TimeBasedRuleClickListener()))

        if (AppAccessor.getNetworkService().isFirmwareAtLeast90()) {
            items.add(HomeRuleOptionItem(getString(R.string.DuringMyHolidays), getString(R.string.PresenceSimulation),
                        R.drawable.ic_home_palmtree, onClickListener = HolidayModeClickListener()))
        }

        if (AppAccessor.getNetworkService().isFirmwareAtLeast165()) {
            val gigasetItem = HomeRuleOptionItem(getString(R.string.AtGigasetAlarm), getString(R.string.Intrusion),
                    R.drawable.icon_home_gigaset_small, onClickListener = GigasetAlarmClickListener())
            // Only the Gigaset option has its tint cleared; the other options keep the item's
            // default.
            gigasetItem.iconTint = null
            items.add(gigasetItem)
        }

        if (AppAccessor.getNetworkService().isFirmwareAtLeast165()) {
            items.add(HomeRuleOptionItem(getString(R.string.SensorDetectsSomething), getString(R.string.SensorRuleDescriptionExample),
                    R.drawable.icon_sensor, onClickListener = SensorClickListener()))
        }

        // A full refresh suits a list that was rebuilt from scratch.
        adapter.notifyDataSetChanged()
    }

    fun setupRecyclerView() {
        // The cast fails when findCachedView returns null, so the layout must contain this id.
        val rv = findCachedView(ResourceIds.recyclerView) as RecyclerView
        val llmm = LinearLayoutManager(this)
        rv.layoutManager = llmm
        rv.adapter = adapter
    }

    /**
     * Returns true only when the device has exactly one GIGASET_ALARM rule that is a Rule and that
     * rule reports isInvalidVersion; zero rules or several rules give false.
     */
    private fun hasInvalidAlarmRule(device: Device): Boolean {
        val alarmRules = RulesUtils.getRulesOfType(device, RuleType.GIGASET_ALARM)
        return if (alarmRules.size == 1 && alarmRules[0] is Rule) {
            (alarmRules[0] as AutomationInterface).isInvalidVersion
        } else false

    }

    /**
     * The cancel action is logged before super, so it is recorded before the default back handling
     * runs.
     */
    override fun onBackPressed() {
        val cancel = AppHolder.getString(R.string.analytics_Cancel)
        TrackingHelper.trackAction(cancel)

        super.onBackPressed()
    }

    /**
     * A null lookup is stored too, but the view == null check treats it as a miss, so a view not
     * found on one call is searched for again on the next.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view: View? = viewCache!![resId]

        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }

        return view
    }

    private inner class TimeBasedRuleClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val timeBasedRule = getString(R.string.analytics_TimeBasedRule)
            TrackingHelper.trackAction(timeBasedRule)

            EditorHolder.startEditor(TimeBasedRuleEditor.createNewRule())
        }
    }

    private inner class HolidayModeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val holidayMode = getString(R.string.analytics_HolidayMode)
            TrackingHelper.trackAction(holidayMode)

            // A controller-based editor is used only when a default redis app exists and owns at
            // least one device. For example, a default app with zero owned devices still gets
            // createNew.
            if (AppAccessor.getNetworkService().defaultRedisApp != null && AppAccessor.getNetworkService().countAppOwnedDevices() > 0) {
                EditorHolder.startEditor(HolidayModeRuleEditor.createFromController())
            } else {
                EditorHolder.startEditor(HolidayModeRuleEditor.createNew())
            }
        }
    }

    private inner class GigasetAlarmClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val gigasetAlarmRule = getString(R.string.analytics_GigasetAlarmRule)
            TrackingHelper.trackAction(gigasetAlarmRule)

            val appState = AppAccessor.getAppState()
            // The add wizard opens, flagged with fromRules, when no device is available or when
            // getVendorDevices finds no Gigaset devices. Either case ends the click here.
            if (!(appState.isDeviceAvailable && !AppAccessor.getNetworkService().getVendorDevices(Vendor.GIGASET, true).isEmpty())) {
                val gigasetAddWizardBundle = Bundle()
                gigasetAddWizardBundle.putBoolean("fromRules", true)
                BaseNavigationUtils.changeActivity(GigasetAddActivity::class.java, gigasetAddWizardBundle)
                return
            }

            // The first GIGASET-type device acts as the base; a null base or an empty id ends the
            // click without feedback.
            val gigasetBase = AppAccessor.getNetworkService().getDevicesByType(DeviceType.GIGASET)[0]

            if (gigasetBase == null || TextUtils.isEmpty(gigasetBase.id)) return

            // A single rule flagged as an invalid version gets the not-supported dialog instead of
            // an editor.
            if (hasInvalidAlarmRule(gigasetBase)) {
                DialogFactory.showFeatureNotSupportedDialog()
                return
            }

            // The rule count picks the branch: 0 creates a rule for the base id, 1 edits that rule
            // and more than 1 does nothing.
            val rules = RulesUtils.getRulesOfType(gigasetBase, RuleType.GIGASET_ALARM)

            // Got more than one rule, then do not open editor
            if (rules.size > 1) {
                return
            }

            if (rules.size == 1) { // There's exactly one alarm rule (expected)
                val rule = rules[0] as Rule
                EditorHolder.startEditor(GigasetAlarmRuleEditor.createFromAutomation(rule, gigasetBase.id))

            } else if (rules.size == 0) { // No alarm rule found on the box
                EditorHolder.startEditor(GigasetAlarmRuleEditor.createNew(gigasetBase.id))
            }
        }
    }

    private inner class SensorClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val sensorRule = getString(R.string.analytics_SensorRule)
            TrackingHelper.trackAction(sensorRule)

            EditorHolder.startEditor(SensorRulePresenter.createNewRule())
        }
    }
}
