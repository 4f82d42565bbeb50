/*
 * Adds chainable setters, holder creation and Epoxy's add, bind and unbind hooks to the
 * empty-state row. setText calls onMutation before writing, and addTo records debug validation
 * state. The bind hooks check that hashCode, built from whether each listener is set and from
 * text, has not changed since addTo. equals compares the same values, so two empty rows with the
 * same text and listener presence count as equal in diffing.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListUSBEmptyEpoxyModel_ extends FullDeviceListUSBEmptyEpoxyModel implements GeneratedModel<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody>
{
    private OnModelBoundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> boundListener;
    private OnModelUnboundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> unboundListener;

    @Override
    public void addTo(EpoxyController epoxyController)
    {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final UsbEmptyDeviceBody usbEmptyDeviceBody, final int i)
    {
        // Throws if text or listener presence changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(final UsbEmptyDeviceBody usbEmptyDeviceBody, final int i)
    {
        if (boundListener != null) boundListener.onModelBound(this, usbEmptyDeviceBody, i);
        // Checked after the listener runs, so a listener that changes the model also fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(final UsbEmptyDeviceBody usbEmptyDeviceBody)
    {
        super.unbind(usbEmptyDeviceBody);
        if (unboundListener != null) unboundListener.onModelUnbound(this, usbEmptyDeviceBody);
    }

    /**
     * Returns this for chaining; onMutation runs before the write so a refused change leaves text
     * untouched.
     */
    public FullDeviceListUSBEmptyEpoxyModel_ setText(String text)
    {
        onMutation();
        this.text = text;
        return (this);
    }

    @Override
    public FullDeviceListUSBEmptyEpoxyModel_ id(final long id)
    {
        super.id(id);
        return (this);
    }

    @Override
    public FullDeviceListUSBEmptyEpoxyModel_ id(final CharSequence id)
    {
        super.id(id);
        return (this);
    }

    @Override
    protected UsbEmptyDeviceBody createNewHolder()
    {
        // Returns a new holder each time Epoxy needs one.
        return (new UsbEmptyDeviceBody());
    }

    @Override
    public boolean equals(Object object)
    {
        if (object == this) return (true);
        if (!(object instanceof FullDeviceListUSBEmptyEpoxyModel_)) return (false);
        if (!super.equals(object)) return (false);
        final FullDeviceListUSBEmptyEpoxyModel_ fullDeviceEmptyVpaModel_ = (FullDeviceListUSBEmptyEpoxyModel_) object;
        // Listener checks compare presence only, not identity.
        if (boundListener == null ? fullDeviceEmptyVpaModel_.boundListener != null : boundListener == null != (fullDeviceEmptyVpaModel_.boundListener == null))
            return (false);
        if (unboundListener == null ? fullDeviceEmptyVpaModel_.unboundListener != null : unboundListener == null != (fullDeviceEmptyVpaModel_.unboundListener == null))
            return (false);
        // text is the last test and its result is returned directly; two null texts are equal.
        return text == null ? fullDeviceEmptyVpaModel_.text == null : text.equals(fullDeviceEmptyVpaModel_.text);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // With both listeners unset and text null, each step adds 0, giving super.hashCode() *
        // 29791 (31 cubed).
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return (result);
    }

    @Override
    public String toString()
    {
        return ("FullDeviceListUSBEmptyEpoxyModel_{" + "text=" + text + "}" + super.toString());
    }
}
