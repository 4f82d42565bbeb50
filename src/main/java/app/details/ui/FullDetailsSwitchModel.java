/*
 * Epoxy model for a switch row with a title and a checked state. Each setter calls onMutation
 * before changing state. handlePreBind and handlePostBind then check that nothing changed after
 * the model was added or during binding. equals and hashCode compare the title and checked state
 * by value but the listeners only by whether they are present, so Epoxy does not rebind a row just
 * because a new listener instance was passed. addTo also runs debug validation after adding.
 */
package app.details.ui;

import android.widget.CompoundButton;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListSwitchEpoxyModel;

import com.airbnb.epoxy.EpoxyController;

public class FullDetailsSwitchModel extends FullDetailsListSwitchEpoxyModel
        implements com.airbnb.epoxy.GeneratedModel<FullDetailsListSwitchEpoxyModel.FullDetailsSwitch>, DetailsItem {
    public com.airbnb.epoxy.OnModelBoundListener<FullDetailsSwitchModel, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> bindListener;
    public com.airbnb.epoxy.OnModelUnboundListener<FullDetailsSwitchModel, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> unbindListener;

    @Override
    public void unbind(FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object) {
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FullDetailsSwitchModel)) return false;
        if (!super.equals(o)) return false;

        FullDetailsSwitchModel that = (FullDetailsSwitchModel) o;

        // Listeners count only by being null or not: two models with different non-null listeners
        // are equal here.
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (checked != that.checked) return false;
        return (checkedListener == null) == (that.checkedListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The listeners contribute 1 or 0, matching equals, so models that are equal also hash
        // equally.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (checkedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FullDetailsListSwitchEpoxyModel_{"
                + "title=" + title
                + ", checkedState=" + checked
                + ", checkedChangeListener=" + checkedListener
                + "}" + super.toString();
    }

    @Override
    public FullDetailsListSwitchEpoxyModel.FullDetailsSwitch createNewHolder() {
        return new FullDetailsListSwitchEpoxyModel.FullDetailsSwitch();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Despite its name, this sets the model id from the text and leaves the title field alone. The
     * displayed title is set with setTitleText.
     */
    public FullDetailsSwitchModel setTitle(
            CharSequence title) {
        super.id(title);
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object, int position) {
        // Fails if a setter ran after addTo, because the model's contents must stay fixed once it
        // is on the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object, int position) {
        if (bindListener != null) {
            // The bound listener runs before the check, so a listener that mutates the model is
            // caught by it.
            bindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public FullDetailsSwitchModel setTitleText(String title) {
        this.onMutation();
        this.title = title;
        return this;
    }

    /**
     * Changes equals and hashCode, so a new checked state makes Epoxy treat the model as changed.
     */
    public FullDetailsSwitchModel setCheckedState(boolean checkedState) {
        this.onMutation();
        this.checked = checkedState;
        return this;
    }

    public FullDetailsSwitchModel setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.onMutation();
        this.checkedListener = checkedChangeListener;
        return this;
    }

    @Override
    public FullDetailsSwitchModel id(long id) {
        super.id(id);
        return this;
    }
}
