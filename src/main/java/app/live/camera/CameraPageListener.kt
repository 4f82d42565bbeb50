/*
 * Forwards pager page changes to the presenter, which stores the new index and then republishes
 * the camera count and index to the view model.
 */
package app.live.camera

import com.dorvovex.internetbox.views.liveview.camerafeed.LiveItemCameraFeed

class CameraPageListener(private val cameraPresenter: CameraFeedPresenter) : LiveItemCameraFeed.FeedPageListener {
    override fun onPageChanged(pos: Int) {
        cameraPresenter.selectPage(pos)
        cameraPresenter.refreshPageInfo()
    }
}
