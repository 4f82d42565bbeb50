/*
 * Epoxy model for an info row whose text is kept to one line, a behaviour inherited from
 * SingleLineInfoEpoxyModel. Title and text are set through chained setters that call onMutation
 * first. addTo records the model's state so the pre- and post-bind hooks can check that nothing
 * changed after it was added. Equality and hashing use title and text by value and the two
 * listeners only by whether they are set, so new listener instances alone don't make Epoxy see a
 * changed row.
 */
package app.details.ui;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListInfoEpoxyModel;

import com.airbnb.epoxy.EpoxyController;

public class TruncatedInfoEpoxyModel extends SingleLineInfoEpoxyModel
        implements com.airbnb.epoxy.GeneratedModel<FullDetailsListInfoEpoxyModel.FullDetailsInfo>, TruncatableInfoMarker {
    /**
     * Called after each bind with this model, the holder and its position, before the post-bind
     * state check.
     */
    public com.airbnb.epoxy.OnModelBoundListener<TruncatedInfoEpoxyModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelBoundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<TruncatedInfoEpoxyModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelUnboundListener;

    @Override
    public void unbind(FullDetailsListInfoEpoxyModel.FullDetailsInfo info) {
        super.unbind(info);
        // Local copy so the null check and the call use the same listener.
        com.airbnb.epoxy.OnModelUnboundListener<TruncatedInfoEpoxyModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener = onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, info);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TruncatedInfoEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TruncatedInfoEpoxyModel other = (TruncatedInfoEpoxyModel) o;
        // Listeners only count by whether they are set
        if ((onModelBoundListener == null) != (other.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (other.onModelUnboundListener == null)) {
            return false;
        }
        // Title and text compare by value, with two nulls counting as equal; unlike the "more"
        // row, there is no click listener to compare.
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        if (text != null ? !text.equals(other.text) : other.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each flag adds 1 or 0, matching equals. For example, with no listeners and title and
        // text both null, the result is super's hash times 31^4.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FullDetailsListInfoTruncEpoxyModel_{detailsTitle=" + title + ", detailsText=" + text + "}"
                + super.toString();
    }

    @Override
    public FullDetailsListInfoEpoxyModel.FullDetailsInfo createNewHolder() {
        return new FullDetailsListInfoEpoxyModel.FullDetailsInfo();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that validateStateHasNotChangedSinceAdded compares against in the bind
        // hooks.
        addWithDebugValidation(controller);
    }

    public TruncatedInfoEpoxyModel setDetailsTitle(String detailsTitle) {
        // Comes before the write so Epoxy can flag a change to a model that was already added.
        onMutation();
        this.title = detailsTitle;
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, FullDetailsListInfoEpoxyModel.FullDetailsInfo info, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * String-keyed id; DeviceDetailsBinder uses it for the connected-to row.
     */
    public TruncatedInfoEpoxyModel setStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(FullDetailsListInfoEpoxyModel.FullDetailsInfo info, int position) {
        com.airbnb.epoxy.OnModelBoundListener<TruncatedInfoEpoxyModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, info, position);
        }
        // Runs after the listener, so a listener that mutates the model is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public TruncatedInfoEpoxyModel setDetailsText(String detailsText) {
        onMutation();
        this.text = detailsText;
        return this;
    }

    @Override
    public TruncatedInfoEpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
