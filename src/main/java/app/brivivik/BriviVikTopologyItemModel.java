/*
 * Configures one topology row for an Epoxy list. Chainable setters write the display fields
 * declared in BriviVikTopologyEpoxyModel after calling onMutation(). Epoxy builds holders through
 * createNewHolder, records the model in addTo and checks it for changes in handlePreBind and
 * handlePostBind. The optional bound and unbound listeners run around binding. equals and hashCode
 * cover every display field, so diffing treats two models as different only when a shown value
 * differs. Listeners count only as present or absent.
 */
package app.brivivik;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikTopologyEpoxyModel;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikTopologyEpoxyModel.BriviVikTopologyHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;

/**
 * Adds chainable setters, bind and unbind listener hooks, and value equality to
 * BriviVikTopologyEpoxyModel.
 */
public class BriviVikTopologyItemModel extends BriviVikTopologyEpoxyModel
    implements GeneratedModel<BriviVikTopologyHolder>, BriviVikSpacerModelMarker {


    /**
     * Called from handlePostBind after each bind. Only whether it is set, not which listener it
     * is, enters equals and hashCode.
     */
    public OnModelBoundListener<BriviVikTopologyItemModel, BriviVikTopologyHolder>
        boundListener;
    /**
     * Called from unbind once the base model's own unbind work has finished.
     */
    public OnModelUnboundListener<BriviVikTopologyItemModel, BriviVikTopologyHolder>
        unboundListener;

    public BriviVikTopologyItemModel() {
        super();
    }

    @Override
    public void unbind(BriviVikTopologyHolder holder) {
        // super.unbind runs first, so the listener always sees the holder after the base model has
        // unbound it.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public BriviVikTopologyItemModel setTopLineTopMargin(
        boolean topMarginEnabled) {
        // As in every setter here, onMutation() runs before the write so Epoxy's debug validation
        // can flag a change made after the model was added. The setter returns this for chaining,
        // and this one writes topMarginEnabled.
        onMutation();
        this.topMarginEnabled = topMarginEnabled;
        return this;
    }

    public BriviVikTopologyItemModel setDeviceImageResourceId(int deviceImageResId) {
        onMutation();
        this.deviceImageResId = deviceImageResId;
        return this;
    }

    /**
     * Value equality over the base model's state and each display field.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BriviVikTopologyItemModel)) return false;
        // super.equals covers the state the base class keeps, so two rows with the same fields but
        // different ids are still unequal.
        if (!super.equals(o)) return false;
        BriviVikTopologyItemModel that = (BriviVikTopologyItemModel) o;
        // Listeners are compared only by being null or not, so two different non-null listeners
        // leave the models equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (topLineImageResId != that.topLineImageResId) {
            return false;
        }
        if (topLineVisibility != that.topLineVisibility) {
            return false;
        }
        if (topMarginEnabled != that.topMarginEnabled) {
            return false;
        }
        if (signalImageResId != that.signalImageResId) {
            return false;
        }
        if (connectionSignalVisibility != that.connectionSignalVisibility) {
            return false;
        }
        if (deviceImageResId != that.deviceImageResId) {
            return false;
        }
        // Null-safe: two null titles are equal, and one null with one non-null is not.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (subTitleResId != that.subTitleResId) {
            return false;
        }
        if (bottomLineImageResId != that.bottomLineImageResId) {
            return false;
        }
        if (bottomLineVisibility != that.bottomLineVisibility) {
            return false;
        }
        if (bottomMarginEnabled != that.bottomMarginEnabled) {
            return false;
        }
        if (chevronVisible != that.chevronVisible) {
            return false;
        }
        // The click listener counts only by presence, so swapping one non-null listener for
        // another does not by itself make the model unequal.
        return (rowClickListener == null) == (that.rowClickListener == null);
    }

    public BriviVikTopologyItemModel setSubTitleResourceId(int subTitleResId) {
        onMutation();
        this.subTitleResId = subTitleResId;
        return this;
    }

    public BriviVikTopologyItemModel setTopLineImageResourceId(int topLineImageResId) {
        onMutation();
        this.topLineImageResId = topLineImageResId;
        return this;
    }

    public BriviVikTopologyItemModel setTopLineVisibility(int topLineVisibility) {
        onMutation();
        this.topLineVisibility = topLineVisibility;
        return this;
    }

    /**
     * Mirrors equals field by field so equal models hash alike. The running value is multiplied by
     * 31 before each field is added, and booleans and listener presence count as 1 or 0. Starting
     * from 7 with a bound listener, 31*7+1 gives 218; with no unbound listener, 31*218+0 gives
     * 6758. Int overflow wraps silently.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + topLineImageResId;
        result = 31 * result + topLineVisibility;
        result = 31 * result + (topMarginEnabled ? 1 : 0);
        result = 31 * result + signalImageResId;
        result = 31 * result + connectionSignalVisibility;
        result = 31 * result + deviceImageResId;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + subTitleResId;
        result = 31 * result + bottomLineImageResId;
        result = 31 * result + bottomLineVisibility;
        result = 31 * result + (bottomMarginEnabled ? 1 : 0);
        result = 31 * result + (chevronVisible ? 1 : 0);
        result = 31 * result + (rowClickListener != null ? 1 : 0);
        return result;
    }

    public String toString() {
        // Labels follow the setter names, such as topLineImageResourceId, not the field names, and
        // the base model's string comes after the closing brace.
        return "BriviVikTopologyEpoxyModel_{" +
            "topLineImageResourceId=" + topLineImageResId +
            ", topLineVisibility=" + topLineVisibility +
            ", topLineTopMargin=" + topMarginEnabled +
            ", signalImageResourceId=" + signalImageResId +
            ", connectionSignalVisibility=" + connectionSignalVisibility +
            ", deviceImageResourceId=" + deviceImageResId +
            ", title=" + title +
            ", subTitleResourceId=" + subTitleResId +
            ", bottomLineImageResourceId=" + bottomLineImageResId +
            ", bottomLineVisibility=" + bottomLineVisibility +
            ", bottomLineBottomMargin=" + bottomMarginEnabled +
            ", chevronEnabled=" + chevronVisible +
            ", clickListener=" + rowClickListener +
            "}" + super.toString();
    }

    @Override
    public BriviVikTopologyHolder createNewHolder() {
        // Epoxy asks for a fresh holder for each row view it creates.
        return new BriviVikTopologyHolder();
    }

    public BriviVikTopologyItemModel setConnectionSignalVisibility(
        int connectionSignalVisibility) {
        onMutation();
        this.connectionSignalVisibility = connectionSignalVisibility;
        return this;
    }

    public BriviVikTopologyItemModel setSignalImageResourceId(int signalImageResId) {
        onMutation();
        this.signalImageResId = signalImageResId;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // After super.addTo registers the model, this records its state at that moment, which the
        // checks in handlePreBind and handlePostBind later compare against.
        addWithDebugValidation(epoxyController);
    }

    public BriviVikTopologyItemModel setBottomLineVisibility(
        int bottomLineVisibility) {
        onMutation();
        this.bottomLineVisibility = bottomLineVisibility;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, BriviVikTopologyHolder holder, int position) {
        // Fails when the model differs from its state at addTo, so a setter called after adding is
        // reported here with the row position.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Writes chevronVisible, which toString prints as chevronEnabled.
     */
    public BriviVikTopologyItemModel setChevronEnabled(boolean chevronVisible) {
        onMutation();
        this.chevronVisible = chevronVisible;
        return this;
    }

    @Override
    public void handlePostBind(BriviVikTopologyHolder holder, int position) {
        if (boundListener != null) {
            // The listener runs before the check, so a listener that changes the model during bind
            // is caught by it.
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public BriviVikTopologyItemModel setTitleText(CharSequence title) {
        // Sets only the Epoxy id, derived from the text by id(CharSequence). The title field stays
        // as it was, and onMutation() is not called here.
        super.id(title);
        return this;
    }

    public BriviVikTopologyItemModel setTitle(String title) {
        onMutation();
        // The title is compared with String.equals in equals and hashed in hashCode.
        this.title = title;
        return this;
    }

    public BriviVikTopologyItemModel setBottomLineImageResourceId(int bottomLineImageResId) {
        onMutation();
        this.bottomLineImageResId = bottomLineImageResId;
        return this;
    }

    public BriviVikTopologyItemModel setBottomLineBottomMargin(
        boolean bottomMarginEnabled) {
        onMutation();
        this.bottomMarginEnabled = bottomMarginEnabled;
        return this;
    }

    public BriviVikTopologyItemModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        // Writes rowClickListener. Only its presence, not its identity, affects equality.
        this.rowClickListener = clickListener;
        return this;
    }

    @Override
    public BriviVikTopologyItemModel id(long id) {
        // Overridden so the id call returns this type and can chain with the setters.
        super.id(id);
        return this;
    }
}
