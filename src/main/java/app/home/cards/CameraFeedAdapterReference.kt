package app.home.cards

import com.dorvovex.internetbox.adapters.CameraFeedAdapter
/**
 * Lets setCameraFeedAdapter be handed out as a (CameraFeedAdapter) -> Unit callback.
 */
class CameraFeedAdapterReference(private val controller: HomeController) : (CameraFeedAdapter) -> Unit {

    fun onCameraFeedAdapterChanged(cameraFeedAdapter: CameraFeedAdapter) {
        controller.setCameraFeedAdapter(cameraFeedAdapter)
    }

    override fun invoke(cameraFeedAdapter: CameraFeedAdapter) {
        onCameraFeedAdapterChanged(cameraFeedAdapter)
    }
}
