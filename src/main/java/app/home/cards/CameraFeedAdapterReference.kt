package app.home.cards

import app.adapters.CameraFeedPagerAdapter
/**
 * Lets setCameraFeedAdapter be handed out as a (CameraFeedPagerAdapter) -> Unit callback.
 */
class CameraFeedAdapterReference(private val controller: HomeController) : (CameraFeedPagerAdapter) -> Unit {

    fun onCameraFeedAdapterChanged(cameraFeedAdapter: CameraFeedPagerAdapter) {
        controller.setCameraFeedAdapter(cameraFeedAdapter)
    }

    override fun invoke(cameraFeedAdapter: CameraFeedPagerAdapter) {
        onCameraFeedAdapterChanged(cameraFeedAdapter)
    }
}
