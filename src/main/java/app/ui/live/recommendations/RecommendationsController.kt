package app.ui.live.recommendations

import app.ui.AppAccessor
import app.recommendations.RecommendationsPresenter
import app.home.cards.ListItemType
import app.home.cards.LiveViewPresenter
import java.util.Observer

/**
 * Needed for {@link LiveViewPresenter}
 *
 * @see RecommendationsPresenter
 * @see RecommendationsObserver Both needed in order to present recommendation tips.
 */
class RecommendationsController(
        private val liveTabController: LiveViewPresenter
) {
    /**
     * The same observer instance is used by both attach and start, so register hands over one
     * object.
     */
    private val observer: Observer = RecommendationsObserver(this)

    fun register() {
        // The loading flag is cleared before the observer is attached, so it is off before any
        // state is handled.
        liveTabController.liveView.viewModel?.loading?.value = false

        // Attach directly when already started, otherwise start together with the observer: the
        // recommendations once the user has allowed them, else the allow card when it is due
        if (AppAccessor.getRemoteClient().isRunning()) {
            AppAccessor.getRemoteClient().addObserver(observer)
        } else if (AppAccessor.getRemoteClient().isFeatureEnabled) {
            AppAccessor.getRemoteClient().loadRecommendations(observer)
        } else {
            AppAccessor.getRemoteClient().checkAllowNeeded(observer)
        }
    }

    /**
     * PRESENT and ALLOW_IS_NEEDED show the card and raise an alert. ERROR and HIDE hide it. UPDATE
     * only raises the alert and leaves visibility unchanged.
     */
    fun handleState(state: RecommendationsPresenter.ViewState) {
        when (state) {
            RecommendationsPresenter.ViewState.PRESENT,
            RecommendationsPresenter.ViewState.ALLOW_IS_NEEDED -> {
                liveTabController.showItem(ListItemType.RECOMMENDATIONS)
                liveTabController.liveView.viewModel?.alert?.value = Unit
            }
            RecommendationsPresenter.ViewState.ERROR,
            RecommendationsPresenter.ViewState.HIDE -> {
                liveTabController.hideItem(ListItemType.RECOMMENDATIONS)
            }
            RecommendationsPresenter.ViewState.UPDATE -> {
                liveTabController.liveView.viewModel?.alert?.value = Unit
            }
            else -> {}
        }
    }
}
