/*
 * Declares the typed icon and text views of the view_coming_soon layout and the entry points that
 * inflate it. The inflate methods pass the layout id to ViewDataBinding.inflateInternal and cast
 * its result, so the data binding runtime picks the concrete subclass that fills iconView and
 * textView. Callers then pass a ComingSoonView through setComingSoonView to fill those views.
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
import com.dorvovex.internetbox.views.ComingSoonView;

public abstract class ComingSoonBaseBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView textView;

    /**
     * Holds the ComingSoonView last passed to setComingSoonView, which the subclass reads when
     * binding; it starts null.
     */
    public ComingSoonView mComingSoonView;

    public ComingSoonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setComingSoonView(ComingSoonView comingSoonView);

    public static ComingSoonBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComingSoonBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ComingSoonBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_coming_soon, root, attachToRoot, bindingComponent);
    }
}
