/*
 * Epoxy model for the empty USB-device row. It adds bind and unbind listeners, a chainable text
 * setter, and equality based on text to FullDeviceListUSBEmptyEpoxyModel. Epoxy creates the
 * holder, validates the model around each bind, and notifies the listeners. text must be set
 * before addTo, because the setter calls onMutation and the bind hooks recheck the recorded hash.
 */
package app.devicelist2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListUSBEmptyEpoxyModel;

public class UsbEmptyDeviceEpoxyModel extends FullDeviceListUSBEmptyEpoxyModel implements GeneratedModel<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody>, UsbEmptyMarker {
   /**
    * Each listener is optional and counts in equality only by whether it is set.
    */
   public OnModelBoundListener<UsbEmptyDeviceEpoxyModel, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> onBindListener_epoxyGeneratedModel;
   public OnModelUnboundListener<UsbEmptyDeviceEpoxyModel, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> onUnbindListener_epoxyGeneratedModel;

   @Override
   public UsbEmptyDeviceBody createNewHolder() {
      return new UsbEmptyDeviceBody();
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, UsbEmptyDeviceBody object, int position) {
      // Fails Epoxy's validation if text or a listener changed after addTo.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(UsbEmptyDeviceBody object, int position) {
      if (this.onBindListener_epoxyGeneratedModel != null) {
         this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
      }

      // Comes after the listener call, so a listener that changes the model is detected.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void unbind(UsbEmptyDeviceBody object) {
      // The superclass unbinds the holder before the listener is told.
      super.unbind(object);
      if (this.onUnbindListener_epoxyGeneratedModel != null) {
         this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
      }

   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof UsbEmptyDeviceEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         UsbEmptyDeviceEpoxyModel that = (UsbEmptyDeviceEpoxyModel)o;
         // Apart from super.equals, only listener presence and text decide equality.
         if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.text != null) {
            if (!this.text.equals(that.text)) {
               return false;
            }
         } else if (that.text != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // With super.hashCode() 3, both listeners set and a null text, the steps are 94, 2915 and
      // 90365.
      int result = super.hashCode();
      result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
      return 31 * result + (this.text != null ? this.text.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Shows text but not the listeners, followed by the superclass text.
      return "FullDeviceListUSBEmptyEpoxyModel_{text=" + this.text + "}" + super.toString();
   }

   public UsbEmptyDeviceEpoxyModel text(String text) {
      // onMutation runs before the write, so a change after addTo is refused before text changes.
      this.onMutation();
      this.text = text;
      return this;
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Lets Epoxy record the hash that handlePreBind and handlePostBind compare against.
      addWithDebugValidation(controller);
   }

   @Override
   public UsbEmptyDeviceEpoxyModel id(long id) {
      // Overridden only so chained calls return this class.
      super.id(id);
      return this;
   }
}
