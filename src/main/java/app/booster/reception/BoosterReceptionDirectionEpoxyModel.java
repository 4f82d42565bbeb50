/*
 * Epoxy model for one reception direction row, adding mutation guards, bind hooks and value
 * equality to BoosterReceptionDirectionModel. Each chainable setter calls onMutation before
 * writing, so Epoxy's debug validation can catch edits made after the model was added. The model's
 * state is recorded when it is added to a controller. It is checked again before binding and again
 * after the bound listener runs, so a change at either stage is caught. equals and hashCode cover
 * the three display fields and whether each listener is present, which is what Epoxy compares when
 * diffing.
 */
package app.booster.reception;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionDirectionModel;

public class BoosterReceptionDirectionEpoxyModel extends BoosterReceptionDirectionModel
        implements GeneratedModel<BoosterReceptionDirectionModel.DirectionHolder>, ReceptionModelMarker {
    /**
     * Compared in equals only by presence, so swapping one listener for another does not make the
     * model differ.
     */
    public OnModelBoundListener<BoosterReceptionDirectionEpoxyModel, BoosterReceptionDirectionModel.DirectionHolder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<BoosterReceptionDirectionEpoxyModel, BoosterReceptionDirectionModel.DirectionHolder> onUnbindListener_epoxyGeneratedModel;

    @Override
    public BoosterReceptionDirectionModel.DirectionHolder createNewHolder() {
        return new BoosterReceptionDirectionModel.DirectionHolder();
    }

    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        // Records the model's state when it is added so the validate calls at bind time have
        // something to compare against.
        addWithDebugValidation(modelList);
    }

    @Override
    public BoosterReceptionDirectionEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public BoosterReceptionDirectionEpoxyModel signalText(String signalText) {
        // Must run before the field write so a mutation on an already-added model is seen before
        // its state changes.
        onMutation();
        this.signalText = signalText;
        return this;
    }

    public BoosterReceptionDirectionEpoxyModel directionName(String directionName) {
        onMutation();
        this.directionName = directionName;
        return this;
    }

    public BoosterReceptionDirectionEpoxyModel isGoodSignal(Boolean isGoodSignal) {
        onMutation();
        this.isGoodSignal = isGoodSignal;
        return this;
    }

    @Override
    public void handlePostBind(BoosterReceptionDirectionModel.DirectionHolder component, int position) {
        OnModelBoundListener<BoosterReceptionDirectionEpoxyModel, BoosterReceptionDirectionModel.DirectionHolder> listener = onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, component, position);
        }
        // Runs after the listener, so a listener that edits the model during bind is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(BoosterReceptionDirectionModel.DirectionHolder component) {
        // The superclass unbinds first, so the listener sees an already unbound holder.
        super.unbind(component);
        OnModelUnboundListener<BoosterReceptionDirectionEpoxyModel, BoosterReceptionDirectionModel.DirectionHolder> listener = onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, component);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BoosterReceptionDirectionModel.DirectionHolder holder, int position) {
        // Catches edits made between addTo and binding, before any holder work starts.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BoosterReceptionDirectionEpoxyModel)) return false;
        // Superclass fields, such as the id, must match before the direction fields are compared.
        if (!super.equals(o)) return false;
        BoosterReceptionDirectionEpoxyModel that = (BoosterReceptionDirectionEpoxyModel) o;
        // The XOR-style test is false when both listeners are set or both are null, so only
        // presence matters.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if (directionName != null ? !directionName.equals(that.directionName) : that.directionName
                != null) {
            return false;
        }
        if (signalText != null ? !signalText.equals(that.signalText) : that.signalText != null) {
            return false;
        }
        // Boolean.equals treats a null isGoodSignal as equal only to another null.
        return isGoodSignal != null ? isGoodSignal.equals(that.isGoodSignal)
                : that.isGoodSignal == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds 1 or 0 per listener to mirror equals. Example: a bound listener and no other
        // differences shifts the hash by 31^4.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (directionName != null ? directionName.hashCode() : 0);
        result = 31 * result + (signalText != null ? signalText.hashCode() : 0);
        result = 31 * result + (isGoodSignal != null ? isGoodSignal.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels directionText and isSignalGreen differ from the field names directionName and
        // isGoodSignal.
        return "BoosterReceptionDirectionModel_{"
                + "directionText=" + directionName
                + ", signalText=" + signalText
                + ", isSignalGreen=" + isGoodSignal
                + "}"
                + super.toString();
    }
}
