/*
 * Turns any error into a disabled holder state and republishes the holder, discarding the
 * throwable.
 */
package app.gateway

import io.reactivex.functions.Consumer

internal class BoosterErrorConsumer(private val holder: BoosterStatusHolder) : Consumer<Throwable> {

    override fun accept(ignored: Throwable) {
        holder.isEnabled = false
        holder.subject.onNext(holder)
    }
}
