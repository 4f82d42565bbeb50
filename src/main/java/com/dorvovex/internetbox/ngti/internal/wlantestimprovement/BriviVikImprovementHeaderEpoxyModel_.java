/*
 * Epoxy model for a header row whose only display field is headerTitleResourceId, set through a
 * chained setter. addTo captures the hashCode, and the pre-bind and post-bind hooks compare it
 * again. The title resource therefore must not change from addTo until binding ends. Both bind
 * listeners count in equals and hashCode only as present or absent.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikImprovementHeaderEpoxyModel_ extends BriviVikImprovementHeaderEpoxyModel implements GeneratedModel<BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader> {
  private OnModelBoundListener<BriviVikImprovementHeaderEpoxyModel_, BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader> onBoundListener;

  private OnModelUnboundListener<BriviVikImprovementHeaderEpoxyModel_, BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader> onUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the current hashCode at add time; both bind checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, BriviVikImprovementHeader holder, int position) {
    // Fails under debug validation if setHeaderTitleResourceId ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BriviVikImprovementHeader holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so changes made there are caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BriviVikImprovementHeader holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  public BriviVikImprovementHeaderEpoxyModel_ setHeaderTitleResourceId(int headerTitleResourceId) {
    // onMutation comes before the write so Epoxy can report a change to a model that has already
    // been added.
    onMutation();
    this.headerTitleResourceId = headerTitleResourceId;
    return this;
  }

  @Override
  public BriviVikImprovementHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BriviVikImprovementHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected BriviVikImprovementHeader createNewHolder() {
    return new BriviVikImprovementHeader();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BriviVikImprovementHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BriviVikImprovementHeaderEpoxyModel_ that = (BriviVikImprovementHeaderEpoxyModel_) o;
    // Listeners are compared by nullness only, not by identity.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if (headerTitleResourceId != that.headerTitleResourceId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with both listeners null and a superclass hash h, result =
    // 31*(31*(31*h+0)+0)+headerTitleResourceId = 29791*h + headerTitleResourceId, wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + headerTitleResourceId;
    return result;
  }

  @Override
  public String toString() {
    // The bind listeners are left out of the text; superclass details follow the closing brace.
    return "BriviVikImprovementHeaderEpoxyModel_{"
        + "headerTitleResourceId=" + headerTitleResourceId
        + "}"
        + super.toString();
  }
}
