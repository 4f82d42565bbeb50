/*
 * Data binding mapper for a module with no bound layouts of its own. Its layout and tag tables are
 * empty, so getDataBinder returns null and getLayoutId returns 0 for every tag. It still supplies
 * the binding-resource name table and lists two dependency mappers that the data binding runtime
 * can consult for layouts this one does not know.
 */
package com.weldenor.camerastreamlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to a positive value when that layout's root view must carry a tag. The
     * table is empty, so get returns 0 and the tag checks never throw.
     */
    private static final SparseIntArray tagRequiredIds;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // For a layout that required a tag, a root view without one would fail here before any
        // binding is attempted.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns early, so views[0] below is only read when it exists.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags map to 0, which marks "no layout"; with an empty table that holds for every
        // tag.
        Integer id = InnerLayoutIdLookup.layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids not put below, that is, anything outside 0 to 20.
        return InnerBrLookup.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two dependency mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.weldenor.commonutilityandroid.DataBinderMapperImpl());
        return result;
    }

    /**
     * The nested holder classes build their tables on first access rather than when the mapper
     * class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    static {
        tagRequiredIds = new SparseIntArray(0);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> brNames = new SparseArray<String>(22);

        static {
            // Keys are consecutive ids from 0, and convertBrIdToString looks names up directly by
            // these ids.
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
}
