/*
 * Passes the controller's camera navigation update around as a (Boolean) -> Unit callback and
 * forwards each visibility flag unchanged.
 */
package app.home.cards

class CameraNavigationReference(private val controller: HomeController) : (Boolean) -> Unit {

    fun onNavigationVisibilityChanged(visible: Boolean) {
        controller.updateCameraNavigation(visible)
    }

    override fun invoke(visible: Boolean) {
        onNavigationVisibilityChanged(visible)
    }
}
