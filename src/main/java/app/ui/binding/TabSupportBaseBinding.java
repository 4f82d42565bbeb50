/*
 * Declares the typed views of the tab_main_support layout (a tab strip, a separator, a pager and
 * the RelativeLayout root), together with a HelpTabLayout variable and the static inflate methods.
 * inflateInternal creates the concrete binding for that layout id, and this class casts the
 * result. The subclass fills the fields in this constructor's parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.tabs.HelpTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public abstract class TabSupportBaseBinding extends ViewDataBinding {

    public final View separator;

    public final TabLayout tabLayout;

    public final RelativeLayout rootLayout;

    public final TabViewPager viewPager;

    /**
     * Holds the HelpTabLayout passed to setSupportPresenter; it starts null.
     */
    public HelpTabLayout mSupportPresenter;

    public TabSupportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View separator, TabLayout tabLayout, RelativeLayout rootLayout, TabViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    public abstract void setSupportPresenter(HelpTabLayout supportPresenter);

    /**
     * Supplies DataBindingUtil's default component to the four-argument form.
     */
    public static TabSupportBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabSupportBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TabSupportBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tab_main_support, root, attachToRoot, bindingComponent);
    }
}
