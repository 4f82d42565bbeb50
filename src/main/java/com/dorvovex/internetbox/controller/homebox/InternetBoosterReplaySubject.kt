/*
 * Holds the latest Internet Booster status and republishes itself through a ReplaySubject each
 * time a status or an error arrives. Callers pass getStatusConsumer and getErrorConsumer to a
 * status source, then observe getObservable and read isAvailable, isConnected and getStatusText
 * from the emitted instance. Because the subject replays, late subscribers receive every earlier
 * emission, and each one is this same object in its current state.
 */
package com.dorvovex.internetbox.controller.homebox

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.ngti.NHBoosterStatus
import com.weldenor.commonutilityandroid.app.AppHolder
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.ReplaySubject

class InternetBoosterReplaySubject {
    /**
     * Created with ReplaySubject.create(), so it is unbounded: every emission is kept and replayed
     * to new subscribers.
     */
    private val subject: ReplaySubject<InternetBoosterReplaySubject> = ReplaySubject.create()

    private var boosterStatus: NHBoosterStatus? = null

    /**
     * Starts true and is cleared by the first status or error received.
     */
    private var initialLoad: Boolean = true

    private val statusConsumer = Consumer<NHBoosterStatus> { status ->
        setInitialLoad(false)
        boosterStatus = status
        subject.onNext(this@InternetBoosterReplaySubject)
    }

    /**
     * An error leaves boosterStatus unchanged but still emits, so observers re-read the previous
     * status, or null before any status.
     */
    private val errorConsumer = Consumer<Throwable> {
        setInitialLoad(false)
        subject.onNext(this@InternetBoosterReplaySubject)
    }

    fun setInitialLoad(initialLoad: Boolean) {
        this.initialLoad = initialLoad
    }

    fun getStatusConsumer(): Consumer<NHBoosterStatus> {
        return statusConsumer
    }

    fun getErrorConsumer(): Consumer<Throwable> {
        return errorConsumer
    }

    /**
     * A null status counts as not available. NoCellularSignal, for example, still counts as
     * available.
     */
    fun isAvailable(): Boolean {
        return if (boosterStatus == null) {
            false
        } else boosterStatus != NHBoosterStatus.NHBoosterStatusError && boosterStatus != NHBoosterStatus.NHBoosterStatusNotProvisioned
    }

    /**
     * Returns null before any status has arrived. Good and weak connections map to an empty
     * string.
     */
    fun getStatusText(): String? {
        val status = boosterStatus
        return if (status == null) {
            null
        } else when (status) {
            NHBoosterStatus.NHBoosterStatusError, NHBoosterStatus.NHBoosterStatusNoCellularSignal -> AppHolder.getString(R.string.internet_booster_status_offline)
            NHBoosterStatus.NHBoosterStatusProvisioned, NHBoosterStatus.NHBoosterStatusNotProvisioned, NHBoosterStatus.NHBoosterStatusOffline -> AppHolder.getString(R.string.internet_booster_info_desc_2)
            NHBoosterStatus.NHBoosterStatusNotSupported -> AppHolder.getString(R.string.internet_booster_status_not_supported)
            NHBoosterStatus.NHBoosterStatusServiceUnavailable -> AppHolder.getString(R.string.internet_booster_status_service_unavailable)
            NHBoosterStatus.NHBoosterStatusGoodConnection, NHBoosterStatus.NHBoosterStatusWeakConnection -> ""
        }
    }

    fun isConnected(): Boolean {
        return boosterStatus == NHBoosterStatus.NHBoosterStatusGoodConnection || boosterStatus == NHBoosterStatus.NHBoosterStatusWeakConnection
    }

    fun getObservable(): Observable<InternetBoosterReplaySubject> {
        return subject
    }
}
