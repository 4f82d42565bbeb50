// Stand-in for androidx.databinding.adapters.RadioGroupBindingAdapter (data-binding adapters, not served by any registry).
package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

/** Binding adapters for RadioGroup attributes. */
public class RadioGroupBindingAdapter {

    /** Installs the checked-change listener; with a two-way binding, also tells it of each change. */
    public static void setListeners(RadioGroup view, final RadioGroup.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener((group, checkedId) -> {
                if (listener != null) {
                    listener.onCheckedChanged(group, checkedId);
                }
                attrChange.onChange();
            });
        }
    }
}
