// Stand-in for androidx.databinding.InverseBindingListener (data-binding runtime, not served by any registry).
package androidx.databinding;

/** Told when a two-way bound attribute changed on the view. */
public interface InverseBindingListener {
    void onChange();
}
