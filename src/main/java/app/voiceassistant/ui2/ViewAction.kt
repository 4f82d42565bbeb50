/*
 * Closed set of actions that views and Rx callbacks send to the view model's handleAction, so a
 * when over it can be exhaustive. ResultCode tells a completed or finished step whether it was
 * Accepted, Canceled or NotNeeded.
 */
package app.voiceassistant.ui2

sealed class ViewAction {

    class PendingAction : ViewAction() {

        /**
         * Must be assigned before it is read, or lateinit access throws.
         */
        lateinit var result: ResultCode
    }

    class SetEnabledAction(val enabled: Boolean) : ViewAction()

    class SetVisibleAction(val visible: Boolean) : ViewAction()

    class SetConnectedAction(val connected: Boolean) : ViewAction()

    object ActivateAction : ViewAction()

    object ShowErrorAction : ViewAction()

    object DismissAction : ViewAction()

    class SetGrantedAction(val granted: Boolean) : ViewAction()

    class SetAcceptedAction(val accepted: Boolean) : ViewAction()

    class CompletedAction(val result: ResultCode) : ViewAction()

    class FinishedAction(val result: ResultCode) : ViewAction()

    enum class ResultCode { Accepted, Canceled, NotNeeded }

}
