/*
 * Holds the switch state and one-shot UI events for one voice assistant screen and turns each
 * ViewAction from the view into state changes or rule-store requests. On creation it polls the
 * rule store for skills every 10 seconds until one item passes SkillNameMatchPredicate, then stops
 * and hands that item to SkillSelectedHandler on the main thread. handleAction either updates
 * stateSource directly, posts a ViewEvent for the activity to show or hide a dialog, or sends a
 * request whose result goes to a small handler object built with this view model. Every
 * subscription is added to disposables so onCleared can end them together.
 */
package app.voiceassistant.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.AppAccessor
import app.ui.LiveValue
import app.ui.SingleLiveEvent
import app.ui.update
import app.voiceassistant.ui.VoiceAssistantType
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * deviceType chooses the skill id looked up in the rule store and the branch taken for a NotNeeded
 * completion.
 */
class VoiceAssistantViewModel(deviceId: String, internal val deviceType: VoiceAssistantType): ViewModel() {
    private val _deviceType = MutableLiveData<VoiceAssistantType>(deviceType)
    val deviceTypeData: LiveData<VoiceAssistantType> get() = _deviceType
    /**
     * Becomes true on any SetEnabledAction, enabled or not, and can be read but not set outside
     * this class.
     */
    var requested = false
        private set

    /**
     * Starts with both the skill switch and the advanced switch off; changes in this class go
     * through update with a transform object.
     */
    internal val stateSource = LiveValue(VoiceAssistantSwitchState(false, false))
    val stateData: LiveData<VoiceAssistantSwitchState> get() = stateSource.liveData

    private val eventSource = SingleLiveEvent<ViewEvent>()
    val eventData: LiveData<ViewEvent> get() = eventSource

    internal val disposables = CompositeDisposable()

    /**
     * Set to false in this class only when switchVoice or startAssistant sends a request to the
     * rule store.
     */
    internal var idle = true
    /**
     * Read only by checkDeviceConnection, where true skips the credential test.
     */
    private var pending = false

    /**
     * Runs for an Accepted completion: with a skill id for deviceType.key it sends
     * acceptSkillTerms, passing success to NotNeededAction and errors to SwitchErrorHandler; with
     * no id it applies ClearSwitchState and sends nothing.
     */
    private fun connectDevice() {
        val ruleStore = AppAccessor.getRuleStore()
        val skillId = ruleStore.getSkillId(deviceType.key)
        if (skillId != null) {
            val disposable = ruleStore.acceptSkillTerms(skillId)
                .subscribe(
                    NotNeededAction(this),
                    SwitchErrorHandler(this)
                )
            disposables.add(disposable)
        }
        else {
            stateSource.update(ClearSwitchState)
        }
    }

    init {
        val ruleStore = AppAccessor.getRuleStore()
        // Ticks at 0, 10, 20 seconds and so on; switchMap drops a fetch still running when the
        // next tick comes, and firstOrError ends the chain, and so the polling, at the first
        // matching skill. If that skill first appears at the third tick, fetches run at 0, 10 and
        // 20 seconds and none after. An error waits 10 seconds and then resubscribes, which
        // restarts the interval with an immediate tick.
        val advancedDispose = Observable.interval(0, 10000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .switchMap (FetchSkillsMapper(ruleStore))
            .flatMapIterable(SkillsResponseIdentity)
            .filter(SkillNameMatchPredicate(this))
            .retryWhen { errors -> errors.delay(10000, TimeUnit.MILLISECONDS, Schedulers.computation()) }
            .firstOrError()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = SkillSelectedHandler(this))
        disposables.add(advancedDispose)
    }

    /**
     * Shows the requested advanced value before the request returns, then sends applyEnabled; both
     * handlers get isChecked so they act on the same value.
     */
    private fun switchVoice(isChecked: Boolean) {
        stateSource.update(AdvancedSwitchState(isChecked))
        idle = false

        val ruleStore = AppAccessor.getRuleStore()
        val disposable = ruleStore.applyEnabled(isChecked)
            .subscribe(
                LogAndEnableAction(this, isChecked),
                ErrorRetryHandler(this, isChecked)
            )

        disposables.add(disposable)
    }

    internal fun checkDeviceConnection() {
        val currentState = stateSource.value
        // Credentials are tested only while the skill switch is on and nothing is pending;
        // otherwise the call does nothing.
        if (currentState.skillSwitchEnabled && !pending) {
            val ruleStore = AppAccessor.getRuleStore()
            val disposable = ruleStore.testCredentials()
                .subscribe(
                    CredentialsResponseHandler(this),
                    CredentialsErrorLogger(this)
                )
            disposables.add(disposable)
        }
    }

    internal fun observeVoiceAssistant() {
        val ruleStore = AppAccessor.getRuleStore()
        val disposable = ruleStore.fetchAdvancedSkill()
            .subscribe(
                SkillResponseHandler(this),
                AuthErrorLogger(this)
            )

        disposables.add(disposable)
    }

    /**
     * Marks the skill switch enabled, then registers the user; the enable flag passed on is true
     * from the INTERNET_BOX NotNeeded path and false from DismissAction.
     */
    fun checkSettings(enable: Boolean) {
        stateSource.update(EnableSkillSwitch)
        val ruleStore = AppAccessor.getRuleStore()
        val disposable = ruleStore.registerUser()
            .subscribe(
                ConditionalEnableAction(this, enable),
                SwitchFailureHandler(this)
            )

        disposables.add(disposable)
    }

    /**
     * Applies ActiveStateUpdater(enable) before any request; without a skill id it applies
     * InactiveStateUpdater(enable) instead and leaves idle unchanged.
     */
    private fun startAssistant(enable: Boolean) {
        stateSource.update(ActiveStateUpdater(enable))
        val ruleStore = AppAccessor.getRuleStore()
        val skillId = ruleStore.getSkillId(deviceType.key)
        if (skillId != null) {
            idle = false
            val disposable = ruleStore.setSkillEnabled(skillId, enable)
                .subscribe(
                    ConnectAssistantAction(this, enable, ruleStore),
                    ConnectErrorHandler(this, enable)
                )
            disposables.add(disposable)
        }
        else {
            stateSource.update(InactiveStateUpdater(enable))
        }
    }

    fun handleAction(action: ViewAction) {
        if (action is ViewAction.SetEnabledAction) {
            requested = true
            // Turning on only updates the state and asks the activity for permission, while
            // turning off calls startAssistant(false) at once.
            if (action.enabled) {
                stateSource.update(EnableSwitchState)
                eventSource.post(ViewEvent.ShowPermission(deviceType))
            }
            else {
                startAssistant(false)
            }
        }
        else if (action is ViewAction.SetVisibleAction) {
            switchVoice(action.visible)
        }
        else if (action is ViewAction.CompletedAction) {
            when (action.result) {
                ViewAction.ResultCode.Accepted -> connectDevice()
                ViewAction.ResultCode.Canceled -> stateSource.update(UncheckSkillSwitch)
                // With no dialog step needed, SPOTIFY gets a link event, INTERNET_BOX registers
                // the user through checkSettings(true), and any other type enables the skill
                // directly.
                ViewAction.ResultCode.NotNeeded -> {
                    when (deviceType) {
                        VoiceAssistantType.SPOTIFY -> eventSource.post(ViewEvent.ShowSpotifyLink(deviceType))
                        VoiceAssistantType.INTERNET_BOX -> checkSettings(true)
                        else -> startAssistant(true)
                    }
                }
            }
        }
        else if (action is ViewAction.SetConnectedAction) {
            if (action.connected) {
                // A connected result opens the advanced step; a disconnected one only turns the
                // skill switch off.
                eventSource.post(ViewEvent.ShowAdvanced(deviceType))
            }
            else if (!action.connected) {
                stateSource.update(TurnOffSkillSwitch)
            }
        }
        else if (action is ViewAction.SetAcceptedAction) {
            if (action.accepted) {
                // Acceptance enables the skill through startAssistant(true); a refusal applies
                // DisableSkillSwitch and sends nothing.
                startAssistant(true)
            }
            else if (!action.accepted) {
                stateSource.update(DisableSkillSwitch)
            }
        }
        else if (action is ViewAction.ActivateAction) {
            eventSource.post(ViewEvent.ShowSetup(deviceType))
        }
        else if (action is ViewAction.SetGrantedAction) {
            if (action.granted) {
                // Granted permission hides the dialog; a refusal asks the activity to show the
                // error dialog for this type.
                eventSource.post(ViewEvent.HideDialog)
            }
            else if (!action.granted) {
                eventSource.post(ViewEvent.ShowError(deviceType))
            }
        }
        else if (action is ViewAction.FinishedAction) {
            when (action.result) {
                // Re-enters handleAction, so this also sets requested, applies EnableSwitchState
                // and posts ShowPermission.
                ViewAction.ResultCode.Accepted -> handleAction(ViewAction.SetEnabledAction(true))
                // Canceled and NotNeeded are handled the same way: reset the skill switch and hide
                // the dialog.
                ViewAction.ResultCode.Canceled -> {
                    stateSource.update(ResetSkillSwitch)
                    eventSource.post(ViewEvent.HideDialog)
                }
                ViewAction.ResultCode.NotNeeded -> {
                    stateSource.update(ResetSkillSwitch)
                    eventSource.post(ViewEvent.HideDialog)
                }
            }
        }
        else if (action is ViewAction.PendingAction) {
            when (action.result) {
                // Only Accepted enables the advanced switch; Canceled and NotNeeded both apply
                // DisableSwitchState.
                ViewAction.ResultCode.Accepted -> stateSource.update(EnableAdvancedSwitch)
                ViewAction.ResultCode.Canceled -> stateSource.update(DisableSwitchState)
                ViewAction.ResultCode.NotNeeded -> stateSource.update(DisableSwitchState)
            }
        }
        else if (action is ViewAction.ShowErrorAction) {
            // An error action only asks the activity to dismiss; the state is left as it is.
            eventSource.post(ViewEvent.Dismiss)
        }
        else if (action is ViewAction.DismissAction) {
            checkSettings(false)
        }
    }

    override fun onCleared() {
        // Disposes every subscription made here, including the polling chain from init if it is
        // still running, before the ViewModel is cleared.
        DisposableUtils.dispose(disposables)
        super.onCleared()
    }
}
