package app.home.cards

/**
 * Lets updateMissedCallsLabel be passed as a (String) -> Unit callback.
 */
class MissedCallsLabelReference(private val controller: LiveViewController) : (String) -> Unit {

    fun onMissedCallsLabelChanged(str: String) {
        controller.updateMissedCallsLabel(str)
    }

    override fun invoke(str: String) {
        onMissedCallsLabelChanged(str)
    }
}
