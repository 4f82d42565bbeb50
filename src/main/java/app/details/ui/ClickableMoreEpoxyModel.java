/*
 * Epoxy model for a "more" row in the full details list, built from a title, a text and a click
 * listener set through chained setters. Each setter calls onMutation before writing, and addTo
 * records the model's state so the pre- and post-bind hooks can check that nothing changed after
 * it was added. Equality and hashing use title and text by value but the listeners only by whether
 * they are set, so the controller's diffing treats models that differ only in listener instances
 * as the same row.
 */
package app.details.ui;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListMoreEpoxyModel;

import com.airbnb.epoxy.EpoxyController;

public class ClickableMoreEpoxyModel extends FullDetailsListMoreEpoxyModel
        implements com.airbnb.epoxy.GeneratedModel<FullDetailsListMoreEpoxyModel.FullDetailsMore>, MoreMarker {
    /**
     * Called after each bind with this model, the holder and its adapter position, before the
     * post-bind state check runs.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ClickableMoreEpoxyModel, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelBoundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<ClickableMoreEpoxyModel, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelUnboundListener;

    @Override
    public void unbind(FullDetailsListMoreEpoxyModel.FullDetailsMore more) {
        super.unbind(more);
        // The field is copied into a local so the null check and the call see the same listener.
        com.airbnb.epoxy.OnModelUnboundListener<ClickableMoreEpoxyModel, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener = onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, more);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClickableMoreEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ClickableMoreEpoxyModel other = (ClickableMoreEpoxyModel) o;
        // Listeners only count by whether they are set
        if ((onModelBoundListener == null) != (other.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (other.onModelUnboundListener == null)) {
            return false;
        }
        // Title and text compare by value, with two nulls counting as equal.
        if (detailsTitle != null ? !detailsTitle.equals(other.detailsTitle) : other.detailsTitle != null) {
            return false;
        }
        if (detailsText != null ? !detailsText.equals(other.detailsText) : other.detailsText != null) {
            return false;
        }
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: a set listener adds 1 and an unset one adds 0, so models that equals
        // treats as equal hash the same. For example, with only the bound listener set and
        // everything else null, the result is (31h+1)*31*31*31*31 for super hash h.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
        result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FullDetailsListMoreEpoxyModel_{detailsTitle=" + detailsTitle + ", detailsText=" + detailsText
                + ", clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public FullDetailsListMoreEpoxyModel.FullDetailsMore createNewHolder() {
        return new FullDetailsListMoreEpoxyModel.FullDetailsMore();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state when it joins the controller;
        // validateStateHasNotChangedSinceAdded later compares against it.
        addWithDebugValidation(controller);
    }

    public ClickableMoreEpoxyModel setDetailsTitle(String detailsTitle) {
        // Must come before the write so Epoxy can flag a change to a model already added to a
        // controller.
        onMutation();
        this.detailsTitle = detailsTitle;
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, FullDetailsListMoreEpoxyModel.FullDetailsMore more, int position) {
        // Fails fast if a setter changed the model after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Keys the row by a string rather than a number, and returns this for chaining.
     */
    public ClickableMoreEpoxyModel setStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(FullDetailsListMoreEpoxyModel.FullDetailsMore more, int position) {
        com.airbnb.epoxy.OnModelBoundListener<ClickableMoreEpoxyModel, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, more, position);
        }
        // Runs after the bound listener, so a listener that mutates the model is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public ClickableMoreEpoxyModel setDetailsText(String detailsText) {
        onMutation();
        this.detailsText = detailsText;
        return this;
    }

    public ClickableMoreEpoxyModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public ClickableMoreEpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
