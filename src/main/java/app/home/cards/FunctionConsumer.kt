/*
 * Wraps a one-argument function as a lifecycle Observer forwarding each value.
 */
package app.home.cards

import androidx.lifecycle.Observer

internal class FunctionConsumer<T>(private val function: Function1<T, Unit>) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
