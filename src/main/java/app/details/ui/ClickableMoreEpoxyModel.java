package app.details.ui;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListMoreEpoxyModel;

import d.c.a.t;

/**
 * Details row with a title, text and a click listener. It uses the same listener, equals and
 * hashCode pattern as TruncatedInfoEpoxyModel.
 */
public class ClickableMoreEpoxyModel extends FullDetailsListMoreEpoxyModel
        implements d.c.a.E<FullDetailsListMoreEpoxyModel.FullDetailsMore>, MoreMarker {
    public d.c.a.O<ClickableMoreEpoxyModel, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelBoundListener;
    public d.c.a.Q<ClickableMoreEpoxyModel, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelUnboundListener;

    @Override
    public void e(FullDetailsListMoreEpoxyModel.FullDetailsMore more) {
        super.e(more);
        // The listener is read into a local before the null check, so the call goes to the same
        // listener that was checked.
        d.c.a.Q<ClickableMoreEpoxyModel, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener = onModelUnboundListener;
        if (listener != null) {
            listener.a(this, more);
        }
    }

    /**
     * Also compares the click listener by presence only. Replacing one listener with another is
     * not a change, but setting or clearing one is.
     */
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
        if (detailsTitle != null ? !detailsTitle.equals(other.detailsTitle) : other.detailsTitle != null) {
            return false;
        }
        if (detailsText != null ? !detailsText.equals(other.detailsText) : other.detailsText != null) {
            return false;
        }
        return (clickListener == null) == (other.clickListener == null);
    }

    /**
     * Mirrors equals, including 1 or 0 for the click listener, so equal rows hash the same.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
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
    public FullDetailsListMoreEpoxyModel.FullDetailsMore j() {
        // Returns a new holder on every call.
        return new FullDetailsListMoreEpoxyModel.FullDetailsMore();
    }

    @Override
    public void a(t controller) {
        super.a(controller);
        b(controller);
    }

    public ClickableMoreEpoxyModel setDetailsTitle(String detailsTitle) {
        h();
        this.detailsTitle = detailsTitle;
        return this;
    }

    @Override
    public void a(d.c.a.D viewHolder, FullDetailsListMoreEpoxyModel.FullDetailsMore more, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this class so the chain can go on to this model's own setters.
     */
    public ClickableMoreEpoxyModel setStringId(CharSequence id) {
        super.b(id);
        return this;
    }

    @Override
    public void a(FullDetailsListMoreEpoxyModel.FullDetailsMore more, int position) {
        // The bound listener runs before the position check that follows.
        d.c.a.O<ClickableMoreEpoxyModel, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener = onModelBoundListener;
        if (listener != null) {
            listener.a(this, more, position);
        }
        a("The model was changed during the bind call.", position);
    }

    public ClickableMoreEpoxyModel setDetailsText(String detailsText) {
        h();
        this.detailsText = detailsText;
        return this;
    }

    /**
     * Chainable like the other setters. Only whether a listener is set affects equality.
     */
    public ClickableMoreEpoxyModel setClickListener(View.OnClickListener clickListener) {
        h();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public ClickableMoreEpoxyModel a(long id) {
        super.a(id);
        return this;
    }
}
