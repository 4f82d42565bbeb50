/*
 * Declares a fixed file-browser list, with four media entries under one header section and the
 * MY_CLOUD entry in a second section; nothing in it changes at run time.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;

public class RecyclerListFiles extends BaseDynamicRecyclerListView {

    public RecyclerListFiles() {
        sections = new RVBaseListSection[]{
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.ALL_FILES,
                        ListItemID.PHOTOS,
                        ListItemID.MOVIES,
                        ListItemID.MUSIC
                }),
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.MY_CLOUD
                })
        };
    }

    /**
     * Empty because no row in this list takes values at run time.
     */
    @Override
    protected void updateView(String id) {
    }


    /**
     * Wraps a new list instance in a BaseRequiredView, so each call returns a view with its own
     * list.
     */
    public static BaseRequiredView createRequiredView() {
        return new BaseRequiredView(new RecyclerListFiles());
    }

}
