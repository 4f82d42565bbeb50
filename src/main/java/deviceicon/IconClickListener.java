package deviceicon;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.adapters.viewholders.VHDeviceIcon;
import com.dorvovex.internetbox.adapters.viewholders.VHDeviceIcon_ViewBinding;

public class IconClickListener extends b_2 {

    public final VHDeviceIcon_ViewBinding binding;
    public final VHDeviceIcon icon;

    public IconClickListener(VHDeviceIcon_ViewBinding viewBinding, final VHDeviceIcon vh) {
        binding = viewBinding;
        icon = vh;
    }

    /**
     * Every click is forwarded to the view holder's onIconClicked.
     */
    @Override
    public void a(View v) {
        icon.onIconClicked();
    }

}
