/*
 * Preference fragment that restyles its list after the base view is built: the android.R.id.list
 * ListView gets the app's list selector drawable, and all of its padding is removed.
 */
package app.schedule;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovex.internetbox.R;

public class PreferenceListFragment extends PreferenceFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may return no view, in which case nothing is restyled.
        if (view != null) {
            ListView list = (ListView) view.findViewById(android.R.id.list);
            list.setSelector(R.drawable.list_selector);
            list.setPadding(0, 0, 0, 0);
        }
        return view;
    }
}
