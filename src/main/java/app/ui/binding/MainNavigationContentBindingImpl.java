/*
 * Wires the five bottom-navigation tabs to the MainTabView set through setTabView. Each tab gets
 * an IndexedClickListener with an odd index (1, 3, 5, 7, 9), handled by onItemClick, which
 * switches to pages 0 to 4. Each tab also gets an IndexedActionTask with an even index (2 to 10),
 * installed as its external long-click callback and handled by onIndexAction, which opens the demo
 * dialog. The listeners are attached in executeBindings only when the full-invalidation bit 0x2 is
 * set. Setting the tab view only marks bit 0x1 and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;
import com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.ui.callback.OnDismissCallback;
import app.ui.indexed.IndexedActionTask;
import app.ui.indexed.IndexedClickListener;

public class MainNavigationContentBindingImpl extends MainNavigationContentBinding implements IndexedClickListener.IndexedClickHandler, IndexedActionTask.IndexedActionHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Registers the views that have ids but no bound expressions into slots 6, 7 and 8 of the
   * bindings array; slots 0 to 5 hold the root and the five tabs.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_pager, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.bottom_navigation, 8);
  }

  @Nullable
  public final OnDismissCallback fifthTabItem;

  public final View.OnClickListener fifthTabClickListener;

  @Nullable
  public final OnDismissCallback fourthTabItem;

  public final View.OnClickListener fourthTabClickListener;

  @Nullable
  public final OnDismissCallback thirdTabItem;

  public final View.OnClickListener thirdTabClickListener;

  @Nullable
  public final OnDismissCallback secondTabItem;

  @Nullable
  public final OnDismissCallback firstTabItem;

  public final View.OnClickListener secondTabClickListener;

  public final View.OnClickListener firstTabClickListener;

  public long dirtyFlags = -1L;

  public MainNavigationContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots in total: the root, five tabs, the view pager, the divider and the bottom
    // navigation container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public MainNavigationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root layout, slots 1 to 5 are the tabs in order, 6 is the view pager, 7 is the
    // divider and 8 is the bottom navigation container.
    super(bindingComponent, root, 0
        , (BottomNavigationItemView) bindings[1]
        , (BottomNavigationItemView) bindings[2]
        , (BottomNavigationItemView) bindings[3]
        , (BottomNavigationItemView) bindings[4]
        , (BottomNavigationItemView) bindings[5]
        , (LinearLayout) bindings[8]
        , (View) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (TabViewPager) bindings[6]
        );
    this.firstTab.setTag(null);
    this.secondTab.setTag(null);
    this.thirdTab.setTag(null);
    this.fourthTab.setTag(null);
    this.fifthTab.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    fifthTabClickListener = new IndexedClickListener(this, 9);
    fifthTabItem = new IndexedActionTask(this, 10);
    fourthTabClickListener = new IndexedClickListener(this, 7);
    fourthTabItem = new IndexedActionTask(this, 8);
    thirdTabClickListener = new IndexedClickListener(this, 5);
    thirdTabItem = new IndexedActionTask(this, 6);
    secondTabItem = new IndexedActionTask(this, 4);
    firstTabItem = new IndexedActionTask(this, 2);
    secondTabClickListener = new IndexedClickListener(this, 3);
    firstTabClickListener = new IndexedClickListener(this, 1);
    // Runs after all listeners exist, so the first bind attaches non-null callbacks.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId)
  {
    return false;
  }

  @Override
  public void setTabView(@Nullable MainTabView tabView) {
    this.mTabView = tabView;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // The flags are copied and cleared under the lock, so changes flagged during binding
      // schedule another pass.
      this.dirtyFlags = 0;
    }
    MainTabView tabView = this.mTabView;
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstTab.setOnClickListener(this.firstTabClickListener);
      // The long-press callback is the IndexedActionTask built with this handler and the tab's
      // even index.
      BottomNavigationItemView.setExternalLongClickListener(this.firstTab, this.firstTabItem);
      this.secondTab.setOnClickListener(this.secondTabClickListener);
      BottomNavigationItemView.setExternalLongClickListener(this.secondTab, this.secondTabItem);
      this.thirdTab.setOnClickListener(this.thirdTabClickListener);
      BottomNavigationItemView.setExternalLongClickListener(this.thirdTab, this.thirdTabItem);
      this.fourthTab.setOnClickListener(this.fourthTabClickListener);
      BottomNavigationItemView.setExternalLongClickListener(this.fourthTab, this.fourthTabItem);
      this.fifthTab.setOnClickListener(this.fifthTabClickListener);
      BottomNavigationItemView.setExternalLongClickListener(this.fifthTab, this.fifthTabItem);
    }
  }

  @Override
  public final void onItemClick(int _index, View view) {
    // localize variables for thread safety
    // tabView
    final MainTabView tabView = this.mTabView;
    // tabView != null
    boolean tabViewJavaLangObjectNull = false;



    // For example, tapping the third tab fires listener index 5, which calls setCurrentPage(2).
    switch(_index) {
      case 1: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.setCurrentPage(0);
        }
        break;
      }
      case 3: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.setCurrentPage(1);
        }
        break;
      }
      case 5: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.setCurrentPage(2);
        }
        break;
      }
      case 7: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.setCurrentPage(3);
        }
        break;
      }
      case 9: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.setCurrentPage(4);
        }
        break;
      }
    }
  }

  @Override
  public final void onIndexAction(int _index) {
    // localize variables for thread safety
    // tabView
    final MainTabView tabView = this.mTabView;
    // tabView != null
    boolean tabViewJavaLangObjectNull = false;



    // All five even indices open the same demo dialog, so a long press on any tab behaves the
    // same.
    switch(_index) {
      case 2: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.openDemoDialog();
        }
        break;
      }
      case 4: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.openDemoDialog();
        }
        break;
      }
      case 6: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.openDemoDialog();
        }
        break;
      }
      case 8: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.openDemoDialog();
        }
        break;
      }
      case 10: {
        // tabView != null
        tabViewJavaLangObjectNull = (tabView) != (null);
        if (tabViewJavaLangObjectNull) {



          tabView.openDemoDialog();
        }
        break;
      }
    }
  }
}
