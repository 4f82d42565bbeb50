/*
 * Describes one row of a topology list for Epoxy. Chained setters fill the display fields
 * inherited from BriviVikTopologyEpoxyModel, and addTo registers the model with a controller. The
 * bind hooks then check that the model was not altered between being added and being bound.
 * addWithDebugValidation records hashCode at add time, and validateStateHasNotChangedSinceAdded
 * later compares against it. For that reason equals and hashCode decide both change detection and
 * whether Epoxy's diffing sees a row as changed. Listeners count only as present or absent in that
 * comparison.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikTopologyEpoxyModel_ extends BriviVikTopologyEpoxyModel implements GeneratedModel<BriviVikTopologyEpoxyModel.BriviVikTopologyHolder> {
  /**
   * Invoked after each bind when non-null; only its nullness enters equals and hashCode, so two
   * different listeners compare equal.
   */
  private OnModelBoundListener<BriviVikTopologyEpoxyModel_, BriviVikTopologyEpoxyModel.BriviVikTopologyHolder> onBoundListener;

  /**
   * Notified after super.unbind; like the bound listener, only its presence counts in equals and
   * hashCode.
   */
  private OnModelUnboundListener<BriviVikTopologyEpoxyModel_, BriviVikTopologyEpoxyModel.BriviVikTopologyHolder> onUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the model's current hashCode, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, BriviVikTopologyHolder holder, int position) {
    // Throws under debug validation if any field counted in hashCode changed after addTo, for
    // example setTitle called on a model already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BriviVikTopologyHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Checked after the listener runs, so a change made by the listener or during bind is caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BriviVikTopologyHolder holder) {
    // The superclass unbinds the holder before the listener is told.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Every setter follows this pattern: onMutation comes before the assignment so a change after
   * addTo can be reported, then this is returned for chaining, e.g. new
   * BriviVikTopologyEpoxyModel_().id(5).setTitle(name).setChevronEnabled(true).addTo(controller).
   */
  public BriviVikTopologyEpoxyModel_ setTopLineImageResourceId(int topLineImageResourceId) {
    onMutation();
    this.topLineImageResourceId = topLineImageResourceId;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setTopLineVisibility(int topLineVisibility) {
    onMutation();
    this.topLineVisibility = topLineVisibility;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setTopLineTopMargin(boolean topLineTopMargin) {
    onMutation();
    this.topLineTopMargin = topLineTopMargin;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setSignalImageResourceId(int signalImageResourceId) {
    onMutation();
    this.signalImageResourceId = signalImageResourceId;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setConnectionSignalVisibility(int connectionSignalVisibility) {
    onMutation();
    this.connectionSignalVisibility = connectionSignalVisibility;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setDeviceImageResourceId(int deviceImageResourceId) {
    onMutation();
    this.deviceImageResourceId = deviceImageResourceId;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setSubTitleResourceId(int subTitleResourceId) {
    onMutation();
    this.subTitleResourceId = subTitleResourceId;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setBottomLineImageResourceId(int bottomLineImageResourceId) {
    onMutation();
    this.bottomLineImageResourceId = bottomLineImageResourceId;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setBottomLineVisibility(int bottomLineVisibility) {
    onMutation();
    this.bottomLineVisibility = bottomLineVisibility;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setBottomLineBottomMargin(boolean bottomLineBottomMargin) {
    onMutation();
    this.bottomLineBottomMargin = bottomLineBottomMargin;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setChevronEnabled(boolean chevronEnabled) {
    onMutation();
    this.chevronEnabled = chevronEnabled;
    return this;
  }

  /**
   * The listener instance is stored, but equals and hashCode only see whether it is null.
   */
  public BriviVikTopologyEpoxyModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public BriviVikTopologyEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BriviVikTopologyEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected BriviVikTopologyHolder createNewHolder() {
    return new BriviVikTopologyHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BriviVikTopologyEpoxyModel_)) {
      return false;
    }
    // Superclass state such as the id is compared first; the row fields then follow in the same
    // order as hashCode.
    if (!super.equals(o)) {
      return false;
    }
    BriviVikTopologyEpoxyModel_ that = (BriviVikTopologyEpoxyModel_) o;
    // Nullness only, so two models with different non-null listeners are still equal and a new
    // listener alone does not count as a change.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if (topLineImageResourceId != that.topLineImageResourceId) {
      return false;
    }
    if (topLineVisibility != that.topLineVisibility) {
      return false;
    }
    if (topLineTopMargin != that.topLineTopMargin) {
      return false;
    }
    if (signalImageResourceId != that.signalImageResourceId) {
      return false;
    }
    if (connectionSignalVisibility != that.connectionSignalVisibility) {
      return false;
    }
    if (deviceImageResourceId != that.deviceImageResourceId) {
      return false;
    }
    // Null-safe: two null titles are equal, but a null and a non-null title are not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitleResourceId != that.subTitleResourceId) {
      return false;
    }
    if (bottomLineImageResourceId != that.bottomLineImageResourceId) {
      return false;
    }
    if (bottomLineVisibility != that.bottomLineVisibility) {
      return false;
    }
    if (bottomLineBottomMargin != that.bottomLineBottomMargin) {
      return false;
    }
    if (chevronEnabled != that.chevronEnabled) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold in int arithmetic that wraps on overflow; booleans and listener
    // presence add 1 or 0. Example: title going from null to "A" changes its term from 0 to 65, so
    // the result moves by 65 * 31^6 mod 2^32, because six more fields are folded in after it.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + topLineImageResourceId;
    result = 31 * result + topLineVisibility;
    result = 31 * result + (topLineTopMargin ? 1 : 0);
    result = 31 * result + signalImageResourceId;
    result = 31 * result + connectionSignalVisibility;
    result = 31 * result + deviceImageResourceId;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + subTitleResourceId;
    result = 31 * result + bottomLineImageResourceId;
    result = 31 * result + bottomLineVisibility;
    result = 31 * result + (bottomLineBottomMargin ? 1 : 0);
    result = 31 * result + (chevronEnabled ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the row fields, with clickListener shown through its own toString and both bind
    // listeners left out, then appends the superclass string.
    return "BriviVikTopologyEpoxyModel_{"
        + "topLineImageResourceId=" + topLineImageResourceId
        + ", topLineVisibility=" + topLineVisibility
        + ", topLineTopMargin=" + topLineTopMargin
        + ", signalImageResourceId=" + signalImageResourceId
        + ", connectionSignalVisibility=" + connectionSignalVisibility
        + ", deviceImageResourceId=" + deviceImageResourceId
        + ", title=" + title
        + ", subTitleResourceId=" + subTitleResourceId
        + ", bottomLineImageResourceId=" + bottomLineImageResourceId
        + ", bottomLineVisibility=" + bottomLineVisibility
        + ", bottomLineBottomMargin=" + bottomLineBottomMargin
        + ", chevronEnabled=" + chevronEnabled
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
