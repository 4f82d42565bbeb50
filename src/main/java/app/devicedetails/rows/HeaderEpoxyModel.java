package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.HeaderModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not edit! Instead modify {@link HeaderModel}
 */
public class HeaderEpoxyModel extends HeaderModel implements GeneratedModel<HeaderModel.HeaderHolder>, HeaderMarker {
  public OnModelBoundListener<HeaderEpoxyModel, HeaderModel.HeaderHolder> onBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HeaderEpoxyModel, HeaderModel.HeaderHolder> onUnboundListener_epoxyGeneratedModel;

  @Override
  public void unbind(HeaderModel.HeaderHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<HeaderEpoxyModel, HeaderModel.HeaderHolder> listener = onUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderEpoxyModel that = (HeaderEpoxyModel) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (titleResId != that.titleResId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + titleResId;
    return result;
  }

  @Override
  public String toString() {
    return "HeaderModel_{"
        + "title=" + titleResId
        + "}"
        + super.toString();
  }

  @Override
  public HeaderModel.HeaderHolder createNewHolder() {
    return new HeaderModel.HeaderHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuilder, HeaderModel.HeaderHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HeaderModel.HeaderHolder holder, int position) {
    OnModelBoundListener<HeaderEpoxyModel, HeaderModel.HeaderHolder> listener = onBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public HeaderEpoxyModel a(int titleResId) {
    onMutation();
    this.titleResId = titleResId;
    return this;
  }

  @Override
  public HeaderEpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
