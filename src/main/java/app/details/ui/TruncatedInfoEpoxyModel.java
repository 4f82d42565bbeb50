package app.details.ui;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListInfoEpoxyModel;

import d.c.a.t;

/**
 * Info row whose text is cut to a single line. The binder uses it for the connected-to row.
 */
public class TruncatedInfoEpoxyModel extends SingleLineInfoEpoxyModel
        implements d.c.a.E<FullDetailsListInfoEpoxyModel.FullDetailsInfo>, TruncatableInfoMarker {
    public d.c.a.O<TruncatedInfoEpoxyModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelBoundListener;
    public d.c.a.Q<TruncatedInfoEpoxyModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelUnboundListener;

    @Override
    public void e(FullDetailsListInfoEpoxyModel.FullDetailsInfo info) {
        super.e(info);
        // The listener is read into a local before the null check, so the call goes to the same
        // listener that was checked.
        d.c.a.Q<TruncatedInfoEpoxyModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener = onModelUnboundListener;
        if (listener != null) {
            listener.a(this, info);
        }
    }

    /**
     * Compares the superclass state, whether each listener is set, and the title and text. Two
     * rows with the same text and different listener instances therefore count as equal.
     */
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
        if (detailsTitle != null ? !detailsTitle.equals(other.detailsTitle) : other.detailsTitle != null) {
            return false;
        }
        if (detailsText != null ? !detailsText.equals(other.detailsText) : other.detailsText != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals. Each listener adds only 1 or 0, which keeps hashCode consistent with
     * equality.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
        result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label printed here is not the class name. Search logs for this text.
        return "FullDetailsListInfoTruncEpoxyModel_{detailsTitle=" + detailsTitle + ", detailsText=" + detailsText + "}"
                + super.toString();
    }

    @Override
    public FullDetailsListInfoEpoxyModel.FullDetailsInfo j() {
        // Returns a new holder on every call.
        return new FullDetailsListInfoEpoxyModel.FullDetailsInfo();
    }

    @Override
    public void a(t controller) {
        super.a(controller);
        b(controller);
    }

    /**
     * Returns this so that setters can be chained, as the binder does.
     */
    public TruncatedInfoEpoxyModel setDetailsTitle(String detailsTitle) {
        h();
        this.detailsTitle = detailsTitle;
        return this;
    }

    @Override
    public void a(d.c.a.D viewHolder, FullDetailsListInfoEpoxyModel.FullDetailsInfo info, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this class instead of the superclass, so the chain can go on to setDetailsTitle and
     * setDetailsText.
     */
    public TruncatedInfoEpoxyModel setStringId(CharSequence id) {
        super.b(id);
        return this;
    }

    @Override
    public void a(FullDetailsListInfoEpoxyModel.FullDetailsInfo info, int position) {
        // Same local copy before the null check as in the unbind path. The listener runs before
        // the position check that follows.
        d.c.a.O<TruncatedInfoEpoxyModel, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener = onModelBoundListener;
        if (listener != null) {
            listener.a(this, info, position);
        }
        a("The model was changed during the bind call.", position);
    }

    public TruncatedInfoEpoxyModel setDetailsText(String detailsText) {
        h();
        this.detailsText = detailsText;
        return this;
    }

    @Override
    public TruncatedInfoEpoxyModel a(long id) {
        super.a(id);
        return this;
    }
}
