/*
 * A base ArrayAdapter that keeps the full item list, the displayed subset, a selection, and a
 * section index for fast scrolling. replaceItems either resets everything or only swaps the
 * displayed list, then rebuilds the sections. indexSections fills three structures:
 * sectionIndexMap (key to first position), sectionNames (keys in order of appearance) and
 * positionToSection. The Filter saves the constraint in filterText, filters allItems by
 * case-insensitive toString substring and publishes the result as the displayed list. compare
 * sorts items by section letter with "#" first, so the section index stays contiguous.
 */
package com.dorvovex.internetbox.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;

import com.andraskindler.quickscroll.Scrollable;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.SectionViewHolder;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class SimpleListAdapter<T> extends ArrayAdapter<T> implements SectionIndexer, Scrollable, Comparator<T> {

    protected List<T> allItems;
    protected List<T> displayedItems;
    protected List<T> selectedItems = new ArrayList<>();
    protected boolean sectionsEnabled;
    protected LayoutInflater inflater;
    /**
     * Maps each section key to the lowest displayed position carrying it.
     */
    protected HashMap<String, Integer> sectionIndexMap;
    protected ArrayList<String> sectionNames;
    /**
     * Holds one section index per displayed position, appended in position order.
     */
    protected ArrayList<Integer> positionToSection;
    protected CharSequence filterText;

    public SimpleListAdapter(int resource) {
        super(AppHolder.getContext(), resource);
        this.inflater = LayoutInflater.from(this.getContext());
    }

    public void setItems(List<T> dirEntries) {
        replaceItems(dirEntries, true);
    }

    synchronized public void replaceItems(List<T> entries, boolean allItems) {
        if (allItems) {
            this.allItems = entries;
            // The displayed list is a copy, so appendItems and filtering never change the caller's
            // list that allItems refers to.
            displayedItems = new ArrayList<>(entries);
            selectedItems.clear();
        } else {
            // A filtered list replaces only the displayed items; allItems and the selection are
            // kept.
            displayedItems = entries;
        }
        // getSortKey reads displayedItems, which is why it is assigned before the sections are
        // rebuilt.
        rebuildSections(entries);
        notifyDataSetChanged();
    }

    /**
     * Applies the current filterText to the new entries and indexes only the added range; with 10
     * rows shown and 3 entries passing, positions 10 to 12 are indexed. allItems is not extended,
     * notifyDataSetChanged is not called, and displayedItems must be non-null.
     */
    public void appendItems(List<T> entries) {
        List<T> filtered = filterItems(entries);
        displayedItems.addAll(filtered);
        indexSections(displayedItems.size() - filtered.size(), displayedItems.size());
    }

    protected void rebuildSections(List<T> entries) {
        // With sections disabled, nothing is built and the section fields keep their previous
        // values.
        if (sectionsEnabled) {
            sectionIndexMap = new LinkedHashMap<>();
            sectionNames = new ArrayList<>();
            positionToSection = new ArrayList<>();

            if (entries != null) {
                indexSections(0, entries.size());
            }
        }
    }

    protected void indexSections(int start, int end) {
        if (sectionsEnabled) {
            for (int idx = start; idx < end; ++idx) {
                String sortKey = getSortKey(idx);
                // A key is recorded when it is new or when this position comes before the stored
                // one.
                if (!sectionIndexMap.containsKey(sortKey) || (sectionIndexMap.get(sortKey) > idx)) {
                    sectionIndexMap.put(sortKey, idx);
                    if (!sectionNames.contains(sortKey)) {
                        sectionNames.add(sortKey);
                    }
                }
                // Stores the index of the newest section, which matches this row only when equal
                // keys are contiguous; sorted keys A, A, B give 0, 0, 1.
                positionToSection.add(sectionIndexMap.size() - 1);
            }
        }
    }
    
    @Override
    public int getCount() {
        return displayedItems != null ? displayedItems.size() : 0;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public T getItem(int position) {
        return (position >= 0 && position < getCount()) ? displayedItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position) != null ? position : 0;
    }

    private String getSectionTitle(int position) {
        String result = "";
        // A position not yet indexed gets an empty title.
        if ((position < positionToSection.size()) && (positionToSection.get(position) < sectionNames.size())) {
            result = sectionNames.get(positionToSection.get(position));
        }
        return result;
    }

    private static void onSectionClicked(View v) {
    }

    protected void bindSectionHeader(int position, SectionViewHolder viewHolder) {
        String title = getSectionTitle(position);
        int marginTop = (int) getContext().getResources().getDimension(R.dimen.variable_spacing_small);
        ViewGroup.MarginLayoutParams lineParams;
        lineParams = (ViewGroup.MarginLayoutParams)viewHolder.sectionLine.getLayoutParams();
        // Row 0 always shows its header; a later row shows one only when its title differs from
        // the previous row's. For example, A, A, B shows headers on rows 0 and 2 and hides the
        // line on row 1.
        if (position == 0) {
            lineParams.setMargins(lineParams.leftMargin, marginTop, lineParams.rightMargin, lineParams.bottomMargin);
            bindSectionTitle(title, viewHolder);
        } else if (title.equals(getSectionTitle(position - 1))) {
            viewHolder.sectionLine.setVisibility(View.GONE);
        } else {
            lineParams.setMargins(lineParams.leftMargin, marginTop, lineParams.rightMargin, lineParams.bottomMargin);
            bindSectionTitle(title, viewHolder);
        }
    }

    protected void bindSectionTitle(String title, SectionViewHolder viewHolder) {
        viewHolder.sectionLine.setVisibility(View.VISIBLE);
        viewHolder.sectionLine.setOnClickListener(v -> onSectionClicked(v));
        viewHolder.sectionTitle.setText(title);
    }

    @Override
    public int getPositionForSection(int section) {
        if (sectionIndexMap != null && sectionNames != null && sectionNames.size() != 0) {
            // The section index must be in range; without sections the result is 0.
            return sectionIndexMap.get(sectionNames.get(section));
        }
        return 0;
    }

    @Override
    public int getPositionForSection(String character) {
        if (sectionIndexMap == null) {
            Log.w("<ENCODED>BVHZqCrbn7nXTO9uIN6QwpLybFeJSOsz8cjwwt9TF8X+QsICXWzPe6Getvd33+QG</ENCODED>",
                    "<ENCODED>Ega5gMN7ggBa1UDopUZO/v+uiBItPmjXvUj7l3ENR2iu9tZII4nU/y2EQWfhfx2F2DEPQKJrrbd7ll8dPXHDEw==</ENCODED>");
            return 0;
        }
        if (sectionIndexMap.containsKey(character)) {
            return sectionIndexMap.get(character);
        } else {
            // no exact section: fall back to the nearest one
            if (sectionNames.isEmpty() || character.compareTo(sectionNames.get(0)) < 0) {
                // value before beginning of list
                return 0;
            } else if (character.compareTo(sectionNames.get(sectionNames.size() - 1)) > 0) {
                // A character that sorts after the last section maps to the last row.
                return getCount() -1;
            } else {
                // use the last section that sorts before the character
                for (int idx = 0; idx < sectionNames.size(); ++idx) {
                    // Stops at the first section whose successor sorts after the character, using
                    // plain String order. With sections A, C, F and "D", idx 1 matches because "D"
                    // < "F", so C's first position is returned; this relies on sectionNames being
                    // in ascending order.
                    if (((idx + 1) >= sectionNames.size()) || character.compareTo(sectionNames.get(idx + 1)) < 0) {
                        character = sectionNames.get(idx);
                        break;
                    }
                }
                return sectionIndexMap.get(character);
            }
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // An unindexed position throws IndexOutOfBoundsException.
        return positionToSection.get(position);
    }

    @Override
    public Object[] getSections() {
        return sectionNames.toArray();
    }

    @Override
    public int getScrollPosition(int viewPosTop, int yMove) {
        return viewPosTop;
    }

    @Override
    public String[] getAllSections() {
        // The scroller always gets the full alphabet, whether or not each letter has a section.
        return TextUtils.getAlphabetAsArray();
    }

    protected ArrayList<T> filterItems(List<T> items) {
        ArrayList<T> outList = null;
        if (items != null) {
            // A null or empty filter returns a copy of all items.
            if (filterText == null || filterText.length() == 0) {
                outList = new ArrayList<>(items);
            } else {
                outList = new ArrayList<>();
                String filter = filterText.toString().toLowerCase();
                int count = items.size();
                for (int i = 0; i < count; i++) {
                    T item = items.get(i);
                    if (item.toString().toLowerCase().contains(filter)) {
                        outList.add(item);
                    }
                }
            }
        }
        return outList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // notify filter for possible renewal of displayed items
                filterText = constraint;
                // The filter is stored first, so a later appendItems applies the same constraint.
                filterResults.values = filterItems(allItems);
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // false keeps allItems and the selection, replacing only what is shown.
                replaceItems((ArrayList<T>) results.values, false);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onSectionChangeFinish() {
    }

    public void setSelected(T item, boolean selected) {
        boolean currentSelected = selectedItems.contains(item);
        // The list changes, and onSelectionChanged fires, only when the state actually flips; the
        // checks go by equals.
        if ((selected && !currentSelected) || (!selected && currentSelected)) {
            if (selected) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
            onSelectionChanged();
        }
    }

    protected void onSelectionChanged() {
        // override to get notifications about selection changes
    }

    public List<T> getSelectedItems() {
        return selectedItems;
    }

    protected String getSortKey(int position) {
        T entry = displayedItems.get(position);
        String name = entry.toString();
        return getSectionLetter(name);
    }

    // comparator for sorting
    @Override
    public int compare(T s1, T s2) {
        String name1 = s1.toString();
        String name2 = s2.toString();
        String sectionLetter1 = getSectionLetter(name1);
        String sectionLetter2 = getSectionLetter(name2);
        Collator collator = java.text.Collator.getInstance();
        // Within one letter, whole strings are collated; otherwise "#" sorts first and letters are
        // collated. For example, "1abc" vs "Apple" gives "#" vs "A", so the result is -1.
        if (sectionLetter1.equals(sectionLetter2)) {
            return collator.compare(s1.toString(), s2.toString());
        } else if (sectionLetter1.equals("#")) {
            return -1;
        } else if (sectionLetter2.equals("#")) {
            return 1;
        } else {
            return collator.compare(sectionLetter1, sectionLetter2);
        }
    }

    // section letter from the first character; all non-letters share the "#" section
    private String getSectionLetter(String name) {
        String letter = "#";
        // An empty name throws StringIndexOutOfBoundsException at charAt(0).
        String character = String.valueOf(name.charAt(0)).toUpperCase();
        // NFKD splits an accented letter into its base and combining marks, and the non-ASCII
        // marks are stripped, so "É" becomes "E"; a character with no ASCII base becomes empty and
        // falls into "#".
        character = Normalizer.normalize(character, Normalizer.Form.NFKD).replaceAll("\\P{ASCII}", "");
        if (character.length() != 0 && Character.isLetter(character.charAt(0))) {
            letter = character;
        }
        return letter;
    }
}
