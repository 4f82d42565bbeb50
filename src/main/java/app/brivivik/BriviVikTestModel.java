/*
 * Builds one Epoxy row for BriviVikTestEpoxyModel from several inputs: signal and wifi image
 * resource ids, wifi image, progress and link visibility, a title, button text and enabled state,
 * and click listeners for the button and the link. Each setter calls onMutation before writing the
 * superclass field and returns this, so calls chain while the controller builds its models. addTo
 * records the state, and the pre- and post-bind hooks compare it against hashCode. For that reason
 * equals and hashCode cover every field a setter writes, and changing one after the model is added
 * fails the check.
 */
package app.brivivik;

import com.airbnb.epoxy.EpoxyController;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikTestEpoxyModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikTestModel
        extends BriviVikTestEpoxyModel
        implements GeneratedModel<BriviVikTestEpoxyModel.BriviVikTestHolder>, BriviVikTestModelMarker {
    /**
     * Run by handlePostBind with the model, holder and size; null means no callback.
     */
    public OnModelBoundListener<BriviVikTestModel, BriviVikTestEpoxyModel.BriviVikTestHolder> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<BriviVikTestModel, BriviVikTestEpoxyModel.BriviVikTestHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void unbind(BriviVikTestEpoxyModel.BriviVikTestHolder object) {
        super.unbind(object);
        OnModelUnboundListener<BriviVikTestModel, BriviVikTestEpoxyModel.BriviVikTestHolder> q = this.onModelUnboundListener_epoxyGeneratedModel;
        if (q != null) {
            // The listener is told only after the superclass unbind has run.
            q.onModelUnbound(this, object);
        }
    }

    public BriviVikTestModel setProgressVisible(boolean isVisible) {
        // onMutation runs before the write so Epoxy can reject a change to a model already added
        // to a controller before the field changes; the other setters keep the same order.
        this.onMutation();
        this.progressVisible = isVisible;
        return this;
    }

    public BriviVikTestModel setWifiImageResourceId(int resourceId) {
        this.onMutation();
        this.wifiImageResId = resourceId;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BriviVikTestModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        var that = (BriviVikTestModel) object;
        // Listener fields count only by whether they are set, matching their 0 or 1 terms in
        // hashCode.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Resource ids and flags compare by value, so any new id or flag makes the row differ.
        if (this.signalImageResId != that.signalImageResId) {
            return false;
        }
        if (this.wifiImageResId != that.wifiImageResId) {
            return false;
        }
        if (this.wifiVisible != that.wifiVisible) {
            return false;
        }
        if (this.progressVisible != that.progressVisible) {
            return false;
        }
        if (this.titleResId != that.titleResId) {
            return false;
        }
        if (this.linkVisible != that.linkVisible) {
            return false;
        }
        if (this.buttonTextResId != that.buttonTextResId) {
            return false;
        }
        if (this.buttonEnabled != that.buttonEnabled) {
            return false;
        }
        // Click listeners count only by presence, so building a fresh lambda each time does not by
        // itself make the row differ.
        if ((this.buttonClickListener == null) != (that.buttonClickListener == null)) {
            return false;
        }
        return (this.linkClickListener == null) == (that.linkClickListener == null);
    }

    @Override
    public int hashCode() {
        var result = super.hashCode();
        // Each step multiplies by 31 and adds one field, and int overflow wraps. For example, a
        // superclass hash of 0 with both listeners unset and signalImageResId 2 gives 0, then 0,
        // then 2 after the third step.
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + this.signalImageResId;
        result = 31 * result + this.wifiImageResId;
        result = 31 * result + (this.wifiVisible ? 1 : 0);
        result = 31 * result + (this.progressVisible ? 1 : 0);
        result = 31 * result + this.titleResId;
        result = 31 * result + (this.linkVisible ? 1 : 0);
        result = 31 * result + this.buttonTextResId;
        result = 31 * result + (this.buttonEnabled ? 1 : 0);
        result = 31 * result + (this.buttonClickListener != null ? 1 : 0);
        // Gives the same 0 or 1 term for the link listener as the null checks above, written the
        // other way round.
        return 31 * result + (this.linkClickListener == null ? 0 : 1);
    }

    @Override
    public String toString() {
        // Labels use the setter names, not the field names, and listeners print through their own
        // toString.
        var result = "BriviVikTestEpoxyModel_{" +
                "signalImageResourceId=" + this.signalImageResId +
                ", wifiImageResourceId=" + this.wifiImageResId +
                ", wifiImageVisible=" + this.wifiVisible +
                ", progressVisible=" + this.progressVisible +
                ", titleResourceId=" + this.titleResId +
                ", linkVisible=" + this.linkVisible +
                ", buttonTitleResourceId=" + this.buttonTextResId +
                ", buttonEnabled=" + this.buttonEnabled +
                ", clickOnButtonListener=" + this.buttonClickListener +
                ", clickOnLink=" + this.linkClickListener;
        return result + "}" + super.toString();
    }

    @Override
    public BriviVikTestEpoxyModel.BriviVikTestHolder createNewHolder() {
        // Each call returns a new, empty holder.
        return new BriviVikTestEpoxyModel.BriviVikTestHolder();
    }

    public BriviVikTestModel setTitleResourceId(int resourceId) {
        this.onMutation();
        this.titleResId = resourceId;
        return this;
    }

    public BriviVikTestModel setWifiImageVisible(boolean isVisible) {
        this.onMutation();
        this.wifiVisible = isVisible;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the state it records is the one the bind hooks later compare
        // against.
        addWithDebugValidation(controller);
    }

    public BriviVikTestModel setSignalImageResourceId(int resourceId) {
        this.onMutation();
        this.signalImageResId = resourceId;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder d, BriviVikTestEpoxyModel.BriviVikTestHolder BriviVikTestHolder, int size) {
        // Throws with this message when the hash differs from the one recorded in addTo, which
        // means a setter ran between adding and binding; the holder arguments are unused.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", size);
    }

    public BriviVikTestModel setLinkVisible(boolean isVisible) {
        this.onMutation();
        this.linkVisible = isVisible;
        return this;
    }

    @Override
    public void handlePostBind(BriviVikTestEpoxyModel.BriviVikTestHolder BriviVikTestHolder, int size) {
        OnModelBoundListener<BriviVikTestModel, BriviVikTestEpoxyModel.BriviVikTestHolder> o = this.onModelBoundListener_epoxyGeneratedModel;
        if (o != null) {
            // The listener runs before the check, so a listener that calls a setter makes the next
            // line throw.
            o.onModelBound(this, BriviVikTestHolder, size);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", size);
    }

    public BriviVikTestModel setClickOnLink(View.OnClickListener listener) {
        this.onMutation();
        // A null listener is stored as given; equals and hashCode then treat the link as having no
        // listener.
        this.linkClickListener = listener;
        return this;
    }

    public BriviVikTestModel setButtonTitleResourceId(int resourceId) {
        this.onMutation();
        this.buttonTextResId = resourceId;
        return this;
    }

    public BriviVikTestModel idSequence(CharSequence key) {
        // Sets the id from a CharSequence key and returns this, keeping the subtype for chaining.
        super.id(key);
        return this;
    }

    public BriviVikTestModel setButtonEnabled(boolean isEnabled) {
        this.onMutation();
        this.buttonEnabled = isEnabled;
        return this;
    }

    public BriviVikTestModel setClickOnButtonListener(View.OnClickListener listener) {
        this.onMutation();
        this.buttonClickListener = listener;
        return this;
    }

    /**
     * The covariant return keeps the BriviVikTestModel type through an id call in a chain.
     */
    @Override
    public BriviVikTestModel id(long id) {
        super.id(id);
        return this;
    }

}
