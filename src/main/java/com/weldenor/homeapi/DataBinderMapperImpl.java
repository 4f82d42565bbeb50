/*
 * Data binding mapper for a module with no layouts of its own: both getDataBinder overloads return
 * null, the layout-id table is empty, and only the binding-variable name table has entries.
 * Lookups for other modules go through collectDependencies, which lists three further mappers.
 */
package com.weldenor.homeapi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
  /**
   * Holds layouts whose root view must carry a tag; it is created empty, so the tag checks below
   * never fire.
   */
  private static final SparseIntArray tagCheckedIds;

  static
  {
    tagCheckedIds = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId)
  {
    // SparseIntArray.get returns 0 for unknown keys, which the > 0 test treats as no check
    // required.
    if (tagCheckedIds.get(layoutId) > 0)
    {
      if (view.getTag() == null)
      {
        throw new RuntimeException(
            "view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId)
  {
      // A null or empty array skips the check, and only the first view's tag is examined.
      if(views != null && views.length != 0)
      {
          if (tagCheckedIds.get(layoutId) > 0)
          {
              if (views[0].getTag() == null)
              {
                  throw new RuntimeException(
                          "view must have a tag");
              }
          }
      }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag)
  {
    // Null and unknown tags both map to 0, meaning no layout.
    if (tag == null)
    {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId)
  {
    // Returns null for ids outside 0 to 20.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    // The capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.weldenor.camerastreamlibrary.DataBinderMapperImpl());
    result.add(new com.weldenor.commonutilityandroid.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps binding-variable ids 0 to 20 to their names; 22 is only an initial capacity.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(22);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "listening");
      brNames.put(2, "privacyTurnOnEnabled");
      brNames.put(3, "offlineView");
      brNames.put(4, "illumination");
      brNames.put(5, "progressVisible");
      brNames.put(6, "gridItem");
      brNames.put(7, "recording");
      brNames.put(8, "talking");
      brNames.put(9, "sirenOn");
      brNames.put(10, "bigTile");
      brNames.put(11, "secondMenuPartVisible");
      brNames.put(12, "fullscreen");
      brNames.put(13, "multipleCameras");
      brNames.put(14, "blocked");
      brNames.put(15, "videoView");
      brNames.put(16, "privacyTurnOffEnabled");
      brNames.put(17, "temperature");
      brNames.put(18, "humidity");
      brNames.put(19, "snapshotDisabled");
      brNames.put(20, "cameraName");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId returns 0 for any tag.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

}
