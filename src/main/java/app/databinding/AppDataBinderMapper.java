/*
 * Supplies the data binding runtime's lookups for a module that has no bound layouts of its own.
 * Layout queries find nothing: getDataBinder returns null and getLayoutId returns 0. Binding ids 0
 * to 20 are turned into property names from a fixed table. collectDependencies returns the two
 * mappers that are consulted for everything else.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldenor.commonutilityandroid.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper of this module; it has no bound layouts of its own.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Empty, so SparseIntArray.get gives its default of 0 for every key, and the "> 0" checks
     * below are never true.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    /**
     * The map is filled on first use through the holder class, but it is empty, so every tag maps
     * to 0.
     */
    private static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    private static class BrIdHolder {
        /**
         * Index is the binding id and value is its property name, with 0 as "_all". Ids outside 0
         * to 20 are missing keys, for which SparseArray.get returns null.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(22);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "listening");
            brIdNames.put(2, "privacyTurnOnEnabled");
            brIdNames.put(3, "offlineView");
            brIdNames.put(4, "illumination");
            brIdNames.put(5, "progressVisible");
            brIdNames.put(6, "gridItem");
            brIdNames.put(7, "recording");
            brIdNames.put(8, "talking");
            brIdNames.put(9, "sirenOn");
            brIdNames.put(10, "bigTile");
            brIdNames.put(11, "secondMenuPartVisible");
            brIdNames.put(12, "fullscreen");
            brIdNames.put(13, "multipleCameras");
            brIdNames.put(14, "blocked");
            brIdNames.put(15, "videoView");
            brIdNames.put(16, "privacyTurnOffEnabled");
            brIdNames.put(17, "temperature");
            brIdNames.put(18, "humidity");
            brIdNames.put(19, "snapshotDisabled");
            brIdNames.put(20, "cameraName");
        }

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With layoutIdMap empty, this test is false for any layoutId, so no exception is thrown
        // and the method returns null.
        if (layoutIdMap.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same as an unknown tag, and 0 means no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdHolder.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and the check is skipped for a null or empty
        // array.
        if (views != null && views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper is added first, then the common-utility mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
