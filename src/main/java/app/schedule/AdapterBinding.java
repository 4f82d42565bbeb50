/*
 * Mutable holder pairing an AdapterView with the SectionedArrayAdapter that feeds it. Its fields
 * are public, bind replaces both at once, the two-argument constructor delegates to bind, and the
 * no-argument constructor leaves both null.
 */
package app.schedule;

import android.widget.AdapterView;

import app.adapters.SectionedArrayAdapter;

public class AdapterBinding {

    public AdapterView<?> adapterView;
    public SectionedArrayAdapter<?> adapter;

    public AdapterBinding() {
    }

    public void bind(AdapterView<?> adapter2, SectionedArrayAdapter<?> array) {
        this.adapterView = adapter2;
        this.adapter = array;
    }

    public AdapterView<?> getAdapterView() {
        return this.adapterView;
    }

    public AdapterBinding(AdapterView<?> adapter, SectionedArrayAdapter<?> array) {
        bind(adapter, array);
    }

    public SectionedArrayAdapter<?> getAdapter() {
        return this.adapter;
    }
}
