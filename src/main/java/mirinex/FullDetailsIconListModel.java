/*
 * Epoxy model for one icon in the full-details icon list. It adds optional bind and unbind
 * listeners to the base model's icon resource, tint flag and click listener. State changes go
 * through chained setters that call onMutation. The controller checks before and after binding
 * that the state has not changed since the model was added. equals and hashCode decide when Epoxy
 * treats two models as the same content, so they cover the same fields.
 */
package mirinex;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListEpoxyModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;

public  class FullDetailsIconListModel extends FullDetailsIconListEpoxyModel implements GeneratedModel<FullDetailsIconListEpoxyModel.FullDetailsIconList>, FullDetailsIconAware
{
    /**
     * Called after each bind with the model, holder and position; equals counts only whether it is
     * set.
     */
    public OnModelBoundListener<FullDetailsIconListModel, FullDetailsIconListEpoxyModel.FullDetailsIconList> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<FullDetailsIconListModel, FullDetailsIconListEpoxyModel.FullDetailsIconList> onUnbindListener_epoxyGeneratedModel;

    
    @Override
    public void unbind(FullDetailsIconListEpoxyModel.FullDetailsIconList object) {
        // The listener is told only after the base unbind has run.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FullDetailsIconListModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FullDetailsIconListModel that = (FullDetailsIconListModel) o;
        // Listeners are compared only by whether they are set, so swapping one non-null listener
        // for another leaves two models equal.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel
             == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel
             == null)) {
            return false;
        }
        if (iconResId != that.iconResId) {
            return false;
        }
        if (tinted != that.tinted) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals checks, in the same way, so equal models hash alike.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + iconResId;
        result = 31 * result + (tinted ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels follow the setter names: iconResourceId shows iconResId and iconSelected shows
        // tinted.
        return "FullDetailsIconListEpoxyModel_{"
                + "iconResourceId=" + iconResId
                + ", iconSelected=" + tinted
                + ", clickListener=" + clickListener
                + "}"
                + super.toString();
    }

    @Override
    public FullDetailsIconListEpoxyModel.FullDetailsIconList createNewHolder() {
        // A fresh holder for each new view, so no holder is shared.
        return new FullDetailsIconListEpoxyModel.FullDetailsIconList();
    }


    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // After the base add, records the model so debug checks can catch changes made after
        // adding.
        addWithDebugValidation(holder);
    }


    @Override
    public void handlePreBind(
            EpoxyViewHolder holder,
            FullDetailsIconListEpoxyModel.FullDetailsIconList object, int position) {
        // Runs before binding and fails with this message if the state changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FullDetailsIconListEpoxyModel.FullDetailsIconList object, int position) {
        // The bind listener runs before the check, so a listener that changes the model trips the
        // second message.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public FullDetailsIconListModel setIconResourceId(int iconResourceId) {
        // Each setter calls onMutation() before writing its field, then returns this.
        onMutation();
        this.iconResId = iconResourceId;
        return this;
    }

    public FullDetailsIconListModel setIconSelected(boolean iconSelected) {
        onMutation();
        this.tinted = iconSelected;
        return this;
    }

    public FullDetailsIconListModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public FullDetailsIconListModel id(long id) {
        super.id(id);
        return this;
    }
}
