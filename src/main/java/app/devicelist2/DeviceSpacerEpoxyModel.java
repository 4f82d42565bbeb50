/*
 * Epoxy spacer row that adds optional bind and unbind listeners and Epoxy's debug validation to
 * DeviceSpacerBaseModel. With no data fields, its equality depends only on super.equals and on
 * which listeners are set. Epoxy calls handlePreBind and handlePostBind around each bind and
 * unbind on release, and addTo records the hash those hooks recheck.
 */
package app.devicelist2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class DeviceSpacerEpoxyModel extends DeviceSpacerBaseModel implements GeneratedModel<Object>, SpacerMarker {
   /**
    * Optional; each listener counts in equality only by whether it is set.
    */
   public OnModelBoundListener<DeviceSpacerEpoxyModel, Object> onBindListener_epoxyGeneratedModel;
   public OnModelUnboundListener<DeviceSpacerEpoxyModel, Object> onUnbindListener_epoxyGeneratedModel;

   public DeviceSpacerEpoxyModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
      // Fails validation if the model changed between addTo and this bind.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(Object object, int position) {
      if (this.onBindListener_epoxyGeneratedModel != null) {
         this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
      }

      // Checked after the listener, so a listener that mutates the model is caught.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void unbind(Object object) {
      // The superclass unbinds before the unbind listener is called.
      super.unbind(object);
      if (this.onUnbindListener_epoxyGeneratedModel != null) {
         this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
      }

   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof DeviceSpacerEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         DeviceSpacerEpoxyModel that = (DeviceSpacerEpoxyModel)o;
         // Two spacers differ only through super.equals or in whether each listener is set.
         if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
         } else {
            return (this.onUnbindListener_epoxyGeneratedModel == null) == (that.onUnbindListener_epoxyGeneratedModel == null);
         }
      }
   }

   @Override
   public int hashCode() {
      // With super.hashCode() 7, the bind listener set and the unbind listener unset, the result
      // is 31*7+1 = 218 and then 31*218 = 6758.
      int result = super.hashCode();
      result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
      return 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
   }

   @Override
   public String toString() {
      // Only the class label and the superclass text are printed, since there are no fields.
      return "FullDeviceListSpacerEpoxyModel_{}" + super.toString();
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Lets Epoxy record the state the bind-time checks compare against.
      addWithDebugValidation(controller);
   }

   @Override
   public DeviceSpacerEpoxyModel id(long id) {
      // Returns this class's type so chained calls keep working.
      super.id(id);
      return this;
   }
}
