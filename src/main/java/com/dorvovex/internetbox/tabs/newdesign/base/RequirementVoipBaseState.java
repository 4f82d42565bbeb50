/*
 * Base for VoIP-driven requirements: each instance observes the VoIP controller from construction
 * until onDetach, and asks the host to retry whenever an availability change is announced.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observable;
import java.util.Observer;

public abstract class RequirementVoipBaseState extends AbstractRequirementView implements Observer {

    public RequirementVoipBaseState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
        IBAppHolder.getVoipController().addObserver(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // An instance that is never detached stays registered and keeps triggering retry on its
        // host.
        IBAppHolder.getVoipController().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (BasicController.EventType.AVAILABLE_CHANGE.equals(arg)) {
            requiredViewInterface.retry();
        }
    }
}
