/*
 * Array adapter base that keeps three lists: all holds the full item set, list holds the visible
 * and possibly filtered items, and selected holds checked entries. Over list it builds alphabet
 * sections for fast scrolling. indexer maps each section label to its first position, sections
 * keeps labels in discovery order, and itemSections gives each position its section index.
 * Filtering replaces only list. setList with areAllItems true must run before any append or
 * checkbox call, since those use all, list and selected.
 */
package com.dorvovex.swisscomutils.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.dorvovex.swisscomutils.R;
import com.dorvovex.swisscomutils.interfaces.SectionViewHolder;
import com.dorvovex.swisscomutils.model.Position;
import com.dorvovex.swisscomutils.utils.BaseTextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class  SimpleListAdapter<T> extends
		ArrayAdapter<T> implements Comparator<T>, SectionIndexer,
		com.andraskindler.quickscroll.Scrollable {

	protected CharSequence constraint;

	protected List<T> list;
	protected List<T> selected;
	protected List<T> all;
	
	protected HashMap<String, Integer> indexer;
	protected ArrayList<String> sections;
	protected ArrayList<Integer> itemSections;

	protected Activity activity;

	public SimpleListAdapter(final Activity activity, int resource) {
		super(activity, resource);
		this.activity = activity;
	}

	public void setList(List<T> list) {
		setList(list, true);		
	}
	
	/**
	 * With areAllItems true, the argument becomes the full set, a copy becomes the visible list,
	 * and selection is cleared; with false, only the visible list is replaced, as filtering does.
	 * Either way the section index is rebuilt from the argument, whose contents equal list in both
	 * cases.
	 */
	public synchronized void setList(List<T> list, boolean areAllItems) {
		if (areAllItems) {
			this.all = list;
			this.list = new ArrayList<T>(list);
			selected = new ArrayList<T>();
		}
		else
			this.list = list;
		
		createIndexer(list);
	}
	
	/**
	 * Prepends items: the full set gets all of them, the visible list only those passing the
	 * current constraint. all is copied first, so the list originally passed to setList is not
	 * modified.
	 */
	public void appendReverseList(List<T> addedList) {
		List<T> listToAdd = applyFilter(addedList);
		all = new ArrayList<T>(all);
		all.addAll(0, addedList);
		list.addAll(0, listToAdd);
		// The newly prepended items shift every existing position, so the whole index is rebuilt.
		createIndexer(list);
	}
	
	public void appendList(List<T> addedList) {
		List<T> listToAdd = applyFilter(addedList);
		all = new ArrayList<T>(all);
		all.addAll(addedList);
		list.addAll(listToAdd);
		// Only the appended tail is indexed: with 5 visible items and 3 new ones passing the
		// filter, positions 5 to 7 are indexed and earlier positions keep their sections.
		updateIndexer(list.size()-listToAdd.size(),list.size());
	}

	protected void createIndexer(List<T> list) {
		
		indexer = new LinkedHashMap<String, Integer>();
		sections = new ArrayList<String>();
		itemSections = new ArrayList<Integer>();
		updateIndexer(0,list.size());
	}
	
	/**
	 * For each position, a label not yet seen, or seen only at a later position, records i as its
	 * first position and is added to sections once. Each position gets indexer.size()-1, the
	 * newest section, so positions must arrive grouped by label: labels A, A, B give itemSections
	 * 0, 0, 1.
	 */
	protected void updateIndexer(int start, int end) {
		for (int i = start; i < end; i++) {
			String labelIndexer = prepareSectionLabel(i);
			if (!indexer.containsKey(labelIndexer) || indexer.get(labelIndexer) > i) {
				indexer.put(labelIndexer, i);
				if (!sections.contains(labelIndexer))
					sections.add(labelIndexer);
			}
			itemSections.add(indexer.size() - 1);
		}
		
	}

	@Override
	public int getCount() {
		if (list != null)
			return list.size();
		else
			return 0;
	}

	@Override
	public T getItem(int position) {
		if (position >= 0 && position < getCount())
			return list.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		T entry = getItem(position);
		// Ids are the positions themselves, or 0 when out of range, so an item's id changes when
		// it moves.
		return (entry != null) ? (long) position : 0;
	}

	private String getSectionLabel(int position) {
		String label;
		// Returns an empty label when the index has no entry for the position.
		if (position < itemSections.size()
				&& itemSections.get(position) < sections.size())
			label = sections.get(itemSections.get(position));
		else
			label = "";

		return label;
	}

	/**
	 * The header is shown on the first row and on rows whose label differs from the previous
	 * row's, and hidden otherwise. Both branches set the top margin to section_margin.
	 */
	protected void setSectionLabel(int position, SectionViewHolder holder) {

		String label = getSectionLabel(position);

		int sectionMargin = (int) activity.getResources().getDimension(
				R.dimen.section_margin);

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.sectionLine
				.getLayoutParams();

		if (position == 0) {
			params.setMargins(params.leftMargin, sectionMargin,
					params.rightMargin, params.bottomMargin);
			setSection(label, holder);
		} else {
			// set margin
			params.setMargins(params.leftMargin, sectionMargin,
					params.rightMargin, params.bottomMargin);

			String preLabel = getSectionLabel(position - 1);

			if (!label.equals(preLabel)) {
				setSection(label, holder);
			} else {
				holder.sectionLine.setVisibility(View.GONE);
			}

		}
	}

	protected void setSection(String label, SectionViewHolder holder) {
		holder.sectionLine.setVisibility(View.VISIBLE);
		// The no-op listener makes the header line clickable, so it handles taps itself.
		holder.sectionLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignore clicks on the section line
			}
		});
		holder.section.setText(label);
	}
	
	@Override
	public int getPositionForSection(String section) {
		// A label with no items maps to a neighbour. With no sections, or a label before the
		// first, the result is 0; a label after the last gives the last position. Otherwise the
		// loop stops at the last section not greater than the label: for sections A, C, F and
		// label D, i=0 continues since D >= C, and i=1 stops since D < F, so C's first position is
		// returned.
		if (!indexer.containsKey(section)) {
			if (sections.isEmpty() || section.compareTo(sections.get(0)) < 0) {
				return 0;
			} else if (section.compareTo(sections.get(sections.size() - 1)) > 0) {
				return getCount() - 1;
			} else {
				for (int i = 0; i< sections.size(); i++) {
					if (i+1 < sections.size() && section.compareTo(sections.get(i+1)) >= 0)
						continue;
					section = sections.get(i);
					break;
				}
			}
		}
		return indexer.get(section);
	}

	@Override
	public int getPositionForSection(int sectionIndex) {

		// Returns 0 until an index with at least one section exists.
		if (indexer == null || sections == null || sections.size() == 0)
			return 0;
		else {
			String section = sections.get(sectionIndex);
			return indexer.get(section);
		}
	}

	@Override
	public int getSectionForPosition(int position) {
		return itemSections.get(position);
	}

	// required by the interface
	@Override
	public Object[] getSections() {
		return sections.toArray();
	}

	@Override
	public String[] getAllSections() {
		// The scroll bar offers the full alphabet from BaseTextUtils, not only the sections
		// present.
		return BaseTextUtils.getAlphabet();
	}

	@Override
	public String getIndicatorForPosition(int childposition, int groupposition) {
		String alphabetLetter;
		if (list == null) {
			alphabetLetter = null;
		} else {
			// The base translation marks every row as type 1 with the same index, so the label is
			// found via itemSections. A subclass translation returning another view type must give
			// a section index instead.
			Position pos = getTranslatedPosition(childposition);
			String label;
			if (pos.getViewType() == 1) {
				label = sections.get(itemSections.get(pos.getIndex()));
			} else {
				label = sections.get(pos.getIndex());
			}

			alphabetLetter = Character.toString(BaseTextUtils
					.getAlphabetTrackItem(label));
		}
		return alphabetLetter;
	}

	@Override
	public int getScrollPosition(int childposition, int groupposition) {
		return childposition;
	}

	
	public Position getTranslatedPosition(int position) {
		return new Position(1, position);
	}

	public int translatePositionBack(int position) {
		return position;
	}
	
	protected ArrayList<T> applyFilter(List<T> items) {
		
		ArrayList<T> filteredList = null;
		if (items != null)
		{
			// A null or empty constraint keeps a copy of every item; otherwise matching is a
			// lowercase substring test on toString(), so "an" matches both "Anna" and "Dan". A
			// null input returns null.
			if (constraint == null || constraint.length() == 0) {
				filteredList = new ArrayList<T>(items);
			} else {
				filteredList = new ArrayList<T>();
				String filterString = constraint.toString().toLowerCase();
				int filterableStringLength = items.size();
				T filterableString;
				String filterableText;
				for (int j = 0; j < filterableStringLength; j++) {
					filterableString = items.get(j);
					filterableText = filterableString.toString().toLowerCase();
					if (filterableText.contains(filterString)) {
						filteredList.add(filterableString);
					}
				}				
			}
		}
		return filteredList;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence mConstraint) {
				final FilterResults oReturn = new FilterResults();
				
				// The constraint is stored on the adapter so that later appendList and
				// appendReverseList calls filter new items the same way. Android runs
				// performFiltering off the main thread and publishResults on it.
				constraint = mConstraint;
				final ArrayList<T> results = applyFilter(SimpleListAdapter.this.all);
				
				oReturn.values = results;
				
				return oReturn;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// Replaces only the visible list and its sections; all and selected are kept, then
				// the view is redrawn.
				setList((ArrayList<T>) results.values, false);
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public void onSectionChangeFinish() {
		// Don't need to override this if you don't want to.
	}

    public void onCheckBoxClick(T entry, boolean isChecked)
    {
        boolean wasChecked = selected.contains(entry);
        // Returns early unless the checked state actually changes. This keeps selected free of
        // duplicates and calls onSelectEntry only on real transitions.
        if (!(isChecked && !wasChecked || !isChecked && wasChecked))
            return;
        if (isChecked)
            selected.add(entry);
        else
            selected.remove(entry);
        onSelectEntry();
	}

	public List<T> getSelected() {
		return selected;
	}
	
	protected abstract void onSelectEntry();
	
	protected String prepareSectionLabel(int i) {
		// The label is the alphabet track character of the visible item's toString() at position
		// i.
		String labelIndexer = list.get(i).toString();
		return Character.toString(BaseTextUtils.getAlphabetTrackItem(labelIndexer));
	}
	
	@Override
    public int compare(T lhs, T rhs) {
        String lhItem = lhs.toString();
        String rhItem = rhs.toString();

        Character alphabetPositionL = BaseTextUtils.getAlphabetTrackItem(lhItem);
        Character alphabetPositionR = BaseTextUtils.getAlphabetTrackItem(rhItem);
        // Items sort by track character first, then by case-insensitive full text. This matches
        // how section labels are derived, so a sorted list keeps equal labels adjacent, as
        // updateIndexer requires.
        int compare = alphabetPositionL.compareTo(alphabetPositionR);
        if (compare == 0 && lhItem != null) {
            compare = lhItem.compareToIgnoreCase(rhItem);
        }
        return compare;
    }
	
	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);
}
