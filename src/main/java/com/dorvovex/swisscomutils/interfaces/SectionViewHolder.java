/*
 * Finds the section line layout and the section text view in a row view once, so later binds reuse
 * them without another lookup.
 */
package com.dorvovex.swisscomutils.interfaces;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.swisscomutils.R;

public class SectionViewHolder {
	public LinearLayout sectionLine;
	public TextView section;
	
	public SectionViewHolder(View view) {
		sectionLine = (LinearLayout) view.findViewById(R.id.section_line);
		section = (TextView) view.findViewById(R.id.section);
	}
}
