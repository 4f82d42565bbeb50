/*
 * Runs on the UI thread to push the controller's banner into the live view. It shows or hides the
 * Adobe target item, then writes the banner's tall image, scaled image and link URLs into the view
 * model fields password, wpsPin and title.
 */
package app.home.cards.target

import app.home.cards.ListItemType

class AdobeTargetViewModelUpdater(val controller: AdobeTargetController) : Runnable {

    override fun run() {
        // With no banner, the item is hidden and all three fields below are set to null.
        controller.liveTabController.setItemVisible(ListItemType.ADOBE_TARGET, controller.target != null)
        val liveView = controller.liveTabController.liveView
        // Each step reads the live view and its view model again, and a null at any level skips
        // only that field.
        if (liveView != null) {
            val viewModel = liveView.viewModel
            if (viewModel != null) {
                val password = viewModel.password
                if (password != null) {
                    val target = controller.target
                    password.setValue(target?.tallImageUrl)
                }
            }
        }
        val liveView2 = controller.liveTabController.liveView
        if (liveView2 != null) {
            val viewModel2 = liveView2.viewModel
            if (viewModel2 != null) {
                val wpsPin = viewModel2.wpsPin
                if (wpsPin != null) {
                    val target2 = controller.target
                    wpsPin.setValue(target2?.scaledImageUrl)
                }
            }
        }
        val liveView3 = controller.liveTabController.liveView
        if (liveView3 != null) {
            val viewModel3 = liveView3.viewModel
            if (viewModel3 != null) {
                val title = viewModel3.title
                if (title != null) {
                    val target3 = controller.target
                    title.setValue(target3?.linkUrl)
                }
            }
        }
    }
}
