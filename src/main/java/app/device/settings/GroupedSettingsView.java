/*
 * Declares a static settings list in two separator-divided groups: four file and media entries,
 * then a single cloud entry. Nothing updates it afterwards. createView wraps a fresh instance in a
 * BaseRequiredView for hosts that need that type.
 */
package app.device.settings;

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;

import app.home.sections.ItemKey;
import app.ui.list.sections.EmptySeparatorSection;
import app.ui.list.sections.Section;

public class GroupedSettingsView extends BaseDynamicRecyclerListView {

    public GroupedSettingsView() {
        contentProviders = new Section[]{
                new EmptySeparatorSection(new ItemKey[]{ItemKey.ALL_FILES, ItemKey.PHOTOS, ItemKey.MOVIES, ItemKey.MUSIC}),
                new EmptySeparatorSection(new ItemKey[]{ItemKey.MY_CLOUD})
        };
    }

    public static BaseRequiredView createView() {
        return new BaseRequiredView(new GroupedSettingsView());
    }

    @Override
    public void updateView(String what) {
        // Nothing
    }
}
