/*
 * Builds one Epoxy row for BriviVikImprovementInfoEpoxyModel from a title resource id, a last-row
 * flag kept in noStartMargin, and a click listener. Each setter calls onMutation before its write
 * and returns this for chaining. addTo records the model's state, and the pre- and post-bind hooks
 * compare it with hashCode, throwing if a setter ran after the model was added. equals and
 * hashCode cover all three fields and whether each listener is set.
 */
package brivivik.improvement.model;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementInfoEpoxyModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikImprovementInfoModel
        extends BriviVikImprovementInfoEpoxyModel
        implements GeneratedModel<BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo>,
        BriviVikInfoModelMarker {
    /**
     * Called from handlePostBind with the model, holder and size; null means no callback.
     */
    public OnModelBoundListener<BriviVikImprovementInfoModel, BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<BriviVikImprovementInfoModel, BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void unbind(BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo object) {
        super.unbind(object);
        // The listener is told only after the superclass unbind has run.
        OnModelUnboundListener<BriviVikImprovementInfoModel, BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo> q = this.onModelUnboundListener_epoxyGeneratedModel;
        if (q != null) {
            q.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BriviVikImprovementInfoModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        var that = (BriviVikImprovementInfoModel) object;
        // Listeners count only by whether they are set, matching their 0 or 1 terms in hashCode.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.titleResId != that.titleResId) {
            return false;
        }
        // noStartMargin is the flag setLastRow writes; flipping it makes the rows differ.
        if (this.noStartMargin != that.noStartMargin) {
            return false;
        }
        // The click listener counts only by presence, so a fresh lambda on each build does not by
        // itself make the rows differ.
        return (this.clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        var result = super.hashCode();
        // Take a superclass hash of 0, no bound listeners, titleResId 3, noStartMargin true and a
        // click listener: the steps give 0, 0, 3, then 31 * 3 + 1 = 94, then 31 * 94 + 1 = 2915.
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + this.titleResId;
        result = 31 * result + (this.noStartMargin ? 1 : 0);
        return 31 * result + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public String toString() {
        var result = "BriviVikImprovementInfoEpoxyModel_{" +
                "titleResourceId=" + this.titleResId +
                ", lastRow=" + this.noStartMargin +
                ", clickListener=" + this.clickListener;
        return result + "}" + super.toString();
    }

    @Override
    public BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo createNewHolder() {
        return new BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the recorded state is the one the bind hooks compare against.
        addWithDebugValidation(controller);
    }

    /**
     * Only the message and position reach validateStateHasNotChangedSinceAdded. The first two arguments are ignored.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder d, BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo viewHolder, int size) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", size);
    }

    @Override
    public void handlePostBind(BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo viewHolder, int size) {
        OnModelBoundListener<BriviVikImprovementInfoModel, BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo> o = this.onModelBoundListener_epoxyGeneratedModel;
        if (o != null) {
            // The listener runs before the check, so a listener that calls a setter makes the next
            // line throw.
            o.onModelBound(this, viewHolder, size);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", size);
    }

    public BriviVikImprovementInfoModel setTitleResourceId(int resourceId) {
        // onMutation runs before the write so Epoxy can reject a change to a model already added
        // to a controller before the field changes.
        this.onMutation();
        this.titleResId = resourceId;
        return this;
    }

    /**
     * Stores the flag into noStartMargin, calling onMutation() before the write.
     */
    public BriviVikImprovementInfoModel setLastRow(boolean isLastRow) {
        this.onMutation();
        this.noStartMargin = isLastRow;
        return this;
    }

    public BriviVikImprovementInfoModel setClickListener(View.OnClickListener listener) {
        this.onMutation();
        // A null listener is stored as given; equals and hashCode then treat the row as having
        // none.
        this.clickListener = listener;
        return this;
    }

    @Override
    public BriviVikImprovementInfoModel id(long id) {
        super.id(id);
        return this;
    }

}
