/*
 * Base for HA engine overlays: each instance observes the HA engine controller from construction
 * until onDetach and asks the host to retry on an availability change.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observable;
import java.util.Observer;

public abstract class RequirementRedisBaseState extends RequirementConnectionState implements Observer {
    public RequirementRedisBaseState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);

        // Registered before the subclass constructor body runs, and it stays registered until
        // onDetach.
        IBAppHolder.getHAEngineController().addObserver(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        IBAppHolder.getHAEngineController().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        if ((BasicController.EventType.AVAILABLE_CHANGE.equals(o))) {
            requiredViewInterface.retry();
        }
    }
}
