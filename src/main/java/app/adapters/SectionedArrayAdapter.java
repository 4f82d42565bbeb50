/*
 * Array adapter base that keeps a full item list plus a filtered, displayed list, and when
 * sectioned is set derives alphabetical sections from the first character of each item's toString.
 * setItems, appendItems and the AdapterFilter from getFilter all feed displayedItems, and the
 * section tables are rebuilt or extended from it. Those tables back the SectionIndexer lookups,
 * alphabet index jumps through positionForKey, and header display in bindSectionHeader. A
 * checked-item list is kept separately and cleared whenever the source list is replaced.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.widget.index.AlphabetIndexSource;
import util.RandomCredentials;
import app.ui.callback.SectionViewHolder;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class SectionedArrayAdapter<T> extends ArrayAdapter<T>
        implements Comparator<T>, SectionIndexer, AlphabetIndexSource {

    public List<T> allItems;
    public List<T> displayedItems;
    public List<T> checkedItems = new ArrayList<T>();
    public LayoutInflater inflater;
    public boolean sectioned;

    public ArrayList<String> sectionTitles;
    /**
     * For each displayed position, the number of the section it falls in.
     */
    public ArrayList<Integer> sectionIndices;
    /**
     * Maps each section key to the first displayed position with that key.
     */
    public HashMap<String, Integer> sectionIndex;

    /**
     * Last constraint set by AdapterFilter; filterItems applies it, also to items added later
     * through appendItems.
     */
    public CharSequence filterText;

    public SectionedArrayAdapter(int viewId) {
        super(AppHolder.getContext(), viewId);
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * true replaces the source: allItems keeps the caller's list, displayedItems gets a copy and
     * checked items are cleared. false only swaps in a new displayed list, as AdapterFilter does.
     */
    public synchronized void setItems(List<T> items, boolean setDefaultCollections) {
        if (setDefaultCollections) {
            allItems = items;
            displayedItems = new ArrayList<>(items);
            checkedItems.clear();
        } else {
            displayedItems = items;
        }
        // displayedItems must already be assigned here, because indexing reads keys through
        // getSectionKey from displayedItems, not from the argument.
        rebuildSectionIndex(items);
        notifyDataSetChanged();
    }

    /**
     * Indexes positions startPos to endPos-1 of displayedItems, so appendItems can extend the
     * tables without a full rebuild.
     */
    public void indexSections(int startPos, int endPos) {
        if (sectioned) {
            for (int i = startPos; i < endPos; i++) {
                String contactSectionKey = getSectionKey(i);
                if (!sectionIndex.containsKey(contactSectionKey)
                        || sectionIndex.get(contactSectionKey) > i) {
                    sectionIndex.put(contactSectionKey, i);
                    if (!sectionTitles.contains(contactSectionKey)) {
                        sectionTitles.add(contactSectionKey);
                    }
                }
                // Records the number of sections so far minus one, which is this item's section
                // when keys arrive grouped: keys A, A, B give 0, 0, 1.
                sectionIndices.add(sectionIndex.size() - 1);
            }
        }
    }

    public void rebuildSectionIndex(List<T> items) {
        if (sectioned) {
            sectionIndex = new LinkedHashMap<>();
            sectionTitles = new ArrayList<>();
            sectionIndices = new ArrayList<>();
            if (items != null)
                indexSections(0, items.size());
        }
    }

    @Override
    public int compare(T a, T b) {
        String aString = a.toString();
        String bString = b.toString();
        String aKey = sectionKeyOf(aString);
        String bKey = sectionKeyOf(bString);
        Collator collator = Collator.getInstance();

        // Items with equal keys are ordered by collator on their full text; otherwise "#" sorts
        // before every letter key and other keys compare by collator, so "1st" comes before
        // "Anna".
        return aKey.equals(bKey)
                ? collator.compare(a.toString(), b.toString())
                : aKey.equals("#") ? -1 : bKey.equals("#")
                ? 1 : collator.compare(aKey, bKey);
    }

    public void resetItems(List<T> items) {
        setItems(items, true);
    }

    @Override
    public void onStart() {
    }

    @Override
    public int getCount() {
        return displayedItems == null ? 0 : displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        return new AdapterFilter(this);
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return position >= 0 && position < getCount()
                ? displayedItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position) == null ? 0 : position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns 0 when no sections exist; otherwise the first position of the given section
        // number.
        return sectionIndex == null || sectionTitles == null || sectionTitles.size() == 0
                ? 0
                : sectionIndex.get(sectionTitles.get(section));
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionIndices.get(position);
    }

    @Override
    public Object[] getSections() {
        return sectionTitles.toArray();
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    public List<T> getCheckedItems() {
        return checkedItems;
    }

    public String getSectionKey(int position) {
        return sectionKeyOf(displayedItems.get(position).toString());
    }

    public final String sectionKeyOf(String value) {
        // Takes only the first character, upper-cases it, decomposes it with NFKD and drops
        // non-ASCII code points, so "é" becomes "E"; an empty result or a non-letter maps to "#".
        // value must be non-empty, since charAt(0) is read.
        String contactSectionKey
                = Normalizer.normalize(String.valueOf(value.charAt(0)).toUpperCase(), Normalizer.Form.NFKD)
                .replaceAll("\\P{ASCII}", "");
        return contactSectionKey.length() == 0 || !Character.isLetter(contactSectionKey.charAt(0)) ? "#" : contactSectionKey;
    }

    public final String getSectionTitle(int position) {
        // Returns an empty title when the position or its section number lies beyond the tables.
        if (position < sectionIndices.size() && sectionIndices.get(position) < sectionTitles.size())
            return sectionTitles.get(sectionIndices.get(position));
        else
            return "";
    }

    public void appendItems(List<T> itemsToAdd) {
        // New items must pass the current filter, and only the appended tail is indexed; allItems
        // is left unchanged.
        List<T> filteredItemsToAdd = filterItems(itemsToAdd);
        displayedItems.addAll(filteredItemsToAdd);
        indexSections(
                displayedItems.size() - filteredItemsToAdd.size(), displayedItems.size()
        );
    }

    public ArrayList<T> filterItems(List<T> items) {
        // Without a constraint this is a copy of items, or null for null items; with one it starts
        // empty and collects matches.
        ArrayList<T> filteredItems
                = items == null || filterText == null || filterText.length() == 0
                ? items == null ? null : new ArrayList<T>(items)
                : new ArrayList<>();

        if (items != null && filterText != null && filterText.length() > 0) {
            String filter = filterText.toString().toLowerCase();
            for (int i = 0, size = items.size(); i < size; i++) {
                boolean matchesFilter = false;
                T item = items.get(i);
                // Case-insensitive substring match on toString: filter "an" keeps "Anna" and
                // "Jan".
                String itemText = item.toString().toLowerCase();
                if (itemText.contains(filter)) {
                    matchesFilter = true;
                }
                if (matchesFilter) {
                    filteredItems.add(item);
                }
            }
        }

        return filteredItems;
    }

    @Override
    public String[] getAlphabet() {
        return RandomCredentials.getAlphabetAsArray();
    }

    public void bindSectionHeader(int position, SectionViewHolder holder) {
        String thisSectionTitle = getSectionTitle(position);
        int topSpace = (int) getContext().getResources().getDimension(R.dimen.section_margin);
        ViewGroup.MarginLayoutParams lp
                = ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams());

        // A header shows at the first position and wherever the section title differs from the
        // previous position's, with a top margin of section_margin; other rows hide the header
        // view.
        if (position == 0) {
            lp.setMargins(lp.leftMargin, topSpace, lp.rightMargin, lp.bottomMargin);
            showHeader(thisSectionTitle, holder);
        } else {
            if (!thisSectionTitle.equals(getSectionTitle(position - 1))) {
                lp.setMargins(lp.leftMargin, topSpace, lp.rightMargin, lp.bottomMargin);
                showHeader(thisSectionTitle, holder);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    public void showHeader(String thisSectionTitle, SectionViewHolder holder) {
        holder.itemView.setVisibility(View.VISIBLE);
        // The empty click listener makes the header consume taps.
        holder.itemView.setOnClickListener((view) -> {
        });
        holder.title.setText(thisSectionTitle);
    }

    @Override
    public int getSpan(int position, int maxSpan) {
        return position;
    }

    @Override
    public int positionForKey(String key) {
        // Sections were never built, so 0 is returned.
        if (sectionIndex == null) {
            Log.w("<ENCODED>8XP85SpgX0IIPPifFcGt6kWdoQ+yBhv0lIECRSKScsMHEoNcTi3o+L7cuxVtXT7W</ENCODED>", "<ENCODED>n7WQZBz/ut4IubmohdxqKaXosOfDpMLcLpd6Fnl6jvrYIODkhOQrDGOvqFl3hZbpzU4GcUNhp2/hnQqSMvzFQw==</ENCODED>");
            return 0;
        }

        // Fehlt der Schlüssel, den nächstliegenden Abschnitt davor verwenden
        if (!sectionIndex.containsKey(key)) {
            if (sectionTitles.isEmpty())
                return 0;
            String firstSectionTitle = sectionTitles.get(0);
            if (key.compareTo(firstSectionTitle) < 0)
                return 0;

            String lastSectionTitle = sectionTitles.get(sectionTitles.size() - 1);
            if (key.compareTo(lastSectionTitle) > 0)
                return getCount() - 1;

            // Past the first or last title the list's first or last position is used; otherwise
            // the title just before the first title greater than key is taken, so titles A, C, F
            // and key D give C.
            for (int i = 0; i < sectionTitles.size(); i++) {
                if (i + 1 >= sectionTitles.size() || key.compareTo(sectionTitles.get(i + 1)) < 0) {
                    key = sectionTitles.get(i);
                    break;
                }
            }
        }

        return sectionIndex.get(key);
    }

    public void setChecked(T item, boolean checked) {
        boolean isItemChecked = checkedItems.contains(item);
        // Only a real change of state updates checkedItems and calls onSelectionChanged; repeating
        // the current state does nothing.
        if ((checked && !isItemChecked) || (!checked && isItemChecked)) {
            if (checked)
                checkedItems.add(item);
            else
                checkedItems.remove(item);

            onSelectionChanged();
        }
    }

    /**
     * Empty hook run after each change of checked state.
     */
    public void onSelectionChanged() {
        // no UI action
    }

}
