/*
 * Extends HeaderModel with one chained setter for an int title, plus Epoxy's add, bind and unbind
 * hooks. The setter calls onMutation first, so Epoxy can block edits after the model is added.
 * addTo records the hash, and both bind hooks compare against it. Since equals and hashCode use
 * titleResId, changing the title after adding is reported.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class HeaderModel_ extends HeaderModel
    implements GeneratedModel<HeaderModel.HeaderHolder> {
  private OnModelBoundListener<HeaderModel_, HeaderModel.HeaderHolder> boundListener;

  private OnModelUnboundListener<HeaderModel_, HeaderModel.HeaderHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    // Delegates to withId so the narrower HeaderModel_ type comes back.
    return this.withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return this.withStringId(id);
  }

  @Override
  protected HeaderHolder createNewHolder() {
    return this.newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass add, so the recorded hash reflects the final added state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HeaderModel.HeaderHolder object, int position) {
    // Throws with the position when titleResId changed between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HeaderModel.HeaderHolder object, int position) {
    if (boundListener != null) {
      // The listener runs first, so a title change it makes is caught by the check below.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HeaderModel.HeaderHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }}

  public HeaderModel_ setTitle(int title) {
    // The value passed as title is stored in titleResId.
    this.onMutation();
    this.titleResId = title;
    return this;
  }

  public HeaderModel_ withId(long id) {
    // Calls super.id, since calling id would loop back into withId.
    super.id(id);
    return this;
  }

  public HeaderModel_ withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected HeaderHolder newHolder() {
    return new HeaderHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderModel_ that = (HeaderModel_) o;
    // Differing listener objects do not break equality as long as both are set or both are null.
    if ((boundListener== null) != (that.boundListener== null)) {
      return false;
    }
    if ((unboundListener== null) != (that.unboundListener== null)) {
      return false;
    }
    // An int title is compared directly; two equal ids mean equal models.
    if (titleResId != that.titleResId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener!= null ? 1 : 0);
    result = 31 * result + (unboundListener!= null ? 1 : 0);
    // Example with super hash h and no listeners: 29791h + titleResId, since 31 cubed is 29791.
    result = 31 * result + titleResId;
    return result;
  }

  @Override
  public String toString() {
    // The label reads title although the field is titleResId, matching the setter's name.
    return "HeaderModel_{" +
        "title=" + titleResId +
        "}" + super.toString();
  }
}
