/*
 * Epoxy model for an offline device row inflated from row_full_device_list_offline. It extends
 * FullDeviceListOfflineEpoxyModel with bind and unbind listeners and chainable setters for the
 * icon, title, click listener and unpaired flag. Epoxy diffs rows through equals and hashCode, so
 * only fields compared there trigger a rebind. Setters call onMutation and the bind hooks recheck
 * the hash, so every setter must run before addTo.
 */
package app.devicelist2;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListOfflineEpoxyModel;

/**
 * Device list item.
 */
public class DeviceOfflineEpoxyModel extends FullDeviceListOfflineEpoxyModel implements GeneratedModel<FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder>, DeviceOfflineMarker {
   /**
    * Optional; when set, it is called after each bind with the holder and adapter position.
    */
   public OnModelBoundListener<DeviceOfflineEpoxyModel, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onBindListener_epoxyGeneratedModel;
   public OnModelUnboundListener<DeviceOfflineEpoxyModel, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onUnbindListener_epoxyGeneratedModel;

   @Override
   public FullDeviceOfflineHolder createNewHolder() {
      return new FullDeviceOfflineHolder();
   }

   @Override
   public int getDefaultLayout() {
      return R.layout.row_full_device_list_offline;
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, FullDeviceOfflineHolder object, int position) {
      // Fails validation if a setter ran between addTo and this bind.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(FullDeviceOfflineHolder object, int position) {
      if (this.onBindListener_epoxyGeneratedModel != null) {
         this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
      }

      // Runs after the listener, so a listener that changes the model is detected.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void unbind(FullDeviceOfflineHolder object) {
      // The superclass releases the holder first, and only then is the listener told.
      super.unbind(object);
      if (this.onUnbindListener_epoxyGeneratedModel != null) {
         this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
      }

   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof DeviceOfflineEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         DeviceOfflineEpoxyModel that = (DeviceOfflineEpoxyModel)o;
         // Listeners count only by whether they are set. The remaining fields must match by value,
         // and the first mismatch returns false.
         if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.deviceIconResId != that.deviceIconResId) {
            return false;
         } else if (this.title != null) {
            if (!this.title.equals(that.title)) {
               return false;
            }
         } else if (that.title != null) {
            return false;
         }

         // Unlike the listeners, clickListener is compared with equals, so a fresh listener object
         // with identity equality makes the models differ.
         if (this.clickListener != null) {
            if (!this.clickListener.equals(that.clickListener)) {
               return false;
            }
         } else if (that.clickListener != null) {
            return false;
         }

         return this.unpaired == that.unpaired;
      }
   }

   @Override
   public int hashCode() {
      // Uses the same fields in the same order as equals. With super.hashCode() 0, no listeners,
      // deviceIconResId 2, a null title, no click listener and unpaired true, the steps are 0, 0,
      // 2, 62, 1922 and 59583.
      int result = super.hashCode();
      result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + this.deviceIconResId;
      result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
      result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
      return 31 * result + (this.unpaired ? 1 : 0);
   }

   @Override
   public String toString() {
      return "FullDeviceListOfflineEpoxyModel_{deviceIconResourceId=" + this.deviceIconResId + ", deviceTitle=" + this.title + ", clickListener=" + this.clickListener + ", unpaired=" + this.unpaired + "}" + super.toString();
   }

   public DeviceOfflineEpoxyModel deviceIconResourceId(int iconResourceId) {
      // onMutation comes first, so a change after addTo is rejected before the field is written.
      this.onMutation();
      this.deviceIconResId = iconResourceId;
      return this;
   }

   public DeviceOfflineEpoxyModel deviceTitle(String deviceTitle) {
      this.onMutation();
      this.title = deviceTitle;
      return this;
   }

   public DeviceOfflineEpoxyModel clickListener(View.OnClickListener clickListener) {
      this.onMutation();
      this.clickListener = clickListener;
      return this;
   }

   public DeviceOfflineEpoxyModel unpaired(boolean unpaired) {
      this.onMutation();
      this.unpaired = unpaired;
      return this;
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Lets Epoxy record the state that handlePreBind and handlePostBind later compare against.
      addWithDebugValidation(controller);
   }

   @Override
   public DeviceOfflineEpoxyModel id(long id) {
      super.id(id);
      return this;
   }
}
