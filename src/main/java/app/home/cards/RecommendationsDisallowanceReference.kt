/*
 * Passes the controller's recommendations refresh switch around as a (Boolean) -> Unit callback
 * and forwards each flag unchanged.
 */
package app.home.cards

class RecommendationsDisallowanceReference(private val controller: HomeController) : (Boolean) -> Unit {

    fun onDisallowanceChanged(disallowed: Boolean) {
        controller.setRecommendationsRefreshDisallowed(disallowed)
    }

    override fun invoke(disallowed: Boolean) {
        onDisallowanceChanged(disallowed)
    }
}
