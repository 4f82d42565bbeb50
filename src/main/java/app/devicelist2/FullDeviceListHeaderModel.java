/*
 * Epoxy model for a section header in the full device list, holding a title and optional bind and
 * unbind listeners on top of FullDeviceListHeaderEpoxyModel. The title takes part in equals,
 * hashCode and toString. setHeaderTitle marks the mutation before writing, so the checks in
 * handlePreBind and handlePostBind see title changes made after the model was added.
 */
package app.devicelist2;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel;

public class FullDeviceListHeaderModel extends FullDeviceListHeaderEpoxyModel implements com.airbnb.epoxy.GeneratedModel<FullDeviceListHeaderEpoxyModel.FullDeviceHeader>, FullDeviceListMarker {

  public  com.airbnb.epoxy.OnModelBoundListener<FullDeviceListHeaderModel, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> bindListener;
  public  com.airbnb.epoxy.OnModelUnboundListener<FullDeviceListHeaderModel, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> visibilityListener;

  @Override
  public void unbind(FullDeviceListHeaderEpoxyModel.FullDeviceHeader object) {
    super.unbind(object);
    if (visibilityListener != null) {
      visibilityListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListHeaderModel)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListHeaderModel that = (FullDeviceListHeaderModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Titles are compared null-safely: two null titles count as equal, while a single null does
    // not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // Keeps hashCode consistent with equals by folding in the title's hash, or 0 when the title is
    // null.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListHeaderEpoxyModel_{" +
        "headerTitle=" + title +
        "}" + super.toString();
  }

  @Override
  public FullDeviceListHeaderEpoxyModel.FullDeviceHeader createNewHolder() {
    return new FullDeviceListHeaderEpoxyModel.FullDeviceHeader();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  public FullDeviceListHeaderModel setTitle(CharSequence title) {
    // Sets only the model id, derived from the given text; the title field is left unchanged, so
    // callers set it separately through setHeaderTitle.
    super.id(title);
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, FullDeviceListHeaderEpoxyModel.FullDeviceHeader holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDeviceListHeaderEpoxyModel.FullDeviceHeader object, int position) {
    if (bindListener != null) {
      // The listener runs before the validation, so the check after it also covers changes made
      // inside the listener.
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public FullDeviceListHeaderModel setHeaderTitle(String title) {
    // onMutation() runs before the write so that Epoxy can detect a title change on a model
    // already added to a controller.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public FullDeviceListHeaderModel id(long id) {
    super.id(id);
    return this;
  }
}
