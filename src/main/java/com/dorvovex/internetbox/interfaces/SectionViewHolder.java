/*
 * Caches the section line and title views of a section header layout, looked up by id once in the
 * constructor. A field is null when the layout lacks that id.
 */
package com.dorvovex.internetbox.interfaces;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

public class SectionViewHolder {

    public LinearLayout sectionLine;
    public TextView sectionTitle;

    public SectionViewHolder(View layout) {
        sectionLine = layout.findViewById(R.id.section_line);
        sectionTitle = layout.findViewById(R.id.section);
    }

}
