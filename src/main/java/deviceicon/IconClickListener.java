/*
 * Routes clicks on a device icon to its view holder's onIconClicked. The Butter Knife base class
 * drops repeat clicks that arrive before the next frame.
 */
package deviceicon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.adapters.viewholders.VHDeviceIcon;
import com.dorvovex.internetbox.adapters.viewholders.VHDeviceIcon_ViewBinding;

public class IconClickListener extends DebouncingOnClickListener {

    public final VHDeviceIcon_ViewBinding binding;
    public final VHDeviceIcon icon;

    public IconClickListener(VHDeviceIcon_ViewBinding viewBinding, final VHDeviceIcon vh) {
        binding = viewBinding;
        icon = vh;
    }

    @Override
    public void doClick(View v) {
        icon.onIconClicked();
    }

}
