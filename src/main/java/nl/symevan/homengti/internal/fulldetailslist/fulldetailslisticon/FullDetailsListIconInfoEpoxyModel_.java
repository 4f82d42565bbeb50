/*
 * Concrete Epoxy model for the info-icon row. It adds chainable setters, holder creation, optional
 * bound and unbound listeners, and the debug checks Epoxy uses to catch model changes made after
 * the model was added. Every setter calls onMutation before writing. equals and hashCode decide
 * when Epoxy treats a model as changed: iconResourceId is compared by value, but listeners only by
 * whether they are present. So replacing one non-null click listener with another counts as no
 * change and does not rebind.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListIconInfoEpoxyModel_ extends FullDetailsListIconInfoEpoxyModel implements GeneratedModel<FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo>{
    private OnModelBoundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfo> boundListener;
    private OnModelUnboundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfo> unboundListener;

    @Override
    public EpoxyModel id(long id) {
        // Both id overloads go through setId, which returns this model type for chaining.
        return setId(id);
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        return setId(id);
    }

    @Override
    protected FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo createNewHolder() {
        // Epoxy calls this to get an empty holder, which Butter Knife then binds to the inflated
        // row.
        return createHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the normal add, the model registers for debug validation so later changes to its
        // state can be detected.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo object, int position) {
        // Fails if the model was changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo object, int position) {
        // The optional listener runs after bind. The state check that follows also catches changes
        // made by the listener.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo holder) {
        // The base unbind detaches the row listener before the optional unbound listener is told.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }





    public FullDetailsListIconInfoEpoxyModel_ setIconResourceId(int iconResourceId) {
        // onMutation must come before the write so that changing a model already added to a
        // controller is flagged.
        onMutation();
        this.iconResourceId = iconResourceId;
        return this;
    }

    public FullDetailsListIconInfoEpoxyModel_ setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public FullDetailsListIconInfoEpoxyModel_ setId(long id) {
        super.id(id);
        return this;
    }

    public FullDetailsListIconInfoEpoxyModel_ setId(CharSequence id) {
        super.id(id);
        return this;
    }

    protected FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo createHolder() {
        return new FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo();
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FullDetailsListIconInfoEpoxyModel_)) {
            return false;
        }
        // Base model state is compared before this model's own fields.
        if (!super.equals(o)) {
            return false;
        }

        FullDetailsListIconInfoEpoxyModel_ that = (FullDetailsListIconInfoEpoxyModel_) o;
        // Listeners are compared only as null or non-null, so two different non-null listeners
        // compare equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (iconResourceId != that.iconResourceId) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }

        return true;
    }

    @Override public int hashCode() {
        // Matches equals: each listener adds 1 or 0 and the resource id adds its value. Example:
        // with base hash h, no bound or unbound listener, icon id r and a click listener, the
        // result is 923521h + 31r + 1.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + iconResourceId;
        result = 31 * result + (clickListener != null ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        // The bound and unbound listeners are left out. The click listener prints through its own
        // toString.
        return "FullDetailsListIconInfoEpoxyModel_{" +
                "iconResourceId=" + iconResourceId +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }



}
