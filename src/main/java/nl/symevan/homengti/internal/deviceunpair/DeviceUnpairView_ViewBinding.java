/*
 * Wires the unpair fragment's two required buttons to its click handlers when built, and detaches
 * them on unbind. Both listeners are ButterKnife debouncing listeners, so taps in quick succession
 * do not all reach the fragment.
 */
package nl.symevan.homengti.internal.deviceunpair;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class DeviceUnpairView_ViewBinding extends BaseView_ViewBinding {
    private DeviceUnpairView target;

    private View unpairButton;
    private View ledBehaviourButton;

    public DeviceUnpairView_ViewBinding(DeviceUnpairView target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and this description names
        // the handler in that error.
        unpairButton = Utils.findRequiredView(view, R.id.device_details_unpair_button, "method 'onUnpairClicked'");
        unpairButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUnpairClicked();
            }
        });
        ledBehaviourButton = Utils.findRequiredView(view, R.id.device_details_ledbehaviour_button, "method 'onLedBehaviourClicked'");
        ledBehaviourButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLedBehaviourClicked();
            }
        });



    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw. The listeners are then removed so the
        // buttons no longer reach the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        unpairButton.setOnClickListener(null);
        unpairButton = null;
        ledBehaviourButton.setOnClickListener(null);
        ledBehaviourButton = null;

        super.unbind();
    }
}
