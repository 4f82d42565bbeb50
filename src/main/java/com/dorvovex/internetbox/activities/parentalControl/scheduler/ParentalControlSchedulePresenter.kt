/*
 * Loads one device's WLAN schedule, surf time limit and remaining surf time, shows them in the
 * view, and writes the user's edits back to the box. setDevice must come before onResume, because
 * the request getters read deviceKey and deviceName when they are accessed. onResume zips the
 * three fetches and replaces the in-memory state. The edit handlers change that state and call
 * saveWlanScheduleState, which saves the schedule and then the surf time. savingCounter counts
 * running saves so that onBackClicked can wait for them to finish before closing, and detachView
 * disposes every subscription.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleView.TabType
import com.dorvovex.internetbox.http.responses.ParentalControlRemainingTimeResponse
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper
import com.dorvovex.internetbox.model.RemainingTimeEntry
import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.ScheduleWeekEntry
import com.dorvovex.internetbox.model.AllaTiaEntry
import com.dorvovex.internetbox.model.WLANScheduleState
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.ObservableCounter
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.homeapi.RetrofitException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ParentalControlSchedulePresenter {
    /**
     * Set by attachView and cleared by detachView; most calls go through ?. so callbacks that
     * arrive without a view do nothing.
     */
    private var view: ParentalControlScheduleView? = null
    /**
     * Kept apart from disposables so onBackClicked can tell whether a wait for pending saves is
     * already running.
     */
    private var subscription: Disposable? = null

    private var deviceKey: String? = null
    private var deviceName: String? = null
    private val disposables = CompositeDisposable()
    /**
     * Counts running save and reset chains; each chain increments it on subscribe and decrements
     * it in doFinally.
     */
    private val savingCounter = ObservableCounter()
    /**
     * When true, schedule edits are written to every day; when false, only to selectedDay.
     */
    private var globalTab = true
    /**
     * Stays an empty placeholder until onResume replaces it with the loaded state.
     */
    private var scheduleState = WLANScheduleState(ScheduleWeekEntry())
    private var selectedDay = ScheduleDay.MONDAY
    private var allaTiaEntry: AllaTiaEntry = AllaTiaEntry.createEmptyAllaTiaEntry()

    /**
     * Each access sends a new request; a device with no entry in the returned map gets an empty
     * schedule.
     */
    private val wlanScheduleState: Single<WLANScheduleState>
        get() = NPClientRetrofitAPIHelper.getParentalControlSchedules()
                .map { it.toWLANScheduleStates() }
                .map { wlanScheduleStates -> wlanScheduleStates[deviceKey] ?: WLANScheduleState(ScheduleWeekEntry()) }

    /**
     * Each access makes two requests: the surf time id lookup, then the surf time itself. The id,
     * name and key are set on the entry, and the reset later reads allaTiaEntry.id.
     */
    private val allaTiaLimit: Single<AllaTiaEntry>
        get() = NPClientRetrofitAPIHelper.getParentalControlAllaTiaId(deviceKey).flatMap { response ->
            NPClientRetrofitAPIHelper.getParentalControlAllaTia(response.getId(deviceKey))
                    .map { it.toAllaTiaEntry() }
                    .map { allaTiaEntry ->
                        allaTiaEntry.id = response.getId(deviceKey)
                        allaTiaEntry.deviceName = deviceName
                        allaTiaEntry.key = deviceKey
                        allaTiaEntry
                    }
        }

    /**
     * Each access builds a new chain with two requests; a null remainingTimeEntry becomes an empty
     * RemainingTimeEntry.
     */
    private val remainingTime: Single<RemainingTimeEntry>
        get() = NPClientRetrofitAPIHelper.getParentalControlAllaTiaId(deviceKey)
                .flatMap<ParentalControlRemainingTimeResponse> { response -> NPClientRetrofitAPIHelper.getParentalControlRemainingTime(response.getId(deviceKey)) }
                // a RetrofitException gets one more attempt, which falls back to an empty response
                .onErrorResumeNext { throwable ->
                    if (throwable !is RetrofitException) {
                        // Any other error is wrapped and rethrown, so the Single fails without a
                        // retry.
                        throw RuntimeException(throwable)
                    }
                    NPClientRetrofitAPIHelper.getParentalControlAllaTiaId(deviceKey)
                            .flatMap<ParentalControlRemainingTimeResponse> { response -> NPClientRetrofitAPIHelper.getParentalControlRemainingTime(response.getId(deviceKey)) }
                            .onErrorReturn { ParentalControlRemainingTimeResponse() }
                }
                .map { response -> response.remainingTimeEntry ?: RemainingTimeEntry() }


    fun attachView(parentalControlScheduleView: ParentalControlScheduleView) {
        this.view = parentalControlScheduleView
    }


    /**
     * Only stores the values; data is loaded by onResume.
     */
    fun setDevice(deviceName: String, deviceKey: String) {
        this.deviceName = deviceName
        this.deviceKey = deviceKey
        if (this.deviceKey == null) {
            view?.showErrorMessage(deviceName)
            view?.finish()
        }
    }

    /**
     * The flag is saved with the schedule and is also passed as rulesApplied when the surf time is
     * saved.
     */
    fun setSchedulerEnabled(enabled: Boolean) {
        scheduleState.isSchedulerEnabled = enabled
        view?.setSwitchChecked(enabled)
        saveWlanScheduleState()
    }

    fun onTabChanged(type: TabType) {
        // True when the schedule or the surf time differs between days, so switching to GLOBAL
        // would overwrite per-day settings. For example, Monday and Tuesday schedules differ,
        // hasSameScheduleForEachDay is false, and the view is asked first.
        val globalSameAsWeek = !(scheduleState.hasSameScheduleForEachDay() && allaTiaEntry.hasSameScheduleForEachDay())
        val intentionSingle = if (type == TabType.GLOBAL && globalSameAsWeek) {
            // The Boolean emitted by the view becomes the intent's agreed flag.
            view!!.isSaveEnabled()
                    .map { aBoolean -> TabTypeChangeIntent(type, aBoolean) }
        } else {
            Single.just(TabTypeChangeIntent(type, true))
        }
        // A refused change puts the view back on the other tab, and the filter below drops it so
        // nothing is saved.
        intentionSingle.doOnSuccess { intent ->
                    if (!intent.agreed) {
                        val revertTo =
                                if (intent.tabType == TabType.GLOBAL) TabType.WEEKDAY
                                else TabType.GLOBAL
                        view?.selectTab(revertTo)
                    }
                }
                .filter { it.agreed }
                .map { it.tabType }
                .subscribe(
                        { tab ->
                            val currentDaySchedule = scheduleState.getScheduleForDay(selectedDay)
                            val currentDayEntry = allaTiaEntry.getAllowedTimeForDay(selectedDay)

                            if (tab == TabType.GLOBAL) {
                                globalTab = true
                                scheduleState.setWLANSchedulesForAllDays(currentDaySchedule)
                                allaTiaEntry.setAllowedTimeForAllDays(currentDayEntry)
                            } else {
                                // Per-day data is kept as it is; only the target of later edits
                                // changes.
                                globalTab = false
                            }
                            val showTimeEntry = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(selectedDay)
                            view?.setDayVisible(showTimeEntry, currentDayEntry.timeInMinutes)
                            // Runs for both tabs, so even a switch to WEEKDAY triggers a save and
                            // a remaining-time refresh.
                            saveWlanScheduleState()
                            refreshRemainingTime()
                        },
                        { err -> Log.e(this, "<ENCODED>ZiwXzDnmS1rXr5kENXDvQm0JpjXeYGM4H0BKf1PYzCzEGYXEwDtm+WysEFHp7Wab</ENCODED>", err) }
                )
                .addTo(disposables)
    }


    /**
     * Refreshes the view only; nothing is saved.
     */
    fun onDayChanged(newDay: ScheduleDay) {
        selectedDay = newDay
        val hasTimeSettingPerDay = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(newDay)
        val allowedMinutes = allaTiaEntry.getAllowedTimeForDay(newDay)
        view?.let {
            it.setWeekdaysChecked(scheduleState.getScheduleForDay(newDay))
            it.setDayVisible(hasTimeSettingPerDay, allowedMinutes.timeInMinutes)
        }
    }

    /**
     * The same array is written to all days or to the selected day, depending on globalTab.
     */
    fun onScheduleChanged(newSchedule: BooleanArray) {
        if (globalTab) {
            scheduleState.setWLANSchedulesForAllDays(newSchedule)
        } else {
            scheduleState.setScheduleForDay(selectedDay, newSchedule)
        }
        saveWlanScheduleState()
    }

    fun onTimeLimitResetClicked() {
        val typedTimeLimit = allaTiaEntry.getAllowedTimeForDay(selectedDay)
        // The reset runs only after the view's validation emits. It uses the id that allaTiaLimit
        // stored on the entry, and the remaining time is refreshed afterwards.
        view?.validateTimeForm(typedTimeLimit)
                ?.flatMapCompletable { resetAllaTia(allaTiaEntry.id) }
                ?.doOnComplete { refreshRemainingTime() }
                ?.subscribeBy(
                        onError = { e -> Log.e(this, "<ENCODED>6og3ledued42I3nMBAMq9+V8J0UBu/75vHBNQMlUucmXFgi8yTTy+UpHZU8/tn++MZtsqt6BXzrUHokFJ0dWEw==</ENCODED>", e) },
                        onComplete = { Log.d(this, "<ENCODED>Gwh0JuAZSmiVb2/h65tyaeOyXFFVGHiluTG95LMk0Z25wBQfDw3W54jbyFTuGc/Y107UgFUre/r6zzyysfc5Tw==</ENCODED>") }
                )
                ?.addTo(disposables)
    }

    fun onTimeLimitClicked() {
        // Passes the presenter's own entry object together with the current tab and day.
        view?.updateEntry(allaTiaEntry, globalTab, selectedDay)
    }

    private fun saveWlanScheduleState() {
        val save = NPClientRetrofitAPIHelper.scheduleWlanForSsid(deviceKey, scheduleState)
        // The WLAN state is saved first. The surf time is saved only after that completes. Both
        // this chain and saveAllaTiaEntry count on savingCounter, and each decrements in
        // doFinally, so the counter returns to zero on success, error or dispose.
        val setEverything = save
                .andThen(saveAllaTiaEntry(allaTiaEntry, scheduleState.isSchedulerEnabled))
                .doOnSubscribe { savingCounter.increment() }
                .doFinally { savingCounter.decrement() }
        // Remaining time is refreshed after a save only while the scheduler is enabled.
        setEverything.subscribeBy(
                onError = { err ->
                    Log.w(this, "<ENCODED>+RX5K4S0Y0ojhGyghVECyZoo/pTsgYGuWMb24g7TVVZ+pOimI00D91T2fqjuhZgq</ENCODED>", err)
                    view?.hideProgress()
                },
                onComplete = {
                    if (scheduleState.isSchedulerEnabled) {
                        refreshRemainingTime()
                    }
                }
        ).addTo(disposables)
    }

    /**
     * Both this chain and the outer one in saveWlanScheduleState count themselves, so the counter
     * reaches 2 while the surf time is saving. Example: 0 becomes 1 when the outer chain
     * subscribes, 2 when this one subscribes, 1 when this one finishes, then 0.
     */
    private fun saveAllaTiaEntry(allaTiaEntry: AllaTiaEntry, rulesApplied: Boolean): Completable {
        // defer makes the support check happen at subscribe time, which is after the WLAN save has
        // completed; without support the step completes with no request.
        return Completable.defer {
            val ibApp = IBAppHolder.getApp()
            if (ibApp.isAllaTiaLimitSupported()) NPClientRetrofitAPIHelper.scheduleAllowedParentalControlTime(allaTiaEntry, rulesApplied)
            else Completable.complete()
        }
                .doOnSubscribe { savingCounter.increment() }
                .doFinally { savingCounter.decrement() }
                .doOnError { err -> Log.w(this, "<ENCODED>+RX5K4S0Y0ojhGyghVECyZoo/pTsgYGuWMb24g7TVVZ+pOimI00D91T2fqjuhZgq</ENCODED>", err); view?.hideProgress() }
    }

    /**
     * onErrorComplete turns a failed reset into completion, so the caller's doOnComplete still
     * refreshes the remaining time.
     */
    private fun resetAllaTia(allaTiaId: String): Completable {
        return NPClientRetrofitAPIHelper.resetTimeLimit(allaTiaId)
                .doOnSubscribe { savingCounter.increment() }
                .doFinally { savingCounter.decrement() }
                .doOnError { err -> Log.e(this, "<ENCODED>by0jI1fon0YAmE0CUGLPX+B8Mzw33pKxct9KNNq6I3reU6kIktyjGyF77KejSkI0wyv8i//dwYzxeuLRpeFN6g==</ENCODED>", err); view?.hideProgress() }
                .onErrorComplete()
    }

    fun onResume() {
        // The state is applied only when all three requests succeed; if any one fails, the error
        // is logged and the old state stays. The surf time id is requested by both allaTiaLimit
        // and remainingTime.
        Singles.zip(wlanScheduleState, allaTiaLimit, remainingTime) { scheduleState, allaTiaEntry, remainingTime -> Triple(scheduleState, allaTiaEntry, remainingTime) }
                .subscribe(
                        { (scheduleState, allaTiaEntry, remainingTime) ->
                            this.scheduleState = scheduleState
                            this.allaTiaEntry = allaTiaEntry
                            // The global tab is chosen only when both the schedule and the surf
                            // time are the same for every day.
                            this.globalTab = scheduleState.hasSameScheduleForEachDay() && allaTiaEntry.hasSameScheduleForEachDay()
                            view?.let {
                                it.setSwitchChecked(scheduleState.isSchedulerEnabled)
                                it.selectTab(if (globalTab) ParentalControlScheduleView.TabType.GLOBAL else ParentalControlScheduleView.TabType.WEEKDAY)
                                it.setWeekdaysChecked(scheduleState.getScheduleForDay(selectedDay))
                                val hasAllaTiaEntryPerDay = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(selectedDay)
                                val allowedTimeForDay = allaTiaEntry.getAllowedTimeForDay(selectedDay)
                                it.setDayVisible(hasAllaTiaEntryPerDay, allowedTimeForDay.timeInMinutes)
                                // Today's flag comes from the entry, while the minutes left come
                                // from the separate remaining-time request.
                                it.setDayChecked(allaTiaEntry.isEnabledForToday, remainingTime.left)
                            }
                        },
                        { err -> Log.e(this, "<ENCODED>+maT1HdS8gCVLtOyAtiO6C8JHAYkEwCKCv0y2PoZyTWRPpDgzII941mCn2pvp4ksOkqJRSdOH8T4hBqpCGADKw==</ENCODED>", err) }
                )
                .addTo(disposables)
    }


    /**
     * Pairs the requested tab with whether the change was agreed to.
     */
    private inner class TabTypeChangeIntent(val tabType: TabType, val agreed: Boolean)

    /**
     * Combines today's enabled flag from the current entry with a freshly fetched minutes-left
     * value.
     */
    private fun refreshRemainingTime() {
        remainingTime.subscribeBy(
                onError = { err -> Log.e(this, "<ENCODED>yJUZsNfHdNgbz9TA7wQY4F7rGKLiGCWhYtmkctK+GzMf2WqrX4DxU92fSBsFJzfNlsRjEGesDdiqg1ZYpgRTZg==</ENCODED>", err) },
                onSuccess = { remainingTimeEntry ->
                    view?.setDayChecked(allaTiaEntry.isEnabledForToday, remainingTimeEntry.left)
                }
        ).addTo(disposables)
    }

    fun onBackClicked() {
        // A second back press while a wait is already running starts nothing new.
        if (DisposableUtils.notEmitting(subscription)) {
            // Completes at the first 0 the counter emits, so the screen finishes only once no save
            // is counted. Save stays enabled while this wait runs and is disabled when it ends.
            val disableEditingControls = savingCounter.getSubject()
                    .filter { it == 0 }
                    .take(1)
                    .ignoreElements()
                    .doOnSubscribe { view?.setSaveEnabled(true) }
                    .doFinally { view?.setSaveEnabled(false) }
            subscription = disableEditingControls.subscribeBy(
                    onError = { err -> Log.e(this, "<ENCODED>litsqoF7gTDMB/bsoDvJM53/MxbnA8dMr5Sax4o5AhI9sDn01YYGhjIoTPpi+CGqr4kgAH64J3fruyVsUjEu9w==</ENCODED>", err) },
                    onComplete = { view?.finish() }
            )
        }
    }

    fun detachView() {
        DisposableUtils.dispose(subscription)
        // After a CompositeDisposable is disposed, anything added to it is disposed at once, so
        // this presenter cannot load or save again after detachView.
        disposables.dispose()
        view = null
    }
}
