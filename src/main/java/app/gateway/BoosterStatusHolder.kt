/*
 * Keeps the latest booster status and an enabled flag, written only by the two consumers it hands
 * out. Callers subscribe those consumers to a status source. Each status or error updates the
 * fields and pushes this same holder through a replay subject. The text and check methods derive
 * results from the stored status at call time.
 */
package app.gateway

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.ngti.NHBoosterStatus
import com.weldenor.commonutilityandroid.app.AppHolder
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.ReplaySubject

class BoosterStatusHolder {

    internal var status: NHBoosterStatus? = null
    /**
     * Starts true. Either consumer sets it false on its first call.
     */
    var isEnabled: Boolean = true

    /**
     * A replay subject re-emits every past update to late subscribers. A new observer therefore
     * receives this one instance once per earlier update, each time showing its current state.
     */
    internal val subject: ReplaySubject<BoosterStatusHolder> = ReplaySubject.create()
    private val statusConsumer: Consumer<NHBoosterStatus> = BoosterStatusConsumer(this)
    private val errorConsumer: Consumer<Throwable> = BoosterErrorConsumer(this)

    fun observe(): Observable<BoosterStatusHolder> {
        return subject
    }

    fun statusConsumer(): Consumer<NHBoosterStatus> {
        return statusConsumer
    }

    fun errorConsumer(): Consumer<Throwable> {
        return errorConsumer
    }

    /**
     * Returns null until a status arrives. Good and weak connections yield an empty string,
     * meaning no message.
     */
    fun getStatusText(): String? {
        val status = this.status ?: return null

        return when (status) {
            NHBoosterStatus.NHBoosterStatusError,
            NHBoosterStatus.NHBoosterStatusNoCellularSignal ->
                AppHolder.getString(R.string.InternetBoosterStatusNoSignal)

            NHBoosterStatus.NHBoosterStatusProvisioned,
            NHBoosterStatus.NHBoosterStatusNotProvisioned,
            NHBoosterStatus.NHBoosterStatusOffline ->
                AppHolder.getString(R.string.InternetBoosterStatusNotConnected)

            NHBoosterStatus.NHBoosterStatusNotSupported ->
                AppHolder.getString(R.string.InternetBoosterStatusNotSupported)

            NHBoosterStatus.NHBoosterStatusServiceUnavailable ->
                AppHolder.getString(R.string.InternetBoosterStatusUnavailable)

            NHBoosterStatus.NHBoosterStatusGoodConnection,
            NHBoosterStatus.NHBoosterStatusWeakConnection -> ""
        }
    }

    /**
     * Offline, Provisioned, NotSupported and the other remaining statuses still count as usable.
     * Only no status, Error and NotProvisioned are rejected.
     */
    fun isUsable(): Boolean {
        return status != null
            && status != NHBoosterStatus.NHBoosterStatusError
            && status != NHBoosterStatus.NHBoosterStatusNotProvisioned
    }

    fun isConnected(): Boolean {
        return status == NHBoosterStatus.NHBoosterStatusGoodConnection
            || status == NHBoosterStatus.NHBoosterStatusWeakConnection
    }
}
