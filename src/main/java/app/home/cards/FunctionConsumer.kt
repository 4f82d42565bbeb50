package app.home.cards

import androidx.lifecycle.Observer

/**
 * Lets a Kotlin function serve as a LiveData Observer. Null passes straight through.
 */
internal class FunctionConsumer(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
