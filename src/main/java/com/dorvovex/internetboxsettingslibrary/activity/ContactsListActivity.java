/*
 * Base list screen for contacts, with optional per-row and select-all checkboxes, an alphabet
 * track with quick scroll, and action-bar search that filters the adapter. Subclasses call the
 * three-argument onCreate with their adapter, and onResume reloads that adapter on each resume.
 * listLoaded, setFreeContactsCount and handleError are public entry points for updating the view
 * after loading. The create, export and delete actions go to hooks that are empty here.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.andraskindler.quickscroll.QuickScroll;
import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.BasicContactsAdapter;
import com.dorvovex.internetboxsettingslibrary.api.MobileContactsAPI;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;

public abstract class ContactsListActivity extends BaseListActivity
	implements AdapterView.OnItemClickListener, MenuItem.OnActionExpandListener
{
	protected BasicContactsAdapter adapter;
	protected ContactsManager contactsManager = ContactsManager.get();
	
	/**
	 * Set in onCreate. When false, the select-all views are not wired, and listLoaded leaves the
	 * selection line alone.
	 */
	protected boolean withCheckboxes;
	protected CheckBox all;
	protected TextView selectAllText; 
	  
	protected LinearLayout alphabetTrack;
	protected QuickScroll quickscroll;
	protected View contactListEmpty;
	protected View selectContactsLine;
	
	private boolean sortByFirstName;
	
	protected MenuItem searchItem;
	protected SearchView searchView;
	
	/**
	 * Order matters here. setContentView comes first so the findViewById lookups can find their
	 * views. The adapter is stored before setupQuickScroll, which passes it to the quick scroll.
	 */
	public void onCreate(Bundle savedInstanceState, BasicContactsAdapter adapter, boolean withCheckboxes) 
	{
    	super.onCreate(savedInstanceState);
    	
    	this.withCheckboxes = withCheckboxes;
    	this.sortByFirstName = MobileContactsAPI.isSortByFirstName(this);
    	
    	setContentView(R.layout.contact_list);
    	this.adapter = adapter;
    	setListAdapter(adapter);
    	setupQuickScroll();
    	addAlphabetTrack();
    	selectContactsLine = findViewById(R.id.select_contacts_line);
    	contactListEmpty = findViewById(R.id.contact_list_empty);
    	
    	if (withCheckboxes)
    	{
    		// implement selection of all the elements
    		all = (CheckBox)findViewById(R.id.check_all);
    		selectAllText = (TextView) findViewById(R.id.select_all_textview);
    		// The select-all wiring is skipped when the layout has no check_all box. A click on
    		// the label is forwarded to the box, so both paths go through the same change
    		// listener.
    		if (all != null) {
    			
    			selectAllText.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						all.performClick();						
					}
				});
    			
	    		all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked == true)
						{
							ContactsListActivity.this.adapter.selectAll();
							selectAllText.setText(R.string.UnselectAll);
						}
						else 
						{
							ContactsListActivity.this.adapter.unselectAll();
							selectAllText.setText(R.string.SelectAll);
						}
						
						// Refreshes the rows after either branch, so their checkboxes show the new
						// selection.
						ContactsListActivity.this.adapter.notifyDataSetChanged();
					}
				});
    		}
    	}

    	getListView().setOnItemClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, not only at creation, so the list is rebuilt
		// each time the screen resumes.
		adapter.reloadContacts();
	}
	
	public void listLoaded()
	{
		// An empty list hides the selection line (checkbox mode only) and shows the empty-state
		// view. Fonts are then reapplied over the whole content view.
		boolean empty = adapter.getCount() == 0;
		
		if (withCheckboxes)
			selectContactsLine.setVisibility(empty ? View.GONE : View.VISIBLE);
		contactListEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
		
		TextUtils.overrideFonts(this, this.findViewById(android.R.id.content));
	}
	
	public void setFreeContactsCount(int freeContacts) 
	{
		TextView recordCountView = (TextView) findViewById(R.id.records_count_textview);
		// The Free string is a format with an integer placeholder; 12 free slots, for example,
		// fills it with 12.
		String text = String.format(getResources().getString(R.string.Free), freeContacts);
		recordCountView.setText(text);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.contact_list_menu, menu);
	    
	    // create search action
	    setupSearchAction(menu);
	    
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home, create and delete are consumed and return true; any other item goes to the
		// superclass. Create passes null, meaning there is no existing contact.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
		}
		else if (item.getItemId() == R.id.item_create)
		{
			onAddContactClick(null);
		}
		else if (item.getItemId() == R.id.item_delete)
		{
			onDeleteContactsClick();
		}
		else 
			return super.onOptionsItemSelected(item);
		
		return true;
	}
	
	/**
	 * Empty hooks; a subclass supplies the behavior for the create, export and delete actions.
	 */
	protected void onAddContactClick(Contact contact)
	{
		
	}
	
	protected void onExportContactsClick()
	{
		
	}
	
	protected void onDeleteContactsClick()
	{
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// Tapping anywhere on a row toggles its checkbox, so the row layout must contain a
		// contact_check view.
		CheckBox check = (CheckBox) view.findViewById(R.id.contact_check);
		check.setChecked(!check.isChecked());	
	}
	
	public boolean isWithCheckboxes() {
		return withCheckboxes;
	}
	
	/**
	 * Adds the contact to, or removes it from, the adapter's selection without refreshing the
	 * list.
	 */
	public void onContactCheckClick(Contact contact, boolean checked) 
	{	
		if (checked)
			adapter.selectContact(contact);
		else
			adapter.unselectContact(contact);
	}
	
	public boolean isCheckAll() {
		// Returns false whenever there is no select-all box.
		return this.all != null && this.all.isChecked();
	}
	
	public void selectAll() {
		// performClick toggles the box, so this unselects all when the box is already checked. It
		// also needs the select-all box to exist.
		this.all.performClick();
	}
	
	public void checkSelectedContactsNum() 
	{
	}
	
	//#region Search handling
	
	private void setupSearchAction(Menu menu)
	{
		// set up search only if the menu item exists
	    if((searchItem = menu.findItem(R.id.item_search)) != null)
	    {
			// searchItem is assigned in the condition above, so when the menu has no search item
			// it stays null and this whole block is skipped.
			SearchManager searchManager = (SearchManager) 
					getSystemService(Context.SEARCH_SERVICE);
			
			// setup the SearchView widget
			searchView = (SearchView) searchItem.getActionView();
			// iconify by default => icon only
			searchView.setIconifiedByDefault(true);
			
			searchItem.setOnActionExpandListener(this);
			
			// fix theme of the search view
			int id = searchView.getContext()
				.getResources()
				.getIdentifier("android:id/search_src_text", null, null);
			// The text field is looked up by the platform resource name android:id/search_src_text
			// and then recolored.
			EditText et = (EditText)searchView.findViewById(id);
			et.setTextColor(getResources().getColor(R.color.grey_name));
			et.setHintTextColor(getResources().getColor(R.color.grey_settings));
			et.setBackgroundColor(getResources().getColor(R.color.white));
			
			SearchableInfo searchableInfo = searchManager
				.getSearchableInfo(getComponentName());
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				// the first text change event is ignored
				private boolean initQuery = true;
				
				@Override  
				public boolean onQueryTextSubmit(String query) {
					search(query, true);
					return true;
				}
				
				@Override
				public boolean onQueryTextChange(String query) {
					// The first change event only clears initQuery and returns true without
					// filtering. Later events filter on every keystroke and hide the keyboard only
					// when the query becomes empty, for example after deleting the last letter.
					boolean hideKeyboard = false;
					if (initQuery) {
						initQuery = false;
						hideKeyboard = true;
					}
					else
					{
						hideKeyboard = query.isEmpty();
						search(query, hideKeyboard);
					}
					
					return hideKeyboard;
				}
			});
			searchView.setSearchableInfo(searchableInfo);
	    }
	}
	
	/**
	 * The adapter's Filter does the filtering asynchronously. Hiding the keyboard clears focus
	 * from searchView, which setupSearchAction must have set.
	 */
	protected void search(String query, boolean hideKeyboard)
	{
		// filter query
		adapter.getFilter().filter(query);
		
		// close keyboard
		if (hideKeyboard) 
			searchView.clearFocus();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
	    // Handles searches delivered as a new intent, always hiding the keyboard; other intents
	    // are ignored.
	    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
	      String query = intent.getStringExtra(SearchManager.QUERY);
	      
	      search(query, true);
	      
	    }
	}
	
	//#region Expandable ActionBarSearch
	
	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		return true;
	}
	
	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		// search mode close
		// clear text
		searchView.setQuery("", true);
	    return true; // Return true to collapse action view
	}
	//#endregion
	
	//#endregion
	
	protected void setupQuickScroll()
    {
    	// The first call looks up and initializes the quick scroll; later calls rebuild its index
    	// against the current adapter. Fixed size and popup colors are applied in both cases.
    	if (quickscroll == null) {
    		quickscroll = (QuickScroll)findViewById(R.id.quickscroll);
        	// init the quickscroll
    		quickscroll.init(0, getListView(), adapter, 0);
    	}
    	else {
    		// rebuild index, size has changed
    		quickscroll.reinit(0, getListView(), adapter, 0);
    	}
    	
    	// set fixed size mode
    	quickscroll.setFixedSize(2);
    	
    	// set popup colors
    	quickscroll.setPopupColor(QuickScroll.BLUE_LIGHT, QuickScroll.BLUE_LIGHT_SEMITRANSPARENT, 1, Color.WHITE, 1);
    }
	
    /**
     * Each letter gets weight 1 inside a track whose weight sum is the alphabet length, so with n
     * letters each one takes 1/n of the track's length.
     */
    protected void addAlphabetTrackItem(String character, LinearLayout track, LinearLayout.LayoutParams textParams)
    {
    	TextView t = new TextView(this);
    	t.setLayoutParams(textParams);
    	t.setTextColor(getResources().getColor(R.color.blue_gradient_start));
    	t.setGravity(Gravity.CENTER);
    	t.setText(character);
    	t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        t.setTypeface(com.dorvovex.internetboxsettingslibrary.util.TextUtils.getDefaultCustomBoldFont(this));
        
        track.addView(t);
    }
    
    protected void addAlphabetTrack()
    {
    	// Do not add the alphabet track view if it is already present.
    	if (alphabetTrack == null) {
	    	// Guarded by the null check, so repeated calls do not add a second set of letters.
	    	alphabetTrack = (LinearLayout) findViewById(R.id.alphabet_track);
	    	
	    	LinearLayout.LayoutParams textParams = 
	                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
	    	
	    	String[] characters = TextUtils.getAlphabet();
	    	
	    	alphabetTrack.setWeightSum(characters.length);
	    	for (String character : characters) 
	    	{
	    		addAlphabetTrackItem(character, alphabetTrack, textParams);
	    	}
    	}
    }
    
    public void setAlphabetTrackVisibility() 
    {
    	// Needs addAlphabetTrack and setupQuickScroll to have run first, since both views are used
    	// without a null check.
    	boolean hasElements = adapter.getCount() > 0; 
    	alphabetTrack.setVisibility(hasElements ? View.VISIBLE : View.GONE);
    	quickscroll.setVisibility(hasElements ? View.VISIBLE : View.GONE);
    }
    
    public void handleError(boolean internetBoxNotFound)
	{
    	// Refreshes the list first, so the rows show the current adapter state before the notice
    	// appears.
    	adapter.notifyDataSetChanged();
		if (internetBoxNotFound)
			internetBoxNotFound();
		else
			internetBoxActionFailure();
	}
    
    public void setButtonListener(int id, View.OnClickListener listener)
    {
    	// Leaves the button's visibility as the layout set it.
    	setButtonListener(id, listener, false);
    }
    
    public void setButtonListener(int id, View.OnClickListener listener,
    		boolean setVisible)
    {
    	// The id must refer to a Button in the current layout.
    	Button btn = (Button) findViewById(id);
    	btn.setOnClickListener(listener);
    	if (setVisible)
    		btn.setVisibility(View.VISIBLE);
    }
}
