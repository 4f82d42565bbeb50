/*
 * Epoxy controller for a device's full details list, built from a DeviceSelection. The constructor
 * hands this controller, the resources and the listeners to three section helpers. buildModels has
 * them add their models in a fixed order: configuration, info, then help, followed by a spacer
 * footer.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel;

import app.details.ui.DeviceDetailsBinder;
import app.details.ui.DeviceDetailsModelBuilder;
import app.details.ui.DeviceSelection;
import app.details.ui.HelpSectionController;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import app.devicelist2.DeviceSpacerEpoxyModel;

import java.util.List;

public class FullDetailsListEpoxyController extends TypedEpoxyController<DeviceSelection> {

    public final DeviceDetailsBinder infoSection;
    public final DeviceDetailsModelBuilder configSection;
    public final HelpSectionController helpSection;

    public FullDetailsListEpoxyController(
            Resources resources,
            List<DeviceIcon> icons,
            View.OnClickListener iconClickListener,
            View.OnClickListener renameClickListener,
            View.OnClickListener moreLedClickListener,
            View.OnClickListener moreReceptionClickListener,
            HelpSectionController.HelpActionListener helpClickListener,
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener, LedBrightnessModel.BrightnessListener brightnessListener, NHClient nhClient) {
        infoSection = new DeviceDetailsBinder(this, resources, nhClient,  onCheckedChangeListener, brightnessListener);
        configSection = new DeviceDetailsModelBuilder(this, resources, icons, iconClickListener, renameClickListener);
        helpSection = new HelpSectionController(this, resources, nhClient,
                moreLedClickListener, moreReceptionClickListener, helpClickListener);
    }

    @Override
    public void buildModels(DeviceSelection deviceSelection) {
        // setData(null) builds nothing, not even the footer, which leaves the list empty.
        if (deviceSelection == null) {
            return;
        }

        // Epoxy shows models in the order they are added, so this call order, ending with the
        // footer, sets the order of the sections on screen.
        configSection.buildModels(deviceSelection);
        infoSection.bindDetails(deviceSelection);
        helpSection.buildSections(deviceSelection);

        addFooter();
    }

    private void addFooter() {
        // A fixed string id keeps the footer a single stable Epoxy item across rebuilds.
        new DeviceSpacerEpoxyModel().id("footer").addTo(this);
    }
}
