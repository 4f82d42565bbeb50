package app.home.cards

/**
 * Lets updateMissedCalls be passed as a (String) -> Unit callback.
 */
class MissedCallsLabelReference(private val controller: HomeController) : (String) -> Unit {

    fun onMissedCallsLabelChanged(str: String) {
        controller.updateMissedCalls(str)
    }

    override fun invoke(str: String) {
        onMissedCallsLabelChanged(str)
    }
}
