/*
 * Concrete Epoxy model for the cable-info row: chained setters fill the three inherited fields,
 * and the overridden lifecycle hooks run Epoxy's checks around adding and binding. Each setter
 * calls onMutation first, so Epoxy can reject changes made after the model was added to a
 * controller. equals and hashCode cover the node, context and presenter, which lets Epoxy's
 * diffing tell whether a row needs rebinding. The pre- and post-bind validations compare the
 * model's state with what it was when it was added.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import nl.symevan.homengti.internal.devicedetails.DeviceDetailsPresenter;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class CableInfoModel_ extends CableInfoModel implements GeneratedModel<CableInfoModel.CableInfoHolder> {
  private OnModelBoundListener<CableInfoModel_, CableInfoModel.CableInfoHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CableInfoModel_, CableInfoModel.CableInfoHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Delegates to withId, which calls the base id and returns this model.
   */
  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withStringId(key);
  }

  /**
   * Epoxy calls this to get a fresh holder; the holder's views are bound later through
   * BaseEpoxyHolder.bindView.
   */
  @Override
  protected CableInfoModel.CableInfoHolder createNewHolder() {
    return createHolder();
  }

  /**
   * addWithDebugValidation lets Epoxy record the state that the bind checks below compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws if the model's state differs from when it was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, CableInfoModel.CableInfoHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that mutates the model trips the
   * validation.
   */
  @Override
  public void handlePostBind(CableInfoModel.CableInfoHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The base unbind runs first, then the optional unbound listener.
   */
  @Override
  public void unbind(CableInfoModel.CableInfoHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public CableInfoModel_ setCurrentNode(TopologyNodeViewItem currentNode) {
    onMutation();
    this.currentNode = currentNode;
    return this;
  }

  public CableInfoModel_ setContext(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public CableInfoModel_ setDeviceDetailsPresenter(DeviceDetailsPresenter deviceDetailsPresenter) {
    onMutation();
    this.deviceDetailsPresenter = deviceDetailsPresenter;
    return this;
  }

  public CableInfoModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public CableInfoModel_ withStringId(CharSequence key) {
    super.id(key);
    return this;
  }

  protected CableInfoModel.CableInfoHolder createHolder() {
    return new CableInfoModel.CableInfoHolder();
  }

  /**
   * Listeners count only by whether they are set, not by identity; the other fields use their own
   * equals, and the context is compared as an object.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CableInfoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CableInfoModel_ that = (CableInfoModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (currentNode != null ? !currentNode.equals(that.currentNode) : that.currentNode != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (deviceDetailsPresenter != null ? !deviceDetailsPresenter.equals(that.deviceDetailsPresenter) : that.deviceDetailsPresenter != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field with the usual multiplier of 31, so equal models hash equally.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (currentNode != null ? currentNode.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (deviceDetailsPresenter != null ? deviceDetailsPresenter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CableInfoModel_{" +
        "currentNode=" + currentNode +
        ", context=" + context +
        ", deviceDetailsPresenter=" + deviceDetailsPresenter +
        "}" + super.toString();
  }
}
