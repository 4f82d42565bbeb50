/*
 * Butter Knife binding for SyraVanView. The constructor finds four views in the source view and
 * stores them in the fragment's fields. unbind clears those fields again. The stored target field
 * records whether the bindings are still live.
 */
package nl.symevan.homengti.internal.syravan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class SyraVanView_ViewBinding extends BaseView_ViewBinding {
    private SyraVanView target;

    /**
     * Base bindings are set up first, then this screen's four views by id. The quoted names label
     * each field for Utils.findRequiredViewAsType.
     */
    public SyraVanView_ViewBinding(SyraVanView target, View source) {
        super(target, source);

        this.target = target;

        target.syraVanLink = Utils.findRequiredViewAsType(source, R.id.installation_complete_link, "field 'syraVanLink'", TextView.class);
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_details_name_text, "field 'deviceName'", TextView.class);
        target.deviceNameTitle = Utils.findRequiredViewAsType(source, R.id.device_details_name_title, "field 'deviceNameTitle'", TextView.class);
        target.changeNameLayout = Utils.findRequiredViewAsType(source, R.id.installation_complete_name, "field 'changeNameLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SyraVanView target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so even a throw further down leaves
        // this binding marked as cleared.
        this.target = null;

        target.syraVanLink = null;
        target.deviceName = null;
        target.deviceNameTitle = null;
        target.changeNameLayout = null;


        // Base bindings are released after this class's own, the reverse of the order the
        // constructor set them up.
        super.unbind();
    }
}
