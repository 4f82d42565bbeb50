/*
 * Epoxy model for an icon row in the details list. It adds optional bind and unbind listeners,
 * chainable setters for iconResId and clickListener, and equals and hashCode to
 * FullDetailsListIconInfoEpoxyModel. Epoxy calls createNewHolder, runs handlePreBind and
 * handlePostBind around each bind, and calls unbind when the row is released. Every setter calls
 * onMutation and both bind hooks recheck the hash, so all fields must be set before addTo.
 */
package app.details.icon;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon.FullDetailsListIconInfoEpoxyModel;

public class DetailsIconInfoModel extends FullDetailsListIconInfoEpoxyModel implements GeneratedModel<FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo>, DetailsIconMarker {
   /**
    * Takes part in equals and hashCode only by whether it is set, never by identity.
    */
   public OnModelBoundListener<DetailsIconInfoModel, FullDetailsListIconInfo> onBindListener_epoxyGeneratedModel;
   public OnModelUnboundListener<DetailsIconInfoModel, FullDetailsListIconInfo> onUnbindListener_epoxyGeneratedModel;

   @Override
   public FullDetailsListIconInfo createNewHolder() {
      return new FullDetailsListIconInfo();
   }

   public DetailsIconInfoModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, FullDetailsListIconInfo object, int position) {
      // Fails Epoxy's validation if any field changed after addTo recorded the model's state.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(FullDetailsListIconInfo object, int position) {
      if (this.onBindListener_epoxyGeneratedModel != null) {
         this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
      }

      // Checked after the listener runs, so a listener that mutates the model is also caught.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void unbind(FullDetailsListIconInfo object) {
      // The superclass unbinds the holder before the listener is notified.
      super.unbind(object);
      if (this.onUnbindListener_epoxyGeneratedModel != null) {
         this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
      }

   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof DetailsIconInfoModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         DetailsIconInfoModel that = (DetailsIconInfoModel)o;
         // Listeners and clickListener count only by null-ness. Two models that each hold a
         // non-null click listener are equal even when the listeners differ, so swapping one does
         // not make Epoxy's diff rebind the row.
         if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.iconResId != that.iconResId) {
            return false;
         } else {
            return (this.clickListener == null) == (that.clickListener == null);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in the same order as equals, so equal models hash alike. With
      // super.hashCode() 0, the bind listener set, the unbind listener unset, iconResId 5 and a
      // click listener, the steps are 1, 31, 966 and 29947.
      int result = super.hashCode();
      result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + this.iconResId;
      result = 31 * result + (this.clickListener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "FullDetailsListIconInfoEpoxyModel_{iconResourceId=" + this.iconResId + ", clickListener=" + this.clickListener + "}" + super.toString();
   }

   public DetailsIconInfoModel iconResourceId(int iconResourceId) {
      // onMutation runs before the write, so Epoxy can reject a change to a model already added to
      // a controller.
      this.onMutation();
      this.iconResId = iconResourceId;
      return this;
   }

   public DetailsIconInfoModel clickListener(View.OnClickListener clickListener) {
      this.onMutation();
      this.clickListener = clickListener;
      return this;
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Lets Epoxy record the state that the two bind-time checks compare against.
      addWithDebugValidation(controller);
   }

   @Override
   public DetailsIconInfoModel id(long id) {
      super.id(id);
      return this;
   }
}
