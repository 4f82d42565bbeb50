package app.brivivik;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

/**
 * Spacer model with no fields of its own. Equality rests on the superclass plus whether each
 * listener is set.
 */
public class BriviVikSpacerModel2
        extends BriviVikSpacerModel
        implements E<Object>, BriviVikSpacerModelBuilder {
    public O<BriviVikSpacerModel2, Object> onModelBoundListener_epoxyGeneratedModel;
    public Q<BriviVikSpacerModel2, Object> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The superclass runs first, then the unbound listener if one is set.
     */
    @Override
    public void e(Object object) {
        super.e(object);
        Q<BriviVikSpacerModel2, Object> q = this.onModelUnboundListener_epoxyGeneratedModel;
        if (q != null) {
            q.a(this, object);
        }
    }

    public BriviVikSpacerModel2 idSequence(CharSequence key) {
        super.b(key);
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BriviVikSpacerModel2)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        var that = (BriviVikSpacerModel2) object;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (this.onModelUnboundListener_epoxyGeneratedModel == null) == (that.onModelUnboundListener_epoxyGeneratedModel == null);
    }

    @Override
    public int hashCode() {
        var result = super.hashCode();
        // Worked example: a superclass hash of 0 with the bound listener set and the unbound one
        // unset gives 31 * (31 * 0 + 1) + 0 = 31.
        return 31 * (31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    }

    @Override
    public String toString() {
        var result = "BriviVikSpacerEpoxyModel_{";
        return result + "}" + super.toString();
    }

    @Override
    public void a(d.c.a.t controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(D d, Object object, int size) {
        a("The model was changed between being added to the controller and being bound.", size);
    }

    /**
     * The bound listener, if set, runs before the call labelled as a change during binding.
     */
    @Override
    public void a(Object object, int size) {
        O<BriviVikSpacerModel2, Object> o = this.onModelBoundListener_epoxyGeneratedModel;
        if (o != null) {
            o.a(this, object, size);
        }
        a("The model was changed during the bind call.", size);
    }

    @Override
    public BriviVikSpacerModel2 a(long id) {
        super.a(id);
        return this;
    }

}
