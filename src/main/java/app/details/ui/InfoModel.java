/*
 * An Epoxy list model for a title-and-text info row of the full details list. Each setter records
 * the change through onMutation. equals and hashCode compare the title, the text and whether each
 * listener is set, which lets Epoxy decide whether a row changed. Binding runs the optional bound
 * listener and then checks again that the model was not changed. Unbinding runs the optional
 * unbound listener after the parent's cleanup.
 */
package app.details.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListInfoEpoxyModel;

public class InfoModel extends FullDetailsListInfoEpoxyModel implements GeneratedModel<FullDetailsListInfoEpoxyModel.FullDetailsInfo>, InfoModelMarker {
    public OnModelBoundListener<InfoModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> boundListener;
    public OnModelUnboundListener<InfoModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> unboundListener;

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A listener adds only 1 or 0, mirroring equals, which checks only whether each listener
        // is set.
        result = result * 31 + (boundListener != null ? 1 : 0);
        result = result * 31 + (unboundListener != null ? 1 : 0);
        // A null title or text contributes 0, matching the null-safe comparisons in equals.
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
    	return "FullDetailsListInfoEpoxyModel_{detailsTitle=" + title + ", detailsText=" + text + "}" + super.toString();
    }

    @Override
    public FullDetailsListInfoEpoxyModel.FullDetailsInfo createNewHolder() {
        return new FullDetailsListInfoEpoxyModel.FullDetailsInfo();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Also registers the model for Epoxy's debug validation of later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object s) {
        if (s == this) {
            return true;
        }
        if (!(s instanceof InfoModel)) {
            return false;
        }
        // Whatever the parent compares must already match before this model's own fields are
        // looked at.
        if (!super.equals(s)) {
            return false;
        }
        InfoModel that = (InfoModel) s;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }

        return true;
    }

    public InfoModel setId(CharSequence i) {
        super.id(i);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FullDetailsListInfoEpoxyModel.FullDetailsInfo view, int s) {
        // Fails through Epoxy if the title or text changed after addTo, since the list diff used
        // the earlier state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", s);
    }

    @Override
    public void handlePostBind(FullDetailsListInfoEpoxyModel.FullDetailsInfo view, int s) {
        OnModelBoundListener<InfoModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> l = boundListener;
        if (l != null) {
            l.onModelBound(this, view, s);
        }
        // A listener that edits the fields inside onModelBound makes this check fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", s);
    }

    @Override
    public void unbind(FullDetailsListInfoEpoxyModel.FullDetailsInfo holder) {
        super.unbind(holder);
        OnModelUnboundListener<InfoModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> l = unboundListener;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    public InfoModel setDetailsTitle(String title) {
        // Called before the write, so a change to a model already added to a controller is
        // reported before it happens.
        super.onMutation();
        this.title = title;
        return this;
    }

    public InfoModel setDetailsText(String text) {
        super.onMutation();
        this.text = text;
        return this;
    }

    @Override
    public InfoModel id(long i) {
        // Overridden only to return InfoModel, so id can be chained with the setters.
        super.id(i);
        return this;
    }
}
