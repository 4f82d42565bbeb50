/*
 * Hands RecommendationsPresenter notifications to RecommendationsController.handleState and
 * ignores other observables. The argument is cast to ViewState, so a different or null argument
 * throws.
 */
package app.ui.live.recommendations

import app.recommendations.RecommendationsPresenter
import java.util.Observable
import java.util.Observer

class RecommendationsObserver(private val controller: RecommendationsController) : Observer {

    override fun update(observable: Observable, arg: Any?) {
        if (observable is RecommendationsPresenter) {
            controller.handleState(arg as RecommendationsPresenter.ViewState)
        }
    }
}
