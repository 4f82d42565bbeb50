/*
 * Epoxy model for the reception list's loader or idle row, wrapping BoosterReceptionIdleStateModel
 * with guards, hooks and value equality. The single showError setter calls onMutation before
 * writing. addTo records state that handlePreBind and handlePostBind compare against to detect
 * edits after adding. equals and hashCode use only the superclass fields, showError, and the
 * presence of each listener.
 */
package app.booster.reception;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionIdleStateModel;

public class BoosterReceptionIdleStateEpoxyModel extends BoosterReceptionIdleStateModel
        implements GeneratedModel<BoosterReceptionIdleStateModel.LoaderHolder>, IdleStateModelMarker {
    /**
     * Only whether this is null takes part in equality and hashing.
     */
    public OnModelBoundListener<BoosterReceptionIdleStateEpoxyModel, BoosterReceptionIdleStateModel.LoaderHolder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<BoosterReceptionIdleStateEpoxyModel, BoosterReceptionIdleStateModel.LoaderHolder> onUnbindListener_epoxyGeneratedModel;

    @Override
    public BoosterReceptionIdleStateModel.LoaderHolder createNewHolder() {
        return new BoosterReceptionIdleStateModel.LoaderHolder();
    }

    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        // Snapshots state at add time; both validate calls depend on this having run.
        addWithDebugValidation(modelList);
    }

    @Override
    public BoosterReceptionIdleStateEpoxyModel id(long id) {
        // Returns this type so id(...) chains into showError(...).
        super.id(id);
        return this;
    }

    public BoosterReceptionIdleStateEpoxyModel showError(Boolean isShowError) {
        // Runs before the write so post-add changes are checked against the pre-change state.
        onMutation();
        this.showError = isShowError;
        return this;
    }

    @Override
    public void handlePostBind(BoosterReceptionIdleStateModel.LoaderHolder component, int position) {
        OnModelBoundListener<BoosterReceptionIdleStateEpoxyModel, BoosterReceptionIdleStateModel.LoaderHolder> listener = onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, component, position);
        }
        // Placed after the listener so edits made by the bound listener are reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(BoosterReceptionIdleStateModel.LoaderHolder component) {
        // Listener runs after the superclass has unbound the holder.
        super.unbind(component);
        OnModelUnboundListener<BoosterReceptionIdleStateEpoxyModel, BoosterReceptionIdleStateModel.LoaderHolder> listener = onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, component);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BoosterReceptionIdleStateModel.LoaderHolder holder, int position) {
        // Fails when the model changed after being added but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BoosterReceptionIdleStateEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        BoosterReceptionIdleStateEpoxyModel that = (BoosterReceptionIdleStateEpoxyModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // A null showError equals only another null.
        return showError != null ? showError.equals(that.showError) : that.showError == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Contributes 1 or 0 per listener, matching the presence-only comparison in equals.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (showError != null ? showError.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Label isShowError differs from the field name showError.
        return "BoosterReceptionIdleStateModel_{"
                + "isShowError=" + showError
                + "}"
                + super.toString();
    }
}
