/*
 * An Epoxy list model for the device-type header row of the full details list, holding an icon
 * resource id and a text. Each setter records the change through onMutation before writing. equals
 * and hashCode cover the same fields, so Epoxy can tell changed rows from unchanged ones. Around
 * binding, the optional bound and unbound listeners are called, and the state is checked again for
 * changes made after the model was added.
 */
package app.details.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListDeviceTypeHeaderEpoxyModel;

public class DeviceTypeHeaderModel extends FullDetailsListDeviceTypeHeaderEpoxyModel implements GeneratedModel<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader>, DeviceTypeHeaderMarker {
    public OnModelBoundListener<DeviceTypeHeaderModel, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> boundListener;
    public OnModelUnboundListener<DeviceTypeHeaderModel, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> unboundListener;

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only whether a listener is set counts, not which one, matching equals; two models with
        // different non-null listeners hash the same.
        result = result * 31 + (boundListener != null ? 1 : 0);
        result = result * 31 + (unboundListener != null ? 1 : 0);
        result = result * 31 + iconResId;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FullDetailsListDeviceTypeHeaderEpoxyModel_{detailsImage=" + iconResId + ", detailsText=" + text + "}" + super.toString();
    }

    @Override
    public FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader createNewHolder() {
        return new FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, the model is also registered for Epoxy's debug validation, which
        // later checks its state against what was added.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object s) {
        if (s == this) {
            return true;
        }
        if (!(s instanceof DeviceTypeHeaderModel)) {
            return false;
        }
        if (!super.equals(s)) {
            return false;
        }
        DeviceTypeHeaderModel that = (DeviceTypeHeaderModel) s;
        // Listeners are compared by presence only, so swapping one listener for another does not
        // make two models differ.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (iconResId != that.iconResId) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }

        return true;
    }

    public DeviceTypeHeaderModel setId(CharSequence i) {
        // Epoxy turns the character sequence into the model's numeric id; this wrapper only
        // returns the subtype so calls can be chained.
        super.id(i);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader view, int s) {
        // Fails through Epoxy if the icon or text changed after addTo, since the list diff was
        // worked out from the earlier state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", s);
    }

    @Override
    public void handlePostBind(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader view, int s) {
        OnModelBoundListener<DeviceTypeHeaderModel, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> l = boundListener;
        if (l != null) {
            // The listener runs before the second check, so a listener that edits the model's
            // fields makes that check fail.
            l.onModelBound(this, view, s);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", s);
    }

    @Override
    public void unbind(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader holder) {
        // The parent's unbind runs first; the listener is then handed the same holder.
        super.unbind(holder);
        OnModelUnboundListener<DeviceTypeHeaderModel, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> l = unboundListener;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    public DeviceTypeHeaderModel setDetailsImage(int iconResId) {
        // Must run before the field write, so a change to a model already added to a controller is
        // reported before its state changes.
        super.onMutation();
        this.iconResId = iconResId;
        return this;
    }

    public DeviceTypeHeaderModel setDetailsText(String text) {
        super.onMutation();
        this.text = text;
        return this;
    }

    @Override
    public DeviceTypeHeaderModel id(long i) {
        super.id(i);
        return this;
    }
}
