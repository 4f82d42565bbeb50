/*
 * Base list view that flattens its sections into one ListItemAdapter when initView runs, skipping
 * null sections. A plain click navigates by the item's tag name, and a web-link click opens the
 * given url. Button clicks, toggles, state changes and updates do nothing here.
 */
package app.home.sections;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.model.listitems.group.ListItemSection;
import com.dorvovex.internetbox.views.lists.BaseListView;

import app.navigation.NavigationManager;
import app.ui.NavigationUtils;

import java.util.ArrayList;

public abstract class SectionedListView extends BaseListView {
	public ListItemSection[] sections;

	/**
	 * sections must be set before this runs. Each call creates a new adapter and sets it on the
	 * list, so earlier items are replaced rather than added to.
	 */
	public void buildList() {
		ArrayList<ListItem> listItems = new ArrayList<>();

		for (ListItemSection section : sections) {
			if (section != null) {
				section.addToList(listItems, this);
			}
		}

		adapter = new ListItemAdapter(listItems);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
	}

	@Override
	public void handleClick(String tag, View v) {
		NavigationManager.getInstance().navigateByName(tag);
	}

	@Override
	public void handleWebLinkClick(String tag, String url, View v) {
		NavigationUtils.openUrl(url);
	}

	@Override
	public void initView() {
		buildList();
	}

	@Override
	public void handleButtonClick(String tag, View view) {

	}

	@Override
	public void updateView(String tag) {

	}

	@Override
	public void handleToggle(String tag, CompoundButton v, boolean toggleState) {

	}

	@Override
	public void handleStateChange(String tag, View v) {
	}
}
