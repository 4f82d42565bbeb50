/*
 * View model that forwards each requested expand mode to the NavigationState it was built with; it
 * keeps no other state.
 */
package veldelor;

import androidx.lifecycle.ViewModel;

import app.symevan.internal.NavigationState;

public class VeldeLorViewModel extends ViewModel {
    public final NavigationState component;

    public VeldeLorViewModel(NavigationState component) {
        this.component = component;
    }

    public void dispatchAction(NavigationState.ExpandMode event) {
        component.setExpandMode(event);
    }

}
