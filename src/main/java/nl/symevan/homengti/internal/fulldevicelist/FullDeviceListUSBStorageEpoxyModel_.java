/*
 * Adds chainable setters, holder creation and Epoxy's add, bind and unbind hooks to the USB
 * storage row. Each setter calls onMutation before it writes, and addTo records debug validation
 * state. The bind hooks then check that hashCode, built from whether each listener is set and from
 * total, used, available and progress, has not changed since addTo. equals compares the same
 * values in the same order, so diffing treats two storage rows as equal only when all four values
 * and listener presence match.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListUSBStorageEpoxyModel_ extends FullDeviceListUSBStorageEpoxyModel implements GeneratedModel<FullDeviceListUSBStorageEpoxyModel.UsbStorageBody>
{
    /**
     * Only whether this is set counts in equals and hashCode.
     */
    private OnModelBoundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> boundListener;
    private OnModelUnboundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> unboundListener;

    @Override
    public void addTo(EpoxyController epoxyController)
    {
        super.addTo(epoxyController);
        // Runs after super.addTo and records the state the bind checks compare against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final UsbStorageBody usbStorageBody, final int i)
    {
        // Throws if any of the four values changed after addTo, for example when a setter is
        // called on a model the controller already holds.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(final UsbStorageBody usbStorageBody, final int i)
    {
        if (boundListener != null) boundListener.onModelBound(this, usbStorageBody, i);
        // Runs after the listener, so a listener that changes the model fails here too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(final UsbStorageBody usbStorageBody)
    {
        super.unbind(usbStorageBody);
        if (unboundListener != null) unboundListener.onModelUnbound(this, usbStorageBody);
    }

    /**
     * Each setter returns this for chaining and calls onMutation first, so a refused change leaves
     * the field as it was.
     */
    public FullDeviceListUSBStorageEpoxyModel_ setTotal(String total)
    {
        onMutation();
        this.total = total;
        return (this);
    }

    public FullDeviceListUSBStorageEpoxyModel_ setUsed(String used)
    {
        onMutation();
        this.used = used;
        return (this);
    }

    public FullDeviceListUSBStorageEpoxyModel_ setAvailable(String available)
    {
        onMutation();
        this.available = available;
        return (this);
    }

    /**
     * No range check here; clamping happens only in ProgressBar when bound.
     */
    public FullDeviceListUSBStorageEpoxyModel_ setProgress(int progress)
    {
        onMutation();
        this.progress = progress;
        return (this);
    }

    /**
     * Both id overloads only narrow the return type for chaining.
     */
    @Override
    public FullDeviceListUSBStorageEpoxyModel_ id(final long id)
    {
        super.id(id);
        return (this);
    }

    @Override
    public FullDeviceListUSBStorageEpoxyModel_ id(final CharSequence id)
    {
        super.id(id);
        return (this);
    }

    @Override
    protected UsbStorageBody createNewHolder()
    {
        // Returns a new holder each time Epoxy needs one.
        return (new UsbStorageBody());
    }

    @Override
    public boolean equals(Object object)
    {
        if (object == this) return (true);
        if (!(object instanceof FullDeviceListUSBStorageEpoxyModel_)) return (false);
        if (!super.equals(object)) return (false);
        final FullDeviceListUSBStorageEpoxyModel_ usbStorageModel_ = (FullDeviceListUSBStorageEpoxyModel_) object;
        // Listeners compare by presence only; two different non-null listeners pass.
        if (boundListener == null ? usbStorageModel_.boundListener != null : boundListener == null != (usbStorageModel_.boundListener == null))
            return (false);
        if (unboundListener == null ? usbStorageModel_.unboundListener != null : unboundListener == null != (usbStorageModel_.unboundListener == null))
            return (false);
        // Strings compare null-safely, so two null values are equal.
        if (total == null ? usbStorageModel_.total != null : !total.equals(usbStorageModel_.total)) return (false);
        if (used == null ? usbStorageModel_.used != null : !used.equals(usbStorageModel_.used)) return (false);
        if (available == null ? usbStorageModel_.available != null : !available.equals(usbStorageModel_.available))
            return (false);
        // progress is the final test, and its result is returned directly.
        return progress == usbStorageModel_.progress;
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Each step is 31 * result + value, in the order equals uses. Example: progress is the
        // last term, so two models that differ only in progress 40 and 41 have hashes exactly 1
        // apart.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (used != null ? used.hashCode() : 0);
        result = 31 * result + (available != null ? available.hashCode() : 0);
        result = 31 * result + progress;
        return (result);
    }

    @Override
    public String toString()
    {
        // The base model's string is appended after the four values.
        return ("FullDeviceListUSBStorageEpoxyModel_{" + "total=" + total + ", used=" + used + ", available=" + available + ", progress=" + progress + "}" + super.toString());
    }
}
