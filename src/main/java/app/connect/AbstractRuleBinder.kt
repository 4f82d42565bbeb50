package app.connect

import com.dorvovex.internetbox.utils.IBAppHolder
internal abstract class AbstractRuleBinder : DeviceConnection {

    /**
     * False until setVendorAuthRequired(true) is called, so every connection counts as connectable
     * by default.
     */
    private var active: Boolean = false

    override fun setVendorAuthRequired(active: Boolean) {
        this.active = active
    }

    // Without the vendor requirement any connection is allowed; otherwise the vendor must be enabled
    override fun canConnect(): Boolean =
        !active || IBAppHolder.getHAEngineController().isVendorEnabled(vendor)

}
