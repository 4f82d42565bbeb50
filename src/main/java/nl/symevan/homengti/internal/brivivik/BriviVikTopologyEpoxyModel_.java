/*
 * Concrete model for the wlan connection row: chained setters fill the fields declared in
 * BriviVikTopologyEpoxyModel, addTo records the model with its controller, and the pre- and
 * post-bind hooks check that no field changed after that. The optional bound and unbound listeners
 * are told of each bind and release; the unbound one is called after the row's click listener is
 * removed. equals and hashCode cover every field, comparing the title by value and the listeners
 * only by whether they are set.
 */
package nl.symevan.homengti.internal.brivivik;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikTopologyEpoxyModel_ extends BriviVikTopologyEpoxyModel
    implements GeneratedModel<BriviVikTopologyEpoxyModel.BriviVikTopologyHolder> {
  private OnModelBoundListener<BriviVikTopologyEpoxyModel_, BriviVikTopologyEpoxyModel.BriviVikTopologyHolder> boundListener;

  private OnModelUnboundListener<BriviVikTopologyEpoxyModel_, BriviVikTopologyEpoxyModel.BriviVikTopologyHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call runs before addWithDebugValidation(controller), and this order is kept as written.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, BriviVikTopologyEpoxyModel.BriviVikTopologyHolder holder, int position) {
    // Runs before bind(), so a setter called after addTo shows up here as a failure with this
    // message rather than as a silently changed row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BriviVikTopologyEpoxyModel.BriviVikTopologyHolder holder, int position) {
    // The bound listener runs ahead of the check below, so any field it changes is caught as a
    // change made during bind.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BriviVikTopologyEpoxyModel.BriviVikTopologyHolder holder) {
    // super.unbind takes the click listener off the row before the unbound listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Every setter calls onMutation() before assigning and then returns this. New setters keep that order.
   */
  public BriviVikTopologyEpoxyModel_ setTopLineImageResourceId(int topLineImageResourceId) {
    onMutation();
    this.topLineImageResourceId = topLineImageResourceId;
    return this;
  }

  /**
   * A model that never calls this keeps 0, which equals View.VISIBLE, so the top line shows by
   * default.
   */
  public BriviVikTopologyEpoxyModel_ setTopLineVisibility(int topLineVisibility) {
    onMutation();
    this.topLineVisibility = topLineVisibility;
    return this;
  }

  /**
   * false zeroes the top line's top margin at bind and first saves the current margin in the
   * holder; true puts that saved margin back. For example, with a 12px layout margin, binding
   * false and then true on the same holder gives 0 and then 12 again.
   */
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

  /**
   * null is allowed: equals and hashCode handle it as a value, and TextView.setText shows null as
   * empty text.
   */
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

  /**
   * Works like setTopLineTopMargin for the bottom margin, so the default false leaves the bottom
   * line with a bottom margin of 0.
   */
  public BriviVikTopologyEpoxyModel_ setBottomLineBottomMargin(boolean bottomLineBottomMargin) {
    onMutation();
    this.bottomLineBottomMargin = bottomLineBottomMargin;
    return this;
  }

  /**
   * false makes the chevron and the note INVISIBLE rather than GONE, so the row keeps their space.
   */
  public BriviVikTopologyEpoxyModel_ setChevronEnabled(boolean chevronEnabled) {
    onMutation();
    this.chevronEnabled = chevronEnabled;
    return this;
  }

  public BriviVikTopologyEpoxyModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Both id overloads return this as the concrete type, so an id call can start a chain of the
   * setters above.
   */
  public BriviVikTopologyEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public BriviVikTopologyEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  protected BriviVikTopologyEpoxyModel.BriviVikTopologyHolder createNewHolder() {
    // Starts with no views and with both margin defaults null, so the first bind with a margin
    // flag set to false records the layout's own margin.
    return new BriviVikTopologyEpoxyModel.BriviVikTopologyHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BriviVikTopologyEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    BriviVikTopologyEpoxyModel_ that = (BriviVikTopologyEpoxyModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if (topLineImageResourceId != that.topLineImageResourceId) return false;
    if (topLineVisibility != that.topLineVisibility) return false;
    if (topLineTopMargin != that.topLineTopMargin) return false;
    if (signalImageResourceId != that.signalImageResourceId) return false;
    if (connectionSignalVisibility != that.connectionSignalVisibility) return false;
    if (deviceImageResourceId != that.deviceImageResourceId) return false;
    // title is the only field compared by value through equals; null equals only null.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (subTitleResourceId != that.subTitleResourceId) return false;
    if (bottomLineImageResourceId != that.bottomLineImageResourceId) return false;
    if (bottomLineVisibility != that.bottomLineVisibility) return false;
    if (bottomLineBottomMargin != that.bottomLineBottomMargin) return false;
    if (chevronEnabled != that.chevronEnabled) return false;
    // Listeners count only as set or unset, so two models holding different non-null listeners
    // compare equal and hash the same.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + topLineImageResourceId;
    result = 31 * result + topLineVisibility;
    result = 31 * result + (topLineTopMargin ? 1 : 0);
    result = 31 * result + signalImageResourceId;
    result = 31 * result + connectionSignalVisibility;
    result = 31 * result + deviceImageResourceId;
    // A null title adds 0, and otherwise its String.hashCode is added; for example, from result r,
    // the title "ab" gives 31 * r + 3105.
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
