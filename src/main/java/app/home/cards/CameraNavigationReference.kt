package app.home.cards

/**
 * Lets the controller's visibility update be passed as a (Boolean) -> Unit callback.
 */
class CameraNavigationReference(private val controller: LiveViewController) : (Boolean) -> Unit {

    fun onNavigationVisibilityChanged(visible: Boolean) {
        controller.updateCameraNavigationVisibility(visible)
    }

    override fun invoke(visible: Boolean) {
        onNavigationVisibilityChanged(visible)
    }
}
