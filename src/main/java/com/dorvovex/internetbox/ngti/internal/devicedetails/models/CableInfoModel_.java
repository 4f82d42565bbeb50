/*
 * Extends CableInfoModel with chained setters for node, context and formatter, and with Epoxy's
 * add, bind and unbind hooks. Each setter calls onMutation before it writes, so Epoxy can refuse
 * edits to a model already staged in a controller. addTo records the model's hash through
 * addWithDebugValidation. The pre-bind and post-bind hooks compare the current hash with that
 * record, so equals and hashCode must cover every field that shapes the view.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

public class CableInfoModel_ extends CableInfoModel
    implements GeneratedModel<CableInfoModel.CableInfoHolder> {
  private OnModelBoundListener<CableInfoModel_, CableInfoHolder> boundListener;

  private OnModelUnboundListener<CableInfoModel_, CableInfoHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return this.withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return this.withStringId(id);
  }

  @Override
  protected CableInfoHolder createNewHolder() {
    return this.newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the hash recorded for later checks is the hash of the model as
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CableInfoModel.CableInfoHolder object, int position) {
    // Compares the current hash with the one recorded at add time, and reports the position if a
    // setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CableInfoModel.CableInfoHolder object, int position) {
    // The listener runs before the check, so a listener that edits the model is caught too.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CableInfoModel.CableInfoHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }}

  public CableInfoModel_ setCurrentNode(TopologyNodeViewItem currentNode) {
    // onMutation must come before the write so that a change to an already-added model is rejected
    // rather than applied silently.
    this.onMutation();
    this.node = currentNode;
    return this;
  }

  public CableInfoModel_ setContext(Context context) {
    this.onMutation();
    this.context = context;
    return this;
  }

  public CableInfoModel_ setDeviceDetailsPresenter(DeviceDetailsPresenter deviceDetailsPresenter) {
    this.onMutation();
    // The presenter is kept in the field named formatter, which equals, hashCode and toString
    // read.
    this.formatter = deviceDetailsPresenter;
    return this;
  }

  public CableInfoModel_ withId(long id) {
    // Calls super.id rather than id, because id here forwards to withId and would recurse without
    // end.
    super.id(id);
    return this;
  }

  public CableInfoModel_ withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected CableInfoHolder newHolder() {
    return new CableInfoHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CableInfoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CableInfoModel_ that = (CableInfoModel_) o;
    // Listeners count only by presence, so two models that hold different non-null listeners still
    // compare equal, and diffing will not rebind for that difference alone.
    if ((boundListener== null) != (that.boundListener== null)) {
      return false;
    }
    if ((unboundListener== null) != (that.unboundListener== null)) {
      return false;
    }
    if (node != null ? !node.equals(that.node) : that.node != null) {
      return false;
    }
    // Context is compared with equals, so unless its class overrides equals, any other instance
    // makes the models unequal.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (formatter != null ? !formatter.equals(that.formatter) : that.formatter != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and then adds. With super hash h, both listeners set and all
    // three fields null, the result is 28629151h + 953312 in wrapping int arithmetic.
    result = 31 * result + (boundListener!= null ? 1 : 0);
    result = 31 * result + (unboundListener!= null ? 1 : 0);
    result = 31 * result + (node != null ? node.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (formatter != null ? formatter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label reads deviceDetailsPresenter although the field is formatter, matching the setter
    // name.
    return "CableInfoModel_{" +
        "currentNode=" + node +
        ", context=" + context +
        ", deviceDetailsPresenter=" + formatter +
        "}" + super.toString();
  }
}
