/*
 * Builds one Epoxy title row for BriviVikImprovementTitleEpoxyModel whose only data is a title
 * string, set through setText. addTo records the model's state, and the pre- and post-bind hooks
 * compare it with hashCode, throwing if the text changed after the model was added. equals and
 * hashCode cover the title, which may be null, and whether each listener is set.
 */
package brivivik.improvement.model;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementTitleEpoxyModel;

import java.util.Objects;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikImprovementTitleModel
        extends BriviVikImprovementTitleEpoxyModel
        implements GeneratedModel<BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle>,
        BriviVikTitleModelMarker {
    /**
     * Called from handlePostBind with the model, holder and size; null means no callback.
     */
    public OnModelBoundListener<BriviVikImprovementTitleModel, BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<BriviVikImprovementTitleModel, BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void unbind(BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle object) {
        super.unbind(object);
        // The listener is told only after the superclass unbind has run.
        OnModelUnboundListener<BriviVikImprovementTitleModel, BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle> q = this.onModelUnboundListener_epoxyGeneratedModel;
        if (q != null) {
            q.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BriviVikImprovementTitleModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        var that = (BriviVikImprovementTitleModel) object;
        // Listeners count only by whether they are set, matching their 0 or 1 terms in hashCode.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Objects.equals makes two null titles equal and a null and a non-null title unequal.
        return Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        var result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        // A null title adds 0. With a superclass hash of 1, no listeners and a null title, the
        // steps give 31, then 961, then 31 * 961 = 29791.
        return 31 * result + (this.title != null ? this.title.hashCode() : 0);
    }

    @Override
    public String toString() {
        var result = "BriviVikImprovementTitleEpoxyModel_{" +
                "text=" + this.title;
        return result + "}" + super.toString();
    }

    @Override
    public BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle createNewHolder() {
        // Each call returns a new, empty holder.
        return new BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the recorded state is the one the bind hooks compare against.
        addWithDebugValidation(controller);
    }

    public BriviVikImprovementTitleModel idSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Only the message and position reach validateStateHasNotChangedSinceAdded. The first two arguments are ignored.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder d, BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle viewHolder, int size) {
        // Throws with this message when the current hash no longer matches the one recorded in
        // addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", size);
    }

    @Override
    public void handlePostBind(BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle viewHolder, int size) {
        OnModelBoundListener<BriviVikImprovementTitleModel, BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle> o = this.onModelBoundListener_epoxyGeneratedModel;
        if (o != null) {
            // The listener runs before the check, so a listener that calls setText makes the next
            // line throw.
            o.onModelBound(this, viewHolder, size);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", size);
    }

    /**
     * Calls onMutation() before storing the text, then returns this for chaining.
     */
    public BriviVikImprovementTitleModel setText(String text) {
        this.onMutation();
        this.title = text;
        return this;
    }

    @Override
    public BriviVikImprovementTitleModel id(long id) {
        super.id(id);
        return this;
    }

}
