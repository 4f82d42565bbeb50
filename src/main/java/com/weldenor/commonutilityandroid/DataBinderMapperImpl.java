/*
 * Answers the data binding runtime's lookups for this module. Both binder lookups return null and
 * the tag lookup returns 0, whatever the input. Id-to-name lookups read a static table that is
 * built once, when the holder class is first used. collectDependencies hands the runtime one
 * further mapper to consult.
 */
package com.weldenor.commonutilityandroid;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the common utility module, which the app's and the camera stream library's mappers name
 * as a dependency. The module binds no layouts of its own, so it binds nothing and knows no layout
 * tag; it names the module's binding ids (its BR) and hands on to the adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A null result means this mapper binds no view for the given layout id, for every id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Same as the single-view lookup: no layout id yields a binding for a set of views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, whatever its text, and no tag is rejected.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id not in the table, so ids below 0 or above 43 yield
        // null; for example 44 gives null while 40 gives "isOn".
        return InnerBrLookup.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance on each call; the list is sized for this single entry.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * The initial capacity of 44 equals the number of entries put below, ids 0 to 43, so the
         * array needs no growth.
         */
        static final SparseArray<String> brNames = new SparseArray<String>(44);

        static {
            // Ids run without gaps from 0 to 43, one name each, starting with "_all" at 0.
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
            brNames.put(21, "incomingWithoutRingtest");
            brNames.put(22, "viewHolder");
            brNames.put(23, "swipeLabel");
            brNames.put(24, "backgroundColorId");
            brNames.put(25, "drawableId");
            brNames.put(26, "dataContext");
            brNames.put(27, "listener");
            brNames.put(28, "isNewTile");
            brNames.put(29, "ringtest");
            brNames.put(30, "isSchedulerVisible");
            brNames.put(31, "label");
            brNames.put(32, "ongoingWithoutNumberPadOn");
            brNames.put(33, "drawableOnId");
            brNames.put(34, "labelColorId");
            brNames.put(35, "incomingOn");
            brNames.put(36, "scene");
            brNames.put(37, "infoIconColorId");
            brNames.put(38, "drawableOffId");
            brNames.put(39, "newLabel");
            brNames.put(40, "isOn");
            brNames.put(41, "ongoingWithNumberPadOn");
            brNames.put(42, "newDrawableId");
            brNames.put(43, "drawableColorId");
        }
    }
}
