/*
 * Builds the full-details screen's list from one FullDetailsItem by handing the row work to three
 * section objects that share this controller. The constructor gives each section the resources,
 * callbacks and client it needs. On each rebuild, buildModels adds the config rows, then the info
 * rows, then the help rows, and finally a spacer footer; that call order is the order on screen.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListSpacerEpoxyModel_;

public class FullDetailsListEpoxyController extends TypedEpoxyController<FullDetailsItem> {

    private final FullDetailsListConfigSection configSection;

    private final FullDetailsListInfoSection infoSection;

    private final FullDetailsListHelpSection helpSection;

    FullDetailsListEpoxyController(Resources resources, List<DeviceIcon> deviceIcons, View.OnClickListener onDeleteDeviceClickListener, View.OnClickListener onDeviceIconClickListener, View.OnClickListener onHelpClickListener, FullDetailsListHelpSection.OnHelpClickListener onHelpUrlClickListener, CompoundButton.OnCheckedChangeListener onLedGuestModeCheckedChangeListener, NHClient nhClient) {
        infoSection = new FullDetailsListInfoSection(this, resources, nhClient, onLedGuestModeCheckedChangeListener);
        configSection = new FullDetailsListConfigSection(this, resources, deviceIcons, onDeleteDeviceClickListener, onDeviceIconClickListener);
        helpSection = new FullDetailsListHelpSection(this, resources, nhClient, onHelpClickListener, onHelpUrlClickListener);
    }

    @Override
    protected void buildModels(FullDetailsItem item) {

        // A null item gives an empty list, because no section is asked to add anything.
        if (item == null) return;

        configSection.addSections(item);
        infoSection.addItems(item);
        helpSection.addModels(item);

        // The footer is added last, so it always ends up below every section's rows.
        addFooter();
    }

    /**
     * The fixed id keeps the footer recognised as the same row across rebuilds.
     */
    private void addFooter() {
        new FullDeviceListSpacerEpoxyModel_()
                .setIdText("footer")
                .addTo(this);
    }

}
