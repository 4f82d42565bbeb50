/*
 * Backs the parental-control schedule screen for one device, found by its MAC: it loads the
 * device's WLAN schedule, surf-time entry and remaining time, lets the screen edit them, and saves
 * schedule edits as soon as they are made. Edits first change the mutable wlanSchedule and
 * allaTiaEntry fields, then publish a new copy of ParentalControlScheduleState through
 * stateHolder, then call saveSchedule, which reads those same fields. One-shot requests such as
 * dialogs, navigation and closing go out through the events stream rather than the state. Each
 * save or reset request raises savingCounter while it runs, and observeSaving waits for the
 * counter to fall back to 0 before firing CloseEvent.
 */
package app.parentalcontrol.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.InternetBoxApi
import app.parentalcontrol.schedule.ParentalControlScheduleState.TabType
import app.parentalcontrol.schedule.ParentalControlScheduleState.TabType.GLOBAL
import app.ui.LiveValue
import app.ui.PendingRequestCounter
import app.ui.SingleLiveEvent
import com.dorvovex.internetbox.http.responses.ParentalControlRemainingTimeResponse
import com.dorvovex.internetbox.model.RemainingTimeEntry
import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.ScheduleWeekEntry
import com.dorvovex.internetbox.model.AllaTiaEntry
import com.dorvovex.internetbox.model.WLANScheduleState
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ParentalControlScheduleViewModel(
        internal val deviceMac: String?,
        internal val deviceName: String?
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Kept out of disposables so that observeSaving can check whether its wait is still running,
     * and onCleared disposes it on its own.
     */
    private var saveSubscription: Disposable? = null
    /**
     * Counts the save and reset requests still in flight, and observeSaving closes the screen once
     * it reads 0.
     */
    private val savingCounter = PendingRequestCounter()

    /**
     * These are empty placeholders until loadWlanSchedule and loadAllaTiaEntry replace them. An
     * edit made before loading finishes works on these defaults.
     */
    private var wlanSchedule = WLANScheduleState(ScheduleWeekEntry())
    /**
     * The day that WEEKDAY mode edits starts as MONDAY. It is also read in GLOBAL mode, because
     * switchTab copies this day's values to all days.
     */
    private var selectedDay = ScheduleDay.MONDAY
    /**
     * Every surf-time read and save below goes through this field, so it must hold the most
     * recently loaded entry.
     */
    internal var allaTiaEntry: AllaTiaEntry = AllaTiaEntry.createEmptyAllaTiaEntry()

    private val stateHolder = LiveValue(ParentalControlScheduleState())
    val state: LiveData<ParentalControlScheduleState> = stateHolder.liveData

    private val events = SingleLiveEvent<ScheduleEvent>()
    val eventsLiveData: LiveData<ScheduleEvent> = events

    init {
        // A missing MAC asks the screen to close, but loading below still starts, using the null
        // MAC.
        if (deviceMac == null)
            events.fire(ScheduleEvent.CloseEvent)

        // The title comes from the device name alone, so with no name it stays the empty default.
        if (deviceName != null)
            stateHolder.update {
                it.copy(title = deviceName)
            }

        loadInitialState()
    }

    /**
     * Changes the shared wlanSchedule in place, so the save that follows sends the new flag. The
     * same flag also decides in saveAllaTia whether surf time is sent.
     */
    fun setSchedulerEnabled(isEnabled: Boolean) {
        wlanSchedule.schedulerEnabled = isEnabled
        stateHolder.update {
            it.copy(visibleState = isEnabled)
        }

        saveSchedule()
    }

    /**
     * The tab type already in the state chooses the target: the array goes to every day in GLOBAL
     * mode and only to selectedDay in WEEKDAY mode.
     */
    fun setSchedule(newSchedule: BooleanArray) {
        with(stateHolder.value) {
            if (tabType == TabType.GLOBAL)
                wlanSchedule.setWLANSchedulesForAllDays(newSchedule)
            else
                wlanSchedule.setScheduleForDay(selectedDay, newSchedule)
        }

        stateHolder.update(false) {
            it.copy(scheduleForDay = newSchedule)
        }

        saveSchedule()
    }

    /**
     * When the days differ, a first call only fires TabTypeChanged and returns. A second call with
     * ignoreChecksOnNextTry set to true skips that check and makes the switch.
     */
    fun switchTab(newTabType: TabType, ignoreChecksOnNextTry: Boolean = false) {
        // Going global overwrites differing per-day settings, so the user has to confirm first
        val breakAfterConfirmation = !ignoreChecksOnNextTry && newTabType == GLOBAL
                && (!wlanSchedule.hasSameScheduleForEachDay() || !allaTiaEntry.hasSameScheduleForEachDay())

        if (breakAfterConfirmation) {
            events.fire(ScheduleEvent.TabTypeChanged(newTabType))
            return
        }

        // These are read before anything is overwritten. Going GLOBAL spreads the selected day's
        // WLAN schedule and allowed time to all days, so with MONDAY selected, Monday's values
        // replace every other day. Going WEEKDAY leaves all days as they are.
        val schedule = wlanSchedule.getScheduleForDay(selectedDay)
        val time = allaTiaEntry.getAllowedTimeForDay(selectedDay)

        if (newTabType == GLOBAL) {
            wlanSchedule.setWLANSchedulesForAllDays(schedule)
            allaTiaEntry.setAllowedTimeForAllDays(time)
        }

        // The surf-time limit shows as on only when the entry is enabled overall and also enabled
        // for the selected day.
        val showRemainingTime = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(selectedDay)

        stateHolder.update(false) {
            it.copy(tabType = newTabType)
        }

        stateHolder.update {
            it.copy(surfingTimeLimitEnabled = showRemainingTime, surfingTimeLimitInMinutes = time.timeInMinutes)
        }

        // Saves even when switching to WEEKDAY, where no day has changed.
        saveSchedule()

        // Starts right after the save is subscribed rather than after it finishes, so the two
        // requests run independently of each other.
        refreshRemainingTimeNow()
    }

    /**
     * Sets the tab only, without touching the schedules or saving, unlike switchTab.
     */
    fun setTabType(currentTabType: TabType) {
        stateHolder.update {
            it.copy(tabType = currentTabType)
        }
    }

    /**
     * Only reads the stored schedule and surf time for the new day into the state, and nothing is
     * saved.
     */
    fun setSelectedDay(newDay: ScheduleDay) {
        selectedDay = newDay

        val showRemainingTime = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(selectedDay)
        val time = allaTiaEntry.getAllowedTimeForDay(selectedDay)

        stateHolder.update {
            it.copy(scheduleForDay = wlanSchedule.getScheduleForDay(newDay),
                    surfingTimeLimitEnabled = showRemainingTime, surfingTimeLimitInMinutes = time.timeInMinutes)
        }
    }

    /**
     * The WLAN schedule is saved first. Surf time is saved only after it completes, so a failed
     * WLAN save also skips the surf-time save. The counter is raised here and again inside
     * saveAllaTia. It returns to 0 only after both requests have finished.
     */
    fun saveSchedule() {
        // The allaTiaEntry object and the schedulerEnabled flag are taken when saveSchedule is
        // called, so if a refresh later replaces the field, the save still sends the older entry.
        InternetBoxApi.scheduleWlan(deviceMac, wlanSchedule)
                .andThen(saveAllaTia(allaTiaEntry, isEnabled = wlanSchedule.schedulerEnabled))
                .doOnSubscribe { savingCounter.incrementCount() }
                .doFinally { savingCounter.decrementCount() }
                .subscribeBy(
                        onError = { throwable ->
                            Log.w(this, "Cannot save schedule", throwable)
                        },
                        onComplete = {
                            Log.d(this, "Schedule saved")
                        })
                .addTo(disposables)
    }

    /**
     * The defer delays the enabled check until subscription, which here comes after the WLAN save
     * completes. An error is logged here and still passes on to saveSchedule, which logs it again.
     */
    private fun saveAllaTia(timeEntry: AllaTiaEntry, isEnabled: Boolean): Completable {
        return Completable.defer {
            // The request is skipped only when both the entry and the scheduler are off. For
            // example, with the entry off and the scheduler on, the entry is still sent with
            // isEnabled set to true.
            if (!timeEntry.isEnabled && !isEnabled)
                Completable.complete()
            else
                InternetBoxApi.scheduleAllowedParentalControlTime(timeEntry, isEnabled)
        }
                .doOnSubscribe { savingCounter.incrementCount() }
                .doFinally { savingCounter.decrementCount() }
                .doOnError { throwable ->
                    Log.w(this, "Cannot save surf time", throwable)
                }
    }

    /**
     * The event carries the allowed time of selectedDay in both modes, and in GLOBAL mode every
     * day holds that same value after switchTab.
     */
    fun emitAllowedTimeEvent() {
        val allowedTime = allaTiaEntry.getAllowedTimeForDay(selectedDay)

        events.fire(ScheduleEvent.TimeFormChanged(allowedTime))
    }

    /**
     * The screen that opens receives the current mode and selectedDay along with the entry.
     */
    fun emitAllaTiaEvent() {
        val useGlobalSchedule = stateHolder.value.tabType == GLOBAL
        events.fire(ScheduleEvent.OpenDailySurfingTimeLimitScreen(allaTiaEntry, useGlobalSchedule, selectedDay))
    }

    /**
     * resetRemainingTimeRequest turns its own errors into completion, so the refresh also runs
     * after a failed reset, and request failures never reach this onError. The Disposable is
     * returned and is also added to disposables.
     */
    fun resetRemainingTime(): Disposable {
        return resetRemainingTimeRequest(allaTiaEntry.id)
                .doOnComplete {
                    refreshRemainingTimeNow()
                }
                .subscribeBy(
                        onError = { throwable ->
                            Log.e(this, "Cannot reset reset time", throwable)
                        },
                        onComplete = {
                            Log.d(this, "resetRemainingTime: Done")
                        }
                )
                .addTo(disposables)
    }

    /**
     * saveSubscription is not in disposables, so it is disposed separately. Both calls stop any
     * further callbacks once the view model is gone.
     */
    override fun onCleared() {
        DisposableUtils.dispose(saveSubscription)
        disposables.dispose()
    }

    /**
     * The state changes only if all three loads succeed. loadRemainingTime falls back to an empty
     * response on error, but a failure in either other load leaves the whole initial state at its
     * defaults. The surf-time id is looked up twice, once by loadAllaTiaEntry and once by
     * loadRemainingTime.
     */
    private fun loadInitialState() {
        Singles.zip(loadWlanSchedule(), loadAllaTiaEntry(), loadRemainingTime())
                { wlanSchedule, allaTiaEntry, remainingTimeEntry ->
                    return@zip State(wlanSchedule, allaTiaEntry, remainingTimeEntry)
                }
                .subscribe(
                        { (storedWlanSchedule, storedAllaTiaEntry, remainingTimeEntry) ->
                            val isEnabled = storedWlanSchedule.schedulerEnabled
                            // selectedDay is still MONDAY here unless the user picked a day before
                            // loading finished.
                            val schedule = storedWlanSchedule.getScheduleForDay(selectedDay)
                            val remainingTimeEnabled = storedAllaTiaEntry.isEnabled
                                    && storedAllaTiaEntry.hasAllaTiaEnabledPerDay(selectedDay)
                            val remainingTimeInMinutesToday = storedAllaTiaEntry.getAllowedTimeForDay(selectedDay).timeInMinutes

                            // The limit fields follow selectedDay, while showRemainingTimeLeft
                            // follows today through isEnabledForToday.
                            stateHolder.update {
                                it.copy(visibleState = isEnabled, scheduleForDay = schedule,
                                        surfingTimeLimitEnabled = remainingTimeEnabled,
                                        surfingTimeLimitInMinutes = remainingTimeInMinutesToday,
                                        remainingTimeLeft = remainingTimeEntry.left,
                                        showRemainingTimeLeft = storedAllaTiaEntry.isEnabledForToday()
                                )
                            }
                        },
                        { throwable ->
                            Log.e(this, "Cannot load initial wlan schedule data", throwable)
                        })
                .addTo(disposables)
    }

    /**
     * Looks up the device's surf-time id, then fetches and binds the entry; AllaTiaFetchMapper
     * stores it in allaTiaEntry once it is fully populated.
     */
    private fun loadAllaTiaEntry() = InternetBoxApi.getParentalControlAllaTiaId(deviceMac)
            .flatMap(AllaTiaFetchMapper(this))

    /**
     * A device missing from the returned map gets an empty week schedule, and that empty schedule
     * also becomes the field that later edits change.
     */
    private fun loadWlanSchedule() = InternetBoxApi.getParentalControlSchedules()
            .map(ControlSchedulesMapper.instance)
            .map { schedules ->
                schedules[deviceMac] ?: WLANScheduleState(ScheduleWeekEntry())
            }
            .doOnSuccess { this.wlanSchedule = it }

    /**
     * Any failure in the id lookup or in the fetch becomes an empty response, which
     * RemainingTimeExtractor then maps like a real one.
     */
    private fun loadRemainingTime() = InternetBoxApi.getParentalControlAllaTiaId(deviceMac)
            .flatMap { allaTiaEntry ->
                InternetBoxApi.getParentalControlRemainingTime(allaTiaEntry.getId(deviceMac))
            }
            .onErrorResumeNext {
                Single.just(ParentalControlRemainingTimeResponse())
            }
            .map(RemainingTimeExtractor.instance)

    /**
     * Only the remaining-time fields change, and a failure leaves the last values on screen.
     */
    private fun refreshRemainingTimeNow() {
        loadRemainingTime()
                .subscribeBy(
                        onError = { throwable ->
                            Log.e(this, "<ENCODED>sctV7Jn+X29fnJeAY/BprD686OfdDPfUYkwn50o1HUYxv6ebzoSgkZ+INdpVpJDkIA2D/1ZsMhwcFF02RmIP1w==</ENCODED>", throwable)
                        },
                        onSuccess = { remainingTimeEntry ->
                            stateHolder.update {
                                // This reads the allaTiaEntry field, not the entry just loaded.
                                it.copy(
                                        showRemainingTimeLeft = allaTiaEntry.isEnabledForToday(),
                                        remainingTimeLeft = remainingTimeEntry.left
                                )
                            }
                        })
                .addTo(disposables)
    }

    /**
     * Both the onSuccess update and the later remaining-time refresh read the allaTiaEntry field,
     * which the mapper has already replaced by then.
     */
    fun refreshAllaTia() {
        loadAllaTiaEntry()
                .doAfterSuccess {
                    refreshRemainingTimeNow()
                }
                .subscribeBy(
                        onError = { throwable ->
                            Log.e(this, "<ENCODED>8/0MXqJVHiqpS0d8XmROOw6rQCGk/OgtYPC2MtVRq4/u1IyJymyt+AST64M+rOzoYg/TYfc6L6xdJRWfDL6M7A==</ENCODED>", throwable)
                        },
                        onSuccess = {
                            stateHolder.update {
                                it.copy(
                                        surfingTimeLimitEnabled = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(selectedDay),
                                        surfingTimeLimitInMinutes = allaTiaEntry.getAllowedTimeForDay(selectedDay).timeInMinutes
                                )
                            }
                        })
                .addTo(disposables)
    }

    /**
     * Raises savingCounter just as the saves do, so closing the screen also waits for a reset.
     * Errors are logged and then turned into completion.
     */
    private fun resetRemainingTimeRequest(entryId: String): Completable =
            InternetBoxApi.resetTimeLimit(entryId)
                    .doOnSubscribe { savingCounter.incrementCount() }
                    .doFinally { savingCounter.decrementCount() }
                    .doOnError { throwable ->
                        Log.w(this, "Cannot reset time limit", throwable)
                    }
                    .onErrorComplete()

    /**
     * A call made while a wait is still running does nothing, so CloseEvent fires once per wait.
     */
    fun observeSaving() {
        // Waits until no save request is pending any more
        if (DisposableUtils.notEmitting(saveSubscription)) {
            // take(1) ends the wait at the first 0 that the counter emits.
            saveSubscription = savingCounter.countObservable
                    .filter { it == 0 }
                    .take(1)
                    .ignoreElements()
                    .doOnSubscribe { events.fire(ScheduleEvent.EnabledChanged(isChecked = true)) }
                    .doFinally { events.fire(ScheduleEvent.EnabledChanged(isChecked = false)) }
                    .subscribeBy(
                            onError = { throwable ->
                                Log.e(this, "Cannot observe saving", throwable)
                            },
                            onComplete = {
                                events.fire(ScheduleEvent.CloseEvent)
                            })
        }
    }


    /**
     * Lets the zip in loadInitialState hand all three results to a single destructuring lambda.
     */
    data class State(
            val wlanSchedule: WLANScheduleState,
            val allaTiaEntry: AllaTiaEntry,
            val remainingTimeEntry: RemainingTimeEntry
    )
}
