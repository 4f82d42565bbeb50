/*
 * Describes one title row that holds a single text value and adds change checks and bind and
 * unbind callbacks on top of its parent model. The controller adds it through addTo, which records
 * its state. From then on, handlePreBind and handlePostBind compare the model against that
 * recorded state, so a setter called after adding is reported. The bound and unbound listeners are
 * called only when set. equals and hashCode cover the text and only whether each listener is
 * present.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikImprovementTitleEpoxyModel_ extends BriviVikImprovementTitleEpoxyModel
        implements GeneratedModel<BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle> {
    private OnModelBoundListener<BriviVikImprovementTitleEpoxyModel_, BriviVikImprovementTitle> boundListener;
    private OnModelUnboundListener<BriviVikImprovementTitleEpoxyModel_, BriviVikImprovementTitle> unboundListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after the parent's addTo, so the state checked later in handlePreBind and
        // handlePostBind is the model as it was when added.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BriviVikImprovementTitle object,
                  int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(BriviVikImprovementTitle dataBindingHolder,
                  int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, dataBindingHolder, position);
        }
        // Checked after the bound listener has run, so a listener that changes the model also
        // trips this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(BriviVikImprovementTitle object) {
        // The parent's unbind runs first, so the unbound listener is called only after the parent
        // has finished unbinding.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public BriviVikImprovementTitleEpoxyModel_ text(String text) {
        // onMutation runs before the field is written, so a text change made after the model was
        // added is caught before it takes effect.
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public BriviVikImprovementTitleEpoxyModel_ id(long id) {
        // Overridden only to return this subtype so calls chain, e.g. new
        // BriviVikImprovementTitleEpoxyModel_().id(1).text("x").
        super.id(id);
        return this;
    }

    @Override
    public BriviVikImprovementTitleEpoxyModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected BriviVikImprovementTitle createNewHolder() {
        return new BriviVikImprovementTitle();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BriviVikImprovementTitleEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BriviVikImprovementTitleEpoxyModel_ that = (BriviVikImprovementTitleEpoxyModel_) o;
        // Listeners are compared by presence, not identity: two models with different bound
        // listeners but equal text are equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        // Null-safe comparison: two null texts match, but null and "" do not.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds 1 or 0 per listener, mirroring the presence-only test in equals so equal models
        // hash alike.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BriviVikImprovementTitleEpoxyModel_{" +
                "text=" + text +
                "}" + super.toString();
    }
}
