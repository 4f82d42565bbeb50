/*
 * Adds Epoxy's bound and unbound listener hooks, chainable id setters and debug state checks to
 * BriviVikSpacerModel. addTo records the model's state through addWithDebugValidation.
 * handlePreBind and handlePostBind later compare that record with the current hashCode and throw
 * if the model changed after it was added. No data fields are declared here, so equals and
 * hashCode add only whether each listener is set to what the superclass compares.
 */
package app.brivivik;

import com.airbnb.epoxy.EpoxyController;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikSpacerModel2
        extends BriviVikSpacerModel
        implements GeneratedModel<Object>, BriviVikSpacerModelMarker {
    /**
     * Called from handlePostBind with the model, the bound object and size; null means no
     * callback.
     */
    public OnModelBoundListener<BriviVikSpacerModel2, Object> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<BriviVikSpacerModel2, Object> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void unbind(Object object) {
        // The superclass unbind runs before the listener is told.
        super.unbind(object);
        OnModelUnboundListener<BriviVikSpacerModel2, Object> q = this.onModelUnboundListener_epoxyGeneratedModel;
        if (q != null) {
            q.onModelUnbound(this, object);
        }
    }

    public BriviVikSpacerModel2 idSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BriviVikSpacerModel2)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        var that = (BriviVikSpacerModel2) object;
        // Listeners count only by whether they are set, so replacing one non-null listener with
        // another keeps the models equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (this.onModelUnboundListener_epoxyGeneratedModel == null) == (that.onModelUnboundListener_epoxyGeneratedModel == null);
    }

    @Override
    public int hashCode() {
        var result = super.hashCode();
        // With a superclass hash of 0, a bound listener and no unbound listener, this gives 31 *
        // (0 + 1) + 0 = 31.
        return 31 * (31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    }

    @Override
    public String toString() {
        var result = "BriviVikSpacerEpoxyModel_{";
        return result + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder d, Object object, int size) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", size);
    }

    @Override
    public void handlePostBind(Object object, int size) {
        OnModelBoundListener<BriviVikSpacerModel2, Object> o = this.onModelBoundListener_epoxyGeneratedModel;
        if (o != null) {
            o.onModelBound(this, object, size);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", size);
    }

    @Override
    public BriviVikSpacerModel2 id(long id) {
        super.id(id);
        return this;
    }

}
