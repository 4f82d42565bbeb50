/*
 * Runs the settings screen for one voice assistant skill and feeds user input into
 * VoiceAssistantViewModel. Switch changes, link clicks and dialog buttons go through listener
 * objects, while back presses and terms results go through ViewAction calls. The view model's
 * state, device type and event LiveData are watched by observers that call back into this
 * activity. Those observers use its dialog builders, the type-to-skill mapping and the text-hiding
 * helpers. The analytics object is registered on the lifecycle, so it records the screen level on
 * create and navigation on resume.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.dialog.WarningDialog
import app.dialogs.WarningDialogContent
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.dorvovex.internetbox.views.custom_views.SmallTextView
import com.dorvovex.internetbox.views.device_settings.DeviceToolbar
import app.voiceassistant.ui.VoiceAssistantType
import app.voiceassistant.ui2.AcceptClickListener
import app.voiceassistant.ui2.AcceptClickListener2
import app.voiceassistant.ui2.ActivateClickListener
import app.voiceassistant.ui2.ActivityConfigProvider
import app.voiceassistant.ui2.ActivityTypeObserver
import app.voiceassistant.ui2.AssistantEventObserver
import app.voiceassistant.ui2.AssistantTypeProvider
import app.voiceassistant.ui2.CancelClickListener
import app.voiceassistant.ui2.CancelClickListener2
import app.voiceassistant.ui2.DeviceInfoProvider
import app.voiceassistant.ui2.DisableClickListener
import app.voiceassistant.ui2.EnableClickListener
import app.voiceassistant.ui2.ExamplesAdapter
import app.voiceassistant.ui2.MainSwitchListener
import app.voiceassistant.ui2.NoopTextStyle
import app.voiceassistant.ui2.SecondarySwitchListener
import app.voiceassistant.ui2.SkillStateObserver
import app.voiceassistant.ui2.ViewAction
import app.voiceassistant.ui2.ViewModelLazyProvider
import app.voiceassistant.ui2.VoiceAssistantAnalyticsProvider
import app.voiceassistant.ui2.VoiceAssistantSkill
import app.voiceassistant.ui2.VoiceAssistantViewModel

class VoiceAssistantActivity : BaseActivity() {

    /**
     * The provider receives the activity, and the value is only resolved on first read.
     */
    val assistantType by lazy(AssistantTypeProvider(this))

    /**
     * Created lazily, so it must not be read before the activity has a context, and it is first
     * read when onCreate starts observing its LiveData.
     */
    val viewModel: VoiceAssistantViewModel by lazy(ViewModelLazyProvider(this, null, DeviceInfoProvider(this)))

    /**
     * First read in onCreate by addObserver, which is when the analytics instance is created.
     */
    val analytics: VoiceAssistantAnalytics by lazy(VoiceAssistantAnalyticsProvider(this, null, ActivityConfigProvider(this)))

    /**
     * This same instance is set on the textExamples list in onCreate, so whatever items it is
     * given appear on screen.
     */
    internal val adapter = ExamplesAdapter()

    /**
     * The three observers receive this activity and are attached to the view model's LiveData at
     * the end of onCreate.
     */
    private val stateObserver = SkillStateObserver(this)
    private val errorObserver = ActivityTypeObserver(this)
    private val navigationObserver = AssistantEventObserver(this)

    /**
     * Lint is suppressed because super.onCreate is not called directly; initActivity is called in
     * its place with this screen's layout.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.initActivity(savedInstanceState, R.layout.activity_voice_assistant_skill)

        // Adding the observer during onCreate, while the lifecycle is still initializing, means
        // analytics still gets its ON_CREATE and ON_RESUME callbacks.
        lifecycle.addObserver(analytics)

        findViewById<SimpleRowItemView>(R.id.skillSwitch).apply {
            setOnCheckedChangedListener(MainSwitchListener(this@VoiceAssistantActivity))
        }

        findViewById<SimpleRowItemView>(R.id.advancedSettingsSwitch).apply {
            setOnCheckedChangedListener(SecondarySwitchListener(this@VoiceAssistantActivity))
        }

        findViewById<RecyclerView>(R.id.textExamples).apply {
            // Nested scrolling is turned off, so the list does not run its own nested scroll
            // inside the screen.
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(context)
            // The activity has to be named here, because inside apply a bare adapter would refer
            // to the RecyclerView's own property.
            adapter = this@VoiceAssistantActivity.adapter
        }

        findViewById<SmallTextView>(R.id.advanceLink).apply {
            setOnClickListener(ActivateClickListener(this@VoiceAssistantActivity))
        }

        findViewById<DeviceToolbar>(R.id.deviceToolbar).apply {
            // The toolbar inside DeviceToolbar becomes the action bar, which is needed for the up
            // arrow to show.
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Observing with this activity as owner delivers updates only while it is active and drops
        // the observers when it is destroyed.
        viewModel.stateData.observe(this, stateObserver)
        viewModel.deviceTypeData.observe(this, errorObserver)
        viewModel.eventData.observe(this, navigationObserver)
    }

    override fun onBackPressed() {
        // super is not called, so back does not close the screen here; the current main switch
        // value is sent to the view model instead, and any closing has to follow from its
        // response.
        viewModel.handleAction(ViewAction.SetGrantedAction(findViewById<SimpleRowItemView>(R.id.skillSwitch).isSwitchChecked))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK counts as accepted, so a cancelled or any other result sends false;
            // other request codes are ignored.
            REQUEST_TERMS -> viewModel.handleAction(ViewAction.SetAcceptedAction(resultCode == RESULT_OK))
        }
    }

    fun showTermsDialog(skill: VoiceAssistantSkill) {
        // The terms popup is tracked with the activate-confirmation state, while the escape popup
        // below uses the escape state.
        analytics.trackActivatePopupShown()

        attachDialog(WarningDialog.obtain(WarningDialogContent(
                R.string.VoiceAssistantTermsAndConditionsDialogTitle,
                WarningDialogContent.WarningType.NONE,
                getString(skill.termsRes),
                getString(R.string.VoiceAssistantTermsAndConditionsDialogAccept),
                R.string.VoiceAssistantTermsAndConditionsDialogCancel,
                AcceptClickListener2(this),
                CancelClickListener2(this))))
    }

    fun showActivateDialog(skill: VoiceAssistantSkill) {
        analytics.trackEscapePopupShown()

        attachDialog(WarningDialog.obtain(WarningDialogContent(
                skill.activateDialogTitleRes,
                WarningDialogContent.WarningType.NONE,
                getString(skill.activateDialogMessageRes),
                getString(R.string.Yes),
                R.string.No,
                AcceptClickListener(this),
                CancelClickListener(this))))
    }

    /**
     * Both resources are nullable, and when either is null no dialog is shown and no analytics hit
     * is sent.
     */
    fun showLoginDialog(skill: VoiceAssistantSkill) {
        val titleRes = skill.activateTitleRes
        val messageRes = skill.activateMessageRes

        if (titleRes != null && messageRes != null) {
            analytics.trackSpotifyPopupShown()

            attachDialog(WarningDialog.obtain(WarningDialogContent(
                    titleRes,
                    WarningDialogContent.WarningType.NONE,
                    getString(messageRes),
                    getString(R.string.GoToLogin),
                    R.string.Cancel,
                    EnableClickListener(this@VoiceAssistantActivity),
                    DisableClickListener(this@VoiceAssistantActivity))))
        }
    }

    /**
     * The when is exhaustive, so a new VoiceAssistantType will not compile until it is mapped
     * here; note that LOCAL_CH maps to LOCAL.
     */
    fun toSkill(type: VoiceAssistantType): VoiceAssistantSkill {
        return when (type) {
            VoiceAssistantType.TV -> VoiceAssistantSkill.TV
            VoiceAssistantType.INTERNET_BOX -> VoiceAssistantSkill.INTERNET_BOX
            VoiceAssistantType.LOCAL_CH -> VoiceAssistantSkill.LOCAL
            VoiceAssistantType.MY_CLOUD -> VoiceAssistantSkill.MY_CLOUD
            VoiceAssistantType.TELEPHONY -> VoiceAssistantSkill.TELEPHONY
            VoiceAssistantType.SMART_HOME -> VoiceAssistantSkill.SMART_HOME
            VoiceAssistantType.BLUEWIN -> VoiceAssistantSkill.BLUEWIN
            VoiceAssistantType.SPOTIFY -> VoiceAssistantSkill.SPOTIFY
        }
    }

    // hides the view when the text is empty or contains a '-' char
    fun TextView.setTextOrHide(@StringRes strRes: Int, style: (TextView) -> Unit = NoopTextStyle) {
        text = getString(strRes)
        // For example, an empty string or "on-off" hides the view, while "Hello" shows it.
        visibility = if (text.isNotEmpty() && !text.contains('-')) View.VISIBLE else View.GONE
        // The style is applied even when the view was just hidden.
        style.invoke(this)
    }

    /**
     * Uses the same dash test as setTextOrHide, but without touching a view.
     */
    fun hasDashResource(strRes: Int) = getString(strRes).contains('-')

    companion object {
        const val REQUEST_TERMS = 666
    }
}
