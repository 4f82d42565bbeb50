/*
 * Navigation row whose tap reports the content's URL to the container's web link handler in place
 * of the plain click handler.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;

import app.home.sections.ListItemContent;

public class ListItemWebLink extends ListItemNavigation {

    public ListItemWebLink(ListItemContent content) {
        super(content);
    }

    @Override
    public void handleClick(View v) {
        ListItemContent.ListItemListener listener = content.getContainer();
        if (listener != null) {
            listener.handleWebLinkClick(content.getId(), content.getUrl(), v);
        }
    }
}
