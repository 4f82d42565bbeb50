/*
 * Modal information screen that gives BaseModalView its layout resource, the connection_type_info
 * string resource and a slash-separated analytics state path.
 */
package nl.symevan.homengti.internal.caltetix.addingmethodinformation;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class CalteTixInformationView extends BaseModalView {

    @Override
    public int isContentScrollable() {
        return R.layout.fragment_adding_method_information;
    }

    @Override
    protected int scheduleSeparatorUpdate() {
        return R.string.connection_type_info;
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/ConnectionType/ConnectionTypeInfo";
    }
}
