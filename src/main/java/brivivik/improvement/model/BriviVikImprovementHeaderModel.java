/*
 * Builds one Epoxy header row for BriviVikImprovementHeaderEpoxyModel whose only data is a title
 * resource id, set through setHeaderTitleResourceId. addTo records the model's state, and the pre-
 * and post-bind hooks compare it with hashCode, throwing if the model changed after being added.
 * equals and hashCode therefore cover the title id and whether each bound and unbound listener is
 * set.
 */
package brivivik.improvement.model;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementHeaderEpoxyModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikImprovementHeaderModel
        extends BriviVikImprovementHeaderEpoxyModel
        implements GeneratedModel<BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader>,
        BriviVikHeaderModelMarker {
    /**
     * Called from handlePostBind with the model, holder and size; null means no callback.
     */
    public OnModelBoundListener<BriviVikImprovementHeaderModel, BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<BriviVikImprovementHeaderModel, BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void unbind(BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader object) {
        super.unbind(object);
        // The listener is told only after the superclass unbind has run.
        OnModelUnboundListener<BriviVikImprovementHeaderModel, BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader> q = this.onModelUnboundListener_epoxyGeneratedModel;
        if (q != null) {
            q.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BriviVikImprovementHeaderModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        var that = (BriviVikImprovementHeaderModel) object;
        // Listeners count only by whether they are set, so swapping one non-null listener for
        // another keeps the models equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The title resource id compares by value; a new id makes the header differ.
        return this.titleResId == that.titleResId;
    }

    @Override
    public int hashCode() {
        var result = super.hashCode();
        // With a superclass hash of 7, no listeners and titleResId 5: 31 * 7 = 217, then 31 * 217
        // = 6727, then 31 * 6727 + 5 = 208542.
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        return 31 * result + this.titleResId;
    }

    @Override
    public String toString() {
        // The label headerTitleResourceId names the setter; the value printed is titleResId.
        var result = "BriviVikImprovementHeaderEpoxyModel_{" +
                "headerTitleResourceId=" + this.titleResId;
        return result + "}" + super.toString();
    }

    @Override
    public BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader createNewHolder() {
        // Each call returns a new, empty holder.
        return new BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the recorded state is the one the bind hooks compare against.
        addWithDebugValidation(controller);
    }

    public BriviVikImprovementHeaderModel idSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Only the message and position reach validateStateHasNotChangedSinceAdded. The first two arguments are ignored.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder d, BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader viewHolder, int size) {
        // Throws with this message when the current hash no longer matches the one recorded in
        // addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", size);
    }

    @Override
    public void handlePostBind(BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader viewHolder, int size) {
        OnModelBoundListener<BriviVikImprovementHeaderModel, BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader> o = this.onModelBoundListener_epoxyGeneratedModel;
        if (o != null) {
            // The listener runs before the check, so a listener that changes the title makes the
            // next line throw.
            o.onModelBound(this, viewHolder, size);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", size);
    }

    /**
     * Calls onMutation() before the write, then returns this for chaining.
     */
    public BriviVikImprovementHeaderModel setHeaderTitleResourceId(int resourceId) {
        this.onMutation();
        this.titleResId = resourceId;
        return this;
    }

    @Override
    public BriviVikImprovementHeaderModel id(long id) {
        super.id(id);
        return this;
    }

}
