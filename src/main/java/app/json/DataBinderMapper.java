/*
 * Maps layouts and binding property ids for Android data binding at the app level, and passes all
 * real binding work to other mappers. Both layout tables are empty, so getLayoutId returns 0 and
 * both getDataBinder overloads return null unless entries are added to layoutIdMap or nameToId.
 * Only convertBrIdToString does a real lookup, against IdStrings. collectDependencies lists the
 * mappers that the data binding runtime consults next.
 */
package app.json;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.binding.ModuleDataBinderMapper;

import com.weldenor.commonutilityandroid.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Empty; while it stays so, get returns 0 for every id and the tag checks below never throw.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    public DataBinderMapper() {
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Three mappers: the base-adapters one, ModuleDataBinderMapper and the imported
        // DataBinderMapperImpl.
        List<androidx.databinding.DataBinderMapper> result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ModuleDataBinderMapper());
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids outside 0 to 20 give null.
        String tmpVar = IdStrings.idToName.get(id);
        return tmpVar != null ? tmpVar : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Throws only for a layout registered in layoutIdMap whose root view lacks a tag;
        // otherwise returns null so the runtime tries another mapper.
        if (layoutIdMap.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means unknown layout and is returned for a null tag or for a name absent from
        // nameToId.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIds.nameToId.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips the tag check and yields null.
        if (views != null && views.length != 0) {
            if (layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    private static class IdStrings {
        /**
         * Holds 21 names for ids 0 to 20; id 0 is the "_all" entry.
         */
        public static final SparseArray<String> idToName = new SparseArray(22);

        static {
            idToName.put(0, "_all");
            idToName.put(1, "listening");
            idToName.put(2, "privacyTurnOnEnabled");
            idToName.put(3, "offlineView");
            idToName.put(4, "illumination");
            idToName.put(5, "progressVisible");
            idToName.put(6, "gridItem");
            idToName.put(7, "recording");
            idToName.put(8, "talking");
            idToName.put(9, "sirenOn");
            idToName.put(10, "bigTile");
            idToName.put(11, "secondMenuPartVisible");
            idToName.put(12, "fullscreen");
            idToName.put(13, "multipleCameras");
            idToName.put(14, "blocked");
            idToName.put(15, "videoView");
            idToName.put(16, "privacyTurnOffEnabled");
            idToName.put(17, "temperature");
            idToName.put(18, "humidity");
            idToName.put(19, "snapshotDisabled");
            idToName.put(20, "cameraName");
        }

        public IdStrings() {
        }
    }

    private static class LayoutIds {
        public static final HashMap<String, Integer> nameToId = new HashMap(0);

        public LayoutIds() {
        }
    }
}
