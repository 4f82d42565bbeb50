/*
 * Epoxy model for a full device-list row. It adds bind and unbind listeners to
 * FullDeviceListRowEpoxyModel, along with chainable setters for the icon, title, connection icon
 * and visibility, chevron, extraResId, click listener and unpaired flag. Epoxy decides whether a
 * row changed through equals and hashCode, which cover every display field, including the sub-icon
 * and subtitle fields. Each setter calls onMutation, and both bind hooks recheck the hash recorded
 * at addTo, so the model must be complete before it is added to the controller.
 */
package app.devicelist2;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListRowEpoxyModel;

public class DeviceRowEpoxyModel extends FullDeviceListRowEpoxyModel implements GeneratedModel<FullDeviceListRowEpoxyModel.FullDeviceInfoRow>, DeviceRowMarker {
   /**
    * Compared only by whether each listener is set; a listener receives the model, the holder and,
    * on bind, the position.
    */
   public OnModelBoundListener<DeviceRowEpoxyModel, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onBindListener_epoxyGeneratedModel;
   public OnModelUnboundListener<DeviceRowEpoxyModel, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onUnbindListener_epoxyGeneratedModel;

   @Override
   public FullDeviceInfoRow createNewHolder() {
      return new FullDeviceInfoRow();
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, FullDeviceInfoRow object, int position) {
      // Fails Epoxy's validation if the model changed after addTo recorded its hash.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(FullDeviceInfoRow object, int position) {
      if (this.onBindListener_epoxyGeneratedModel != null) {
         this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
      }

      // Runs after the bind listener, so any mutation that listener makes is reported.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void unbind(FullDeviceInfoRow object) {
      // The superclass unbind runs first, so the listener sees an already unbound holder.
      super.unbind(object);
      if (this.onUnbindListener_epoxyGeneratedModel != null) {
         this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
      }

   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof DeviceRowEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         DeviceRowEpoxyModel that = (DeviceRowEpoxyModel)o;
         // Checks the listeners by null-ness, then deviceIconResId, subIconResId, subIconVisible,
         // title, subtitle, subtitleVisible, the connection icon and visibility, the chevron,
         // extraResId, clickListener and unpaired. The first mismatch returns false.
         if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.deviceIconResId != that.deviceIconResId) {
            return false;
         } else if (this.subIconResId != that.subIconResId) {
            return false;
         } else if (this.subIconVisible != that.subIconVisible) {
            return false;
         } else if (this.title != null) {
            if (!this.title.equals(that.title)) {
               return false;
            }
         } else if (that.title != null) {
            return false;
         }

         // Compared the same null-safe way, and reached only when the titles matched.
         if (this.subtitle != null) {
            if (!this.subtitle.equals(that.subtitle)) {
               return false;
            }
         } else if (that.subtitle != null) {
            return false;
         }

         if (this.subtitleVisible != that.subtitleVisible) {
            return false;
         } else if (this.connectionIconResId != that.connectionIconResId) {
            return false;
         } else if (this.connectionVisible != that.connectionVisible) {
            return false;
         } else if (this.chevronVisible != that.chevronVisible) {
            return false;
         } else if (this.extraResId != that.extraResId) {
            return false;
         } else {
            // Compared with equals, so two distinct listener objects with identity equality make
            // the rows unequal.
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
   }

   @Override
   public int hashCode() {
      // Folds fourteen terms over super.hashCode(), letting int overflow wrap. If every field is
      // zero, null or false except extraResId 1, the last three steps give 1, 31 and 961.
      int result = super.hashCode();
      result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + this.deviceIconResId;
      result = 31 * result + this.subIconResId;
      result = 31 * result + (this.subIconVisible ? 1 : 0);
      result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
      result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
      result = 31 * result + (this.subtitleVisible ? 1 : 0);
      result = 31 * result + this.connectionIconResId;
      result = 31 * result + (this.connectionVisible ? 1 : 0);
      result = 31 * result + (this.chevronVisible ? 1 : 0);
      result = 31 * result + this.extraResId;
      result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
      return 31 * result + (this.unpaired ? 1 : 0);
   }

   @Override
   public String toString() {
      // Prints extraResId under the label deviceHashCode and leaves the listeners out.
      return "FullDeviceListRowEpoxyModel_{deviceIconResourceId=" + this.deviceIconResId + ", deviceSubIconResourceId=" + this.subIconResId + ", deviceSubIconVisible=" + this.subIconVisible + ", deviceTitle=" + this.title + ", deviceSubTitle=" + this.subtitle + ", deviceSubTitleVisible=" + this.subtitleVisible + ", deviceConnectionResourceId=" + this.connectionIconResId + ", deviceConnectionVisible=" + this.connectionVisible + ", deviceChevronVisible=" + this.chevronVisible + ", deviceHashCode=" + this.extraResId + ", clickListener=" + this.clickListener + ", unpaired=" + this.unpaired + "}" + super.toString();
   }

   public DeviceRowEpoxyModel deviceIconResourceId(int iconResourceId) {
      // Every setter calls onMutation before writing, so Epoxy can reject changes made after
      // addTo.
      this.onMutation();
      this.deviceIconResId = iconResourceId;
      return this;
   }

   public DeviceRowEpoxyModel deviceTitle(String deviceHostName) {
      this.onMutation();
      // The argument named deviceHostName is stored in title.
      this.title = deviceHostName;
      return this;
   }

   public DeviceRowEpoxyModel deviceConnectionVisible(boolean connectionVisible) {
      this.onMutation();
      this.connectionVisible = connectionVisible;
      return this;
   }

   public DeviceRowEpoxyModel unpaired(boolean unpaired) {
      this.onMutation();
      this.unpaired = unpaired;
      return this;
   }

   /**
    * Set icon.
    */
   public DeviceRowEpoxyModel deviceConnectionResourceId(int connectionIconResId) {
      this.onMutation();
      this.connectionIconResId = connectionIconResId;
      return this;
   }

   public DeviceRowEpoxyModel deviceChevronVisible(boolean chevronVisible) {
      this.onMutation();
      this.chevronVisible = chevronVisible;
      return this;
   }

   public DeviceRowEpoxyModel deviceHashCode(int deviceHashCode) {
      this.onMutation();
      // Stored in extraResId, which equals and hashCode compare, so a different value makes Epoxy
      // treat the row as changed.
      this.extraResId = deviceHashCode;
      return this;
   }

   public DeviceRowEpoxyModel clickListener(View.OnClickListener clickListener) {
      this.onMutation();
      this.clickListener = clickListener;
      return this;
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Records the state the bind-time validation checks compare against.
      addWithDebugValidation(controller);
   }

   @Override
   public DeviceRowEpoxyModel id(long id) {
      // Overridden only so chained calls keep this class's type.
      super.id(id);
      return this;
   }
}
