/*
 * Wires the five bottom navigation items of main_navigation_content to a MainTabView. The
 * constructor creates ten callback objects, each holding this binding and a fixed id: odd ids 1 to
 * 9 for clicks and even ids 2 to 10 for very long taps. executeBindings attaches them to the items
 * after invalidateAll. When an item is acted on, its callback calls onViewClicked or onVeryLongTap
 * with that id, and those methods read tabView at that moment. A tab view set later therefore
 * takes effect without any views being rebound.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.generated.callback.OnVeryLongTapListener;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;
import com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

/**
 * MainNavigationContentBindingImpl
 */
public class MainNavigationContentBindingImpl extends MainNavigationContentBinding implements OnClickListener.Listener,
        OnVeryLongTapListener.Listener {

    // Included Layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 to 8 hold the views found by id. Slots 0 to 5 are the root and the five tab
        // items.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.devider, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
    }

    /**
     * Each listener pairs a tab with a fixed id. The id, not the field, decides what onViewClicked
     * or onVeryLongTap does.
     */
    private final View.OnClickListener tab4ClickListener;
    private final com.dorvovex.internetbox.interfaces.OnVeryLongTapListener tab4VeryLongTapListener;
    private final View.OnClickListener tab3ClickListener;
    private final com.dorvovex.internetbox.interfaces.OnVeryLongTapListener tab3VeryLongTapListener;
    private final View.OnClickListener tab2ClickListener;
    private final com.dorvovex.internetbox.interfaces.OnVeryLongTapListener tab2VeryLongTapListener;
    private final com.dorvovex.internetbox.interfaces.OnVeryLongTapListener tab1VeryLongTapListener;
    private final com.dorvovex.internetbox.interfaces.OnVeryLongTapListener tab0VeryLongTapListener;
    private final View.OnClickListener tab1ClickListener;
    private final View.OnClickListener tab0ClickListener;
    /**
     * All bits are set until the constructor's invalidateAll resets this to 2.
     */
    private long mDirtyFlags = -1L;

    public MainNavigationContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainNavigationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here observes a property, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (BottomNavigationItemView) bindings[1]
                , (BottomNavigationItemView) bindings[2]
                , (BottomNavigationItemView) bindings[3]
                , (BottomNavigationItemView) bindings[4]
                , (BottomNavigationItemView) bindings[5]
                , (LinearLayout) bindings[8]
                , (View) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TabViewPager) bindings[6]);
        this.tab0Item.setTag(null);
        this.tab1Item.setTag(null);
        this.tab2Item.setTag(null);
        this.tab3Item.setTag(null);
        this.tab4Item.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Click ids are page index times two plus one, so tab 4 gets 9, which onViewClicked turns
        // into page 4. Each long-tap id is its tab's click id plus one.
        this.tab4ClickListener = new OnClickListener(this, 9);

        this.tab4VeryLongTapListener = new OnVeryLongTapListener(this, 10);
        this.tab3ClickListener = new OnClickListener(this, 7);
        this.tab3VeryLongTapListener = new OnVeryLongTapListener(this, 8);
        this.tab2ClickListener = new OnClickListener(this, 5);
        this.tab2VeryLongTapListener = new OnVeryLongTapListener(this, 6);
        this.tab1VeryLongTapListener = new OnVeryLongTapListener(this, 4);
        this.tab0VeryLongTapListener = new OnVeryLongTapListener(this, 2);
        this.tab1ClickListener = new OnClickListener(this, 3);
        this.tab0ClickListener = new OnClickListener(this, 1);

        // The listeners must exist before this call, because the pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so only invalidateAll causes listeners
            // to be attached.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTabView(@Nullable MainTabView tabView) {
        this.tabView = tabView;
        synchronized (this) {
            // Bit 1 marks the change. No view output depends on it, because the callbacks read
            // tabView when an event arrives.
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of this binding with property id 26.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainTabView tabView = this.tabView;

        // The constructor calls invalidateAll, so the listeners are set on the first pass. A call
        // to setTabView alone sets only bit 1 and skips this block.
        if ((dirtyFlags & 2L) != 0) {
            this.tab0Item.setOnClickListener(this.tab0ClickListener);
            // The very long tap is handed over as a method reference through the item's static
            // setter, not as a standard view listener.
            BottomNavigationItemView.setExternalLongClickListener(this.tab0Item, this.tab0VeryLongTapListener::onVeryLongTap);
            this.tab1Item.setOnClickListener(this.tab1ClickListener);
            BottomNavigationItemView.setExternalLongClickListener(this.tab1Item, this.tab1VeryLongTapListener::onVeryLongTap);
            this.tab2Item.setOnClickListener(this.tab2ClickListener);
            BottomNavigationItemView.setExternalLongClickListener(this.tab2Item, this.tab2VeryLongTapListener::onVeryLongTap);
            this.tab3Item.setOnClickListener(this.tab3ClickListener);
            BottomNavigationItemView.setExternalLongClickListener(this.tab3Item, this.tab3VeryLongTapListener::onVeryLongTap);
            this.tab4Item.setOnClickListener(this.tab4ClickListener);
            BottomNavigationItemView.setExternalLongClickListener(this.tab4Item, this.tab4VeryLongTapListener::onVeryLongTap);
        }
    }

    @Override
    public final void onViewClicked(int pos, View tabItem) {
        // Maps click ids to pages: 1 to 0, 3 to 1, 5 to 2, 7 to 3 and 9 to 4. Any other id is
        // ignored.
        switch (pos) {
            case 1: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;
                // tabView != null
                boolean tabViewJavaLangObjectNull = false;
                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                // With no tab view yet, the tap is dropped without error.
                if (tabViewJavaLangObjectNull) {


                    tabView.setCurrentPage(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;
                // tabView != null
                boolean tabViewJavaLangObjectNull = false;


                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                if (tabViewJavaLangObjectNull) {


                    // Second item, id 3.
                    tabView.setCurrentPage(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;
                // tabView != null
                boolean tabViewJavaLangObjectNull = false;


                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                if (tabViewJavaLangObjectNull) {


                    tabView.setCurrentPage(2);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;
                // tabView != null
                boolean tabViewJavaLangObjectNull = false;


                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                if (tabViewJavaLangObjectNull) {


                    // Fourth item, id 7.
                    tabView.setCurrentPage(3);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;
                // tabView != null
                boolean tabViewJavaLangObjectNull = false;


                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                if (tabViewJavaLangObjectNull) {


                    // Fifth item, id 9.
                    tabView.setCurrentPage(4);
                }
                break;
            }
        }
    }

    @Override
    public final void onVeryLongTap(int pos) {
        // Every even id from 2 to 10 does the same thing, so a very long tap on any of the five
        // items opens the demo dialog.
        switch (pos) {
            case 2: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;
                // tabView != null
                boolean tabViewJavaLangObjectNull = false;


                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                // Ignored while no tab view is set.
                if (tabViewJavaLangObjectNull) {


                    tabView.openDemoDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;
                // tabView != null
                boolean tabViewJavaLangObjectNull = false;


                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                if (tabViewJavaLangObjectNull) {


                    tabView.openDemoDialog();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;

                // tabView != null
                boolean tabViewJavaLangObjectNull = false;


                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                if (tabViewJavaLangObjectNull) {


                    tabView.openDemoDialog();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;
                // tabView != null
                boolean tabViewJavaLangObjectNull = false;


                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                if (tabViewJavaLangObjectNull) {


                    tabView.openDemoDialog();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // tabView
                MainTabView tabView = this.tabView;
                // tabView != null
                boolean tabViewJavaLangObjectNull = false;


                // tabView != null
                tabViewJavaLangObjectNull = (tabView) != (null);
                if (tabViewJavaLangObjectNull) {


                    // Last item, id 10.
                    tabView.openDemoDialog();
                }
                break;
            }
        }
    }
}
