/*
 * Shows the activity's progress indicator when given a Disposable, which fits doOnSubscribe. The
 * Disposable itself is not used.
 */
package app.ui.listeners

import com.dorvovex.internetbox.activities.DiagnosticInformationActivity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ProgressStartConsumer(private val activity: DiagnosticInformationActivity): Consumer<Disposable> {

    override fun accept(disp: Disposable) {

        activity.showProgress()

    }

}
