/*
 * Stores each received booster status in the shared holder, clears its enabled flag and
 * republishes the holder to its subscribers.
 */
package app.gateway

import com.dorvovex.internetbox.ngti.NHBoosterStatus
import io.reactivex.functions.Consumer

internal class BoosterStatusConsumer(private val holder: BoosterStatusHolder) : Consumer<NHBoosterStatus> {

    override fun accept(status: NHBoosterStatus) {
        holder.isEnabled = false
        holder.status = status
        holder.subject.onNext(holder)
    }
}
