// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl, the mapper of the data-binding adapters module (no registry serves it).
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The adapters module has no layouts of its own; it names the BR ids. */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String[] BR_NAMES = brNames();

    /**
     * Builds the id-to-name table by reflection over BR's public static int fields when the class
     * loads, whereas the generated mapper carries a fixed table; with ids 0 to 43 over 44 fields,
     * each id is its own array index.
     */
    private static String[] brNames() {
        Field[] fields = BR.class.getFields();
        String[] names = new String[fields.length];
        for (Field field : fields) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                try {
                    names[field.getInt(null)] = field.getName();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return names;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
