/*
 * Epoxy subclass of FullDetailsListIconInfoEpoxyModel that adds chained setters, typed id helpers,
 * bound and unbound listeners, and value equality. Each setter calls onMutation before writing,
 * which lets Epoxy reject changes once the model has been added to a controller. addTo registers
 * the model for debug validation. handlePreBind and handlePostBind then check that its state is
 * unchanged since it was added. equals and hashCode are what Epoxy compares when diffing, so they
 * decide whether a row is rebound.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListIconInfoEpoxyModel_ extends FullDetailsListIconInfoEpoxyModel implements GeneratedModel<FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> {
    /**
     * Optional callbacks run after bind and after unbind; null means no callback.
     */
    private OnModelBoundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> boundListener;
    private OnModelUnboundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> unboundListener;

    @Override
    public EpoxyModel id(long j) {
        // Routes through withId so the call returns this model rather than a plain EpoxyModel.
        return withId(j);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        return withIdString(charSequence);
    }

    @Override
    protected FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo createNewHolder() {
        // Delegates to the protected createHolder so a subclass can supply a different holder.
        return createHolder();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Adds the model first, then registers it for the validation that
        // validateStateHasNotChangedSinceAdded performs later.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo fullDetailsListIconInfo, int i) {
        // i is the adapter position, used in the failure report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo fullDetailsListIconInfo, int i) {
        OnModelBoundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, fullDetailsListIconInfo, i);
        }
        // Validation runs after the bound listener, so a change the listener makes to the model is
        // also caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo fullDetailsListIconInfo) {
        // The superclass unbind runs before the unbound listener is told.
        super.unbind(fullDetailsListIconInfo);
        OnModelUnboundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> onModelUnboundListener = this.unboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, fullDetailsListIconInfo);
        }
    }

    public FullDetailsListIconInfoEpoxyModel_ setIconResourceId(int i) {
        // Must come before the field write, so a change to an already-added model is stopped
        // before it happens.
        onMutation();
        this.iconResId = i;
        return this;
    }

    public FullDetailsListIconInfoEpoxyModel_ setClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.clickListener = onClickListener;
        return this;
    }

    public FullDetailsListIconInfoEpoxyModel_ withId(long j) {
        super.id(j);
        return this;
    }

    public FullDetailsListIconInfoEpoxyModel_ withIdString(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    protected FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo createHolder() {
        return new FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FullDetailsListIconInfoEpoxyModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FullDetailsListIconInfoEpoxyModel_ fullDetailsListIconInfoEpoxyModel_ = (FullDetailsListIconInfoEpoxyModel_) obj;
        // Listeners are compared only by whether they are null. Two models with different non-null
        // listeners are therefore equal, and replacing one listener with another does not make
        // Epoxy rebind the row.
        if ((this.boundListener == null) != (fullDetailsListIconInfoEpoxyModel_.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (fullDetailsListIconInfoEpoxyModel_.unboundListener == null)) {
            return false;
        }
        if (this.iconResId != fullDetailsListIconInfoEpoxyModel_.iconResId) {
            return false;
        }
        if ((this.clickListener == null) != (fullDetailsListIconInfoEpoxyModel_.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = false;
        // Example with super.hashCode() = h, no bound listener, an unbound listener, iconResId 5
        // and a click listener: ((((h*31+0)*31+1)*31+5)*31+1).
        int hashCode = (super.hashCode() * 31) + (this.boundListener != null ? 1 : 0);
        if (this.unboundListener != null) {
            z = true;
        }
        return (((((hashCode * 31) + (z ? 1 : 0)) * 31) + this.iconResId) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Of the listeners, only clickListener is printed, using its own toString.
        return "FullDetailsListIconInfoEpoxyModel_{iconResourceId=" + this.iconResId + ", clickListener=" + this.clickListener + "}" + super.toString();
    }
}
