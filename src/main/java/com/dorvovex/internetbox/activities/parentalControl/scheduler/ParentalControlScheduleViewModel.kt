/*
 * Loads one key's WLAN schedule, its AllaTia entry and its remaining time, and exposes them to the
 * screen as state LiveData plus one-shot events. User actions change the scheduleState and
 * allaTiaEntry fields in place and then call saveWlanScheduleState, which sends the schedule first
 * and the AllaTia entry second. Every save and reset moves savingCounter up on subscribe and down
 * in doFinally, so onBackClicked can wait until no save is running. All request subscriptions go
 * into one CompositeDisposable, and onCleared disposes it.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleEvent.Finish
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleEvent.InternetBoxNotFound
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleEvent.LoadingDialog
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleEvent.OpenDailySurfingTimeLimitScreen
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleEvent.SaveDataError
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleEvent.ShowResetWarningDialog
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleEvent.ShowTabChangeWarningDialog
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleState.TabType
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleState.TabType.GLOBAL
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleState.TabType.WEEKDAY
import com.dorvovex.internetbox.http.responses.ParentalControlRemainingTimeResponse
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper
import com.dorvovex.internetbox.model.RemainingTimeEntry
import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.ScheduleWeekEntry
import com.dorvovex.internetbox.model.AllaTiaEntry
import com.dorvovex.internetbox.model.WLANScheduleState
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.ObservableCounter
import com.dorvovex.internetbox.utils.ObservableState
import com.dorvovex.internetbox.utils.SingleLiveEvent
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

/**
 * Parental control scheduler view model and manager
 *
 * @param key WLAN schedule key
 * @param deviceName device name
 */
class ParentalControlScheduleViewModel(private val key: String?, private val deviceName: String?) : ViewModel() {

	/**
	 * Holds every request subscription except backDisposable, so results that arrive after
	 * onCleared are dropped.
	 */
	private val disposables = CompositeDisposable()

	/**
	 * Counts running saves and resets. In a full save with AllaTia supported, it goes to 1 when
	 * the outer chain subscribes, to 2 when saveAllaTiaEntry subscribes, then back to 1 and
	 * finally 0.
	 */
	private val savingCounter = ObservableCounter()
	/**
	 * Kept apart from disposables so onBackClicked can tell whether a wait for saves is still
	 * running.
	 */
	private var backDisposable: Disposable? = null

	/**
	 * Starts as an empty week until fetchSchedule replaces it; the switch, tab and schedule
	 * handlers then change it in place before each save.
	 */
	private var scheduleState = WLANScheduleState(ScheduleWeekEntry())
	/**
	 * Replaced on every successful fetchAllaTia and changed in place by tab changes, so saves
	 * always send the latest entry.
	 */
	private var allaTiaEntry = AllaTiaEntry.createEmptyAllaTiaEntry()
	/**
	 * Selects which day's schedule and limit are shown; read by start, the tab and refresh
	 * handlers, and the reset dialog.
	 */
	private var lastDayChosen = ScheduleDay.MONDAY

	private val stateHolder = ObservableState(ParentalControlScheduleState())
	private val liveState: LiveData<ParentalControlScheduleState> = stateHolder.liveData

	/**
	 * Carries one-shot events such as dialogs, errors and Finish.
	 */
	private val singleEvents = SingleLiveEvent<ParentalControlScheduleEvent>()
	val events: LiveData<ParentalControlScheduleEvent> = singleEvents
	val state: LiveData<ParentalControlScheduleState> get() = liveState

	init {
		// Without a key the screen is finished right away
		if (key == null) {
			singleEvents.setValue(Finish)
		}

		// The title is only replaced when a device name was given; otherwise the default state
		// title stays.
		deviceName?.let { stateHolder.updateValue { fieldToUpdate -> fieldToUpdate.copy(title = deviceName) } }
		start()
	}

	private fun start() {
		// zip needs all three requests to succeed; if any fails, the state stays unchanged and
		// only a log is written. The doOnSuccess steps have already set scheduleState and
		// allaTiaEntry when the combiner runs.
		Singles.zip(fetchSchedule(), fetchAllaTia(), fetchRemainingTime()) { wlanScheduleState, allaTiaEntry, remainingTimeEntry -> Triple(wlanScheduleState, allaTiaEntry, remainingTimeEntry) }
			.subscribe({ (wlanScheduleState, allaTiaEntry, remainingTimeEntry) ->
				val hasSameScheduleForEachDay = scheduleState.hasSameScheduleForEachDay() && allaTiaEntry.hasSameScheduleForEachDay()
				// GLOBAL is chosen only when both the schedule and the AllaTia entry are the same
				// on every day. For example, identical schedules but a 60-minute Monday limit and
				// a 90-minute Tuesday limit give WEEKDAY. Inside this lambda, allaTiaEntry is the
				// zipped value and shadows the field.
				stateHolder.updateValue {
					it.copy(
						visibleState = scheduleState.isSchedulerEnabled(),
						tabType = if (hasSameScheduleForEachDay) GLOBAL else WEEKDAY,
						scheduleForDay = wlanScheduleState.getScheduleForDay(lastDayChosen),
						showRemainingTimeLeft = allaTiaEntry.isEnabledForToday,
						remainingTimeLeft = remainingTimeEntry.left,
						surfingTimeLimitEnabled = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(lastDayChosen),
						surfingTimeLimitInMinutes = allaTiaEntry.getAllowedTimeForDay(lastDayChosen).timeInMinutes)
				}
			}, {
				Log.e(this, "<ENCODED>/tvSM8nTdNxHHR02nANv8ykkEHXgHIt0jDFjgG3UZMd+R7uRsGg243+0s+Xey1Zz/HmUt1Fgl4z6aQPDCZbjwA==</ENCODED>", it)
			})
			.addTo(disposables)
	}

	/**
	 * Picks this key's entry out of the map of all schedules; an unknown key gives an empty
	 * ScheduleWeekEntry. The result is stored so later handlers edit it.
	 */
	private fun fetchSchedule(): Single<WLANScheduleState> {
		return NPClientRetrofitAPIHelper.getParentalControlSchedules()
			.map { it.toWLANScheduleStates() }
			.map { schedules -> schedules[key] ?: WLANScheduleState(ScheduleWeekEntry()) }
			.doOnSuccess { scheduleState = it }
	}

	/**
	 * First resolves the time-limit id for the key, then fetches the limits with that id. The
	 * entry is tagged with the id, deviceName and key so later saves and onResetWarningAgreed can
	 * use them.
	 */
	private fun fetchAllaTia(): Single<AllaTiaEntry> {
		return NPClientRetrofitAPIHelper.getParentalControlAllaTiaId(key)
			.flatMap { parentalControlTimeLimitsId ->
				NPClientRetrofitAPIHelper.getParentalControlAllaTia(parentalControlTimeLimitsId.getId(key))
					.map { it.toAllaTiaEntry() }
					.map { it.apply { id = parentalControlTimeLimitsId.getId(this@ParentalControlScheduleViewModel.key); deviceName = this@ParentalControlScheduleViewModel.deviceName;this.key = this@ParentalControlScheduleViewModel.key } }
					.doOnSuccess { allaTiaEntry = it }
			}
	}

	/**
	 * Uses the same id lookup as fetchAllaTia, then asks for the remaining time; a null entry in
	 * the response becomes a default RemainingTimeEntry.
	 */
	private fun fetchRemainingTime(): Single<RemainingTimeEntry> {
		return NPClientRetrofitAPIHelper.getParentalControlAllaTiaId(key)
			.flatMap { NPClientRetrofitAPIHelper.getParentalControlRemainingTime(it.getId(key)) }
			/*
			   On a RetrofitException the request is made once more; if that fails too,
			   an empty response is used instead
			 */
			.onErrorResumeNext {
				// Errors that are not a RetrofitException are wrapped and rethrown, so they reach
				// the subscriber's error path; in start this fails the whole zip.
				if (it !is RetrofitException) throw RuntimeException(it)
				NPClientRetrofitAPIHelper.getParentalControlAllaTiaId(key)
					.flatMap { NPClientRetrofitAPIHelper.getParentalControlRemainingTime(it.getId(key)) }
					.onErrorReturn { ParentalControlRemainingTimeResponse() }
			}
			.map { it.getRemainingTimeEntry() ?: RemainingTimeEntry() }
	}

	/**
	 * The visibility updates at once, without waiting for the save to finish.
	 */
	fun onSwitchChecked(isChecked: Boolean) {
		scheduleState.isSchedulerEnabled = isChecked

		stateHolder.updateValue { it.copy(visibleState = isChecked) }
		saveWlanScheduleState()
	}

	/**
	 * Moving to GLOBAL while the days differ only shows a warning; a call with confirmed = true
	 * skips it. Moving to WEEKDAY never warns and copies nothing, but it still saves.
	 */
	fun onTabChanged(newTabType: TabType, confirmed: Boolean = false) {
		val hasSameSchedulesForAllDays = scheduleState.hasSameScheduleForEachDay() && allaTiaEntry.hasSameScheduleForEachDay()

		if (newTabType == GLOBAL && !hasSameSchedulesForAllDays && !confirmed) {
			singleEvents.setValue(ShowTabChangeWarningDialog(newTabType))
			return
		}

		// Important to take them now. They will be applied to all days
		val scheduleForDay = scheduleState.getScheduleForDay(lastDayChosen)
		val allaTiaEntryForDay = allaTiaEntry.getAllowedTimeForDay(lastDayChosen)

		if (newTabType == GLOBAL) {
			// The chosen day overwrites every other day. For example, with Wednesday chosen,
			// Wednesday's schedule and allowed time become every day's.
			scheduleState.setWLANSchedulesForAllDays(scheduleForDay)
			allaTiaEntry.setAllowedTimeForAllDays(allaTiaEntryForDay)
		}

		val isAllaTiaEnabled = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(lastDayChosen)

		stateHolder.updateValue(false) { it.copy(tabType = newTabType) }
		stateHolder.updateValue {
			it.copy(
				surfingTimeLimitEnabled = isAllaTiaEnabled,
				surfingTimeLimitInMinutes = allaTiaEntryForDay.timeInMinutes)
		}
		// The remaining-time request is started at once rather than after the save. A successful
		// save also requests it again when the scheduler is enabled.
		saveWlanScheduleState()
		makeOnlyRemainingTimeLimitRequest()
	}

	/**
	 * Flips the given tab: GLOBAL becomes WEEKDAY, and any other value becomes GLOBAL.
	 */
	fun onTabChangeCancelled(currentTabType: TabType) {
		stateHolder.updateValue {
			it.copy(tabType = if (currentTabType == GLOBAL) WEEKDAY else GLOBAL)
		}
	}

	/**
	 * Only changes what is shown; nothing is saved or requested.
	 */
	fun onDayChanged(newDay: ScheduleDay) {
		lastDayChosen = newDay
		val isAllaTiaEnabled = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(newDay)
		val allaTiaEntryForDay = allaTiaEntry.getAllowedTimeForDay(newDay)
		stateHolder.updateValue {
			it.copy(
				scheduleForDay = scheduleState.getScheduleForDay(newDay),
				surfingTimeLimitEnabled = isAllaTiaEnabled,
				surfingTimeLimitInMinutes = allaTiaEntryForDay.timeInMinutes)
		}
	}

	/**
	 * The tab currently in the state decides whether the edit touches one day or all of them.
	 */
	fun onScheduleChange(newSchedule: BooleanArray) {
		// In the global tab the new schedule is applied to all days
		if (stateHolder.value.tabType == GLOBAL) {
			scheduleState.setWLANSchedulesForAllDays(newSchedule)
		} else {
			scheduleState.setScheduleForDay(lastDayChosen, newSchedule)
		}

		// The state shows the same array that was stored in scheduleState.
		stateHolder.updateValue(false) { it.copy(scheduleForDay = newSchedule) }
		saveWlanScheduleState()
	}

	/**
	 * Only asks for confirmation; the reset itself runs in onResetWarningAgreed.
	 */
	fun onResetClicked() {
		val allaTiaEntryForDay = allaTiaEntry.getAllowedTimeForDay(lastDayChosen)
		singleEvents.setValue(ShowResetWarningDialog(allaTiaEntryForDay))
	}

	/**
	 * Uses the id set by the last successful fetchAllaTia. Because resetRemainingTime turns errors
	 * into completion, the remaining time is reloaded after a failed reset too. The returned
	 * Disposable is also held in disposables.
	 */
	fun onResetWarningAgreed(): Disposable {
		return resetRemainingTime(allaTiaEntry.id)
			.doOnComplete { makeOnlyRemainingTimeLimitRequest() }
			.subscribeBy(
				onError = { Log.e(this, "<ENCODED>JXeltxu+o4tgipN+tG5mE+W/8CrC2SoUAbZbsdJ47mRb08yOFMUMPYyS9eHMGmCF3XpfI7PCa8pbHvqke2Wslw==</ENCODED>", it) },
				onComplete = { Log.d(this, "<ENCODED>FTS3uNsKx9yXCbTZt24VQw//9DQh6Y4M0LLOGMnpzFySMYa+paeDU/k6WoHsk+Qu7RKtzMHGSj8Iix/iKUs0Bw==</ENCODED>") })
			.addTo(disposables)
	}

	/**
	 * Hands over the live allaTiaEntry object together with the tab and the chosen day.
	 */
	fun openDailySurfingTimeLimitScreen() {
		val isGlobalTab = stateHolder.value.tabType == GLOBAL
		singleEvents.setValue(OpenDailySurfingTimeLimitScreen(allaTiaEntry, isGlobalTab, lastDayChosen))
	}

	/**
	 * The AllaTia entry is sent only after the schedule request completes, because andThen chains
	 * them. A failure in either step logs a warning and emits SaveDataError.
	 */
	private fun saveWlanScheduleState() {
		NPClientRetrofitAPIHelper.scheduleWlanForSsid(key, scheduleState)
			.andThen(saveAllaTiaEntry(allaTiaEntry, scheduleState.isSchedulerEnabled))
			.doOnSubscribe { savingCounter.increment() }
			.doFinally { savingCounter.decrement() }
			.subscribeBy(
				onError = {
					Log.w(this, "<ENCODED>4jW4d+wuCRGm/aVhUEC1IAX21O7qpiET0eNiZFn/qqExY5q2aQj4tVfy1FtfMgPo</ENCODED>", it)
					singleEvents.setValue(SaveDataError)
				},
				onComplete = {
					if (scheduleState.isSchedulerEnabled) {
						makeOnlyRemainingTimeLimitRequest()
					}
				})
			.addTo(disposables)
	}

	/**
	 * The support check is deferred, so it runs when the chain reaches this step rather than when
	 * the chain is built. When AllaTia is unsupported, the step completes without a request but
	 * still moves the counter.
	 */
	private fun saveAllaTiaEntry(allaTiaEntry: AllaTiaEntry, isSchedulerEnabled: Boolean): Completable {
		return Completable.defer {
			val app = IBAppHolder.getApp()
			if (app.isAllaTiaLimitSupported()) {
				NPClientRetrofitAPIHelper.scheduleAllowedParentalControlTime(allaTiaEntry, isSchedulerEnabled)
			}
			else {
				Completable.complete()
			}
		}
			.doOnSubscribe { savingCounter.increment() }
			.doFinally { savingCounter.decrement() }
	}

	/**
	 * A failure logs, emits InternetBoxNotFound and then completes normally, so callers never see
	 * the error.
	 */
	private fun resetRemainingTime(id: String): Completable {
		return NPClientRetrofitAPIHelper.resetTimeLimit(id)
			.doOnSubscribe { savingCounter.increment() }
			.doFinally { savingCounter.decrement() }
			.doOnError {
				Log.e(this, "<ENCODED>pincO6ME/HrPi8rx4B5Sk4b6clSgT30hgDNSi8cHsXAw0NpsLoG8rqDNdhXiKQFTYRJI2iCz+4v5xzQr1I7WAQ==</ENCODED>", it)
				singleEvents.setValue(InternetBoxNotFound)
			}.onErrorComplete()
	}

	/**
	 * Refreshes the surf time limit and the remaining time with separate requests
	 */
	fun refreshTimeLimits() {
		// The two requests run independently and each updates only its own state fields.
		makeOnlyAllaTiaLimitRequest()
		makeOnlyRemainingTimeLimitRequest()
	}

	/**
	 * By the time onSuccess runs, doOnSuccess has already replaced the field, so the state reads
	 * the fresh limits for lastDayChosen.
	 */
	private fun makeOnlyAllaTiaLimitRequest() {
		fetchAllaTia().subscribeBy(
			onError = { Log.e(this, "<ENCODED>Y743iz6WVP5GbvGGqytfp2ihhefOTFxRZ0jLnEwvAFk3IV4ZFbQnkPJ2GUkNyh1wb8xgROXEr2BIKfPW2nx+vA==</ENCODED>", it) },
			onSuccess = {
				stateHolder.updateValue {
					it.copy(
						surfingTimeLimitEnabled = allaTiaEntry.isEnabled && allaTiaEntry.hasAllaTiaEnabledPerDay(lastDayChosen),
						surfingTimeLimitInMinutes = allaTiaEntry.getAllowedTimeForDay(lastDayChosen).timeInMinutes)
				}
			})
			.addTo(disposables)
	}

	/**
	 * The flag for showing the remaining time comes from the current allaTiaEntry, not from this
	 * response.
	 */
	private fun makeOnlyRemainingTimeLimitRequest() {
		fetchRemainingTime().subscribeBy(
			onError = { Log.e(this, "<ENCODED>Y743iz6WVP5GbvGGqytfp2ihhefOTFxRZ0jLnEwvAFk3IV4ZFbQnkPJ2GUkNyh1wb8xgROXEr2BIKfPW2nx+vA==</ENCODED>", it)},
			onSuccess = { remainingTimeEntry ->
				stateHolder.updateValue {
					it.copy(
						showRemainingTimeLeft = allaTiaEntry.isEnabledForToday,
						remainingTimeLeft = remainingTimeEntry.left
					)
				}
			}
		).addTo(disposables)
	}

	fun onBackClicked() {
		// Repeated back presses during a wait do not start a second wait.
		if (DisposableUtils.notEmitting(backDisposable)) {
			// The wait ends at the first count of 0. The loading dialog is shown when the wait
			// subscribes and hidden when it ends, and Finish follows.
			backDisposable = savingCounter.getSubject()
				.filter { it == 0 }
				.take(1)
				.ignoreElements()
				.doOnSubscribe { singleEvents.setValue(LoadingDialog(true)) }
				.doFinally { singleEvents.setValue(LoadingDialog(false)) }
				.subscribeBy(
					onError = { Log.e(this, "<ENCODED>FsYgdIP/Z3YlCy1Jx8epJjltMrY0swAO7OXSI6MGK3F67XRfKxVNJXgCdMwmPPWbykGSObyLUPO3kws0EEhJ/A==</ENCODED>", it) },
					onComplete = { singleEvents.setValue(Finish) })
		}
	}

	/**
	 * backDisposable is not in disposables, so it is disposed separately.
	 */
	override fun onCleared() {
		DisposableUtils.dispose(backDisposable)
		disposables.dispose()
	}

}
