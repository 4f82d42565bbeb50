/*
 * Declares the thirteen views of the live camera environments layout plus a CameraTileViewHolder
 * variable, and leaves setHolder to a subclass. The constructor only stores the views; none of
 * them is a nested binding, so nothing is registered as a child. The two inflate overloads build
 * the binding from R.layout.live_camera_enviroments, the shorter one with the application-wide
 * default DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

/**
 * View layout:  live_camera_enviroments.xml
 * View binding: LiveCameraEnviromentsBinding
 */
public abstract class LiveCameraEnviromentsBinding extends ViewDataBinding {
    
    
        public final TextView titleText;
        public final TextView subtitleText;
        public final ImageView iconImage;
        public final TextView statusText;
        public final TextView timeText;
        public final TextView valueText;
        public final ImageView badgeImage;
        public final TextView label1Text;
        public final TextView label2Text;
        public final TextView label3Text;
        public final TextView label4Text;
        public final ImageView arrowImage;
        public final View divider;
        
        /**
         * Meant to be set by the subclass's setHolder; this class never assigns it.
         */
        public CameraTileViewHolder holder;
    
    /**
     * Parameter order matches the field declarations from titleText to divider, and each view is
     * stored as passed.
     */
    public LiveCameraEnviromentsBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final TextView titleText, final TextView subtitleText, final ImageView iconImage, final TextView statusText, final TextView timeText, final TextView valueText, final ImageView badgeImage, final TextView label1Text, final TextView label2Text, final TextView label3Text, final TextView label4Text, final ImageView arrowImage, final View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.timeText = timeText;
        this.valueText = valueText;
        this.badgeImage = badgeImage;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.label4Text = label4Text;
        this.arrowImage = arrowImage;
        this.divider = divider;
    }
    
    public abstract void setHolder(final CameraTileViewHolder holder);
    
    /**
     * Delegates to the deprecated overload with the default component.
     */
    public static LiveCameraEnviromentsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveCameraEnviromentsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, cast to this type.
        return (LiveCameraEnviromentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_camera_enviroments, root, attachToRoot, bindingComponent);
    }
}
