/*
 * Serves contacts from the internet box and from the device, and tracks how many contacts the box
 * accepts. Box calls go through NPClientRetrofitAPIHelper as RxJava types, while device lookups
 * run on one background thread and report through callback interfaces. The contact limit lives in
 * static fields. refreshStatus runs at construction and on each AUTHORIZED event from the settings
 * controller; it sets defaultLimit when the request is subscribed and cachedStatus when it
 * succeeds, and getLimit reads them. resolveContact matches a number first against device
 * contacts, then against box contacts, using numbersMatch.
 */
package com.dorvovex.internetbox.http;

import android.graphics.Bitmap;
import android.net.Uri;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.http.responses.GetAllAccountsResponse;
import com.dorvovex.internetbox.http.responses.GetContactResponse;
import com.dorvovex.internetbox.http.responses.StatusIntegerResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Phone;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.utils.Constants;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.ImageUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ContactsManager implements Observer
{
	private static ContactsManager instance = new ContactsManager();
	/**
	 * A single thread means device loads run one at a time in submission order, and every callback
	 * below is invoked on that thread, not the caller's.
	 */
	private final Executor executor = Executors.newSingleThreadExecutor();

	private Disposable statusDisposable; // the disposable referring to the call that checks status with the internet box
	private static Integer cachedStatus; // the limit returned by the internet box
	private static Integer defaultLimit; // default limit, used while no limit was returned

	public static ContactsManager getInstance()
	{
		return instance;
	}

	protected ContactsManager()
	{
		super();
		refreshStatus();
		//as soon as authorized, go in and ask the internet box what is the contact limit
		IBAppHolder.getSettingsController().addObserver( this );
	}

	/**
	 * Both sources keep a margin of 5: a box value of 250 is cached as 245, and a default of 100
	 * gives 95. Before any limit request since the last resetCache, the default is used as well.
	 */
	public static int getLimit()
	{
		// The trailing minus 5 applies only to the fallback branch, because cachedStatus already
		// had 5 removed by offsetStatus.
		return (cachedStatus != null ? cachedStatus : (defaultLimit != null ? defaultLimit : (IBAppHolder.getApp().isStarlinkDevice() ? 100 : 250)) - 5);
	}

	/**
	 * Clears both limits without requesting again; within this class a new request is only made on
	 * the next AUTHORIZED event.
	 */
	public static void resetCache()
	{
		cachedStatus = null;
		defaultLimit = null;
	}

	private void refreshStatus()
	{
		// Once a box limit is cached, later calls make no request; an unauthorized app also skips
		// the request and keeps the fallback limit.
		if( cachedStatus == null )
		{
			if( IBAppHolder.getApp().isAnyAuthorized() )
			{
				//stop the last call that was running
				DisposableUtils.dispose( statusDisposable );

				//ask this internet box how many contacts it might support
				statusDisposable = NPClientRetrofitAPIHelper.getMaxNumberOfContacts()
						.map( StatusIntegerResponse::getStatus )
						.map( ContactsManager::offsetStatus ) // offset the right amount
						.doOnSubscribe( ContactsManager::updateDefaultLimit ) // set the default limit
						.subscribe
								(
										ContactsManager::setCachedStatus,
										this::logStatusError
								);

			}
		}
	}

	private static Integer offsetStatus( Integer integer ) throws Exception
	{
		return (integer - 5);
	}

	/**
	 * Runs when the limit request is subscribed, so a device default is in place while the box
	 * answers: 100 when isStarlinkDevice() is true, otherwise 250.
	 */
	private static void updateDefaultLimit( Disposable disposable ) throws Exception
	{
		defaultLimit = IBAppHolder.getApp().isStarlinkDevice() ? 100 : 250;
	}

	private static void setCachedStatus( Integer integer ) throws Exception
	{
		cachedStatus = integer;
	}

	/**
	 * On failure cachedStatus stays null, so getLimit keeps using the default minus 5 and the next
	 * AUTHORIZED event retries.
	 */
	private void logStatusError( Throwable throwable ) throws Exception
	{
		Log.e( this, "<ENCODED>0zTHTyghDHhDa1n+4vykrR0fipl/SpdGk8E2yaZ9cp/tiKzh02IQcSV8z1cyWGiN</ENCODED>", throwable.getMessage() );
	}

	public Single<List<Contact>> getAllContacts()
	{
		return NPClientRetrofitAPIHelper.getAllContacts()
				.map( GetAllAccountsResponse::getContactList );
	}

	public Maybe<Contact> findContactByNumber( final String number )
	{
		// Downloads every box contact and emits the first one with a phone string exactly equal to
		// number, or completes empty when none has one; number must not be null.
		return NPClientRetrofitAPIHelper.getAllContacts()
				.map( GetAllAccountsResponse::getContactList )
				.flatMapObservable( Observable::fromIterable )
				.filter( contact -> hasPhoneNumber( number, contact ) )
				.firstElement();
	}

	private static boolean hasPhoneNumber( String number, Contact contact ) throws Exception
	{
		for (Phone phone: contact.getPhones())
		{
			if( number.equals( phone.getNumber() ) )
			{
				return true;
			}
		}
		return false;
	}

	public Completable saveContact( Contact contact )
	{
		return NPClientRetrofitAPIHelper.addContact( contact );
	}

	public Completable updateContact( Contact contact )
	{
		return NPClientRetrofitAPIHelper.editContact( contact );
	}

	public Single<Contact> fetchContact( String contactId )
	{
		return NPClientRetrofitAPIHelper.getContact( contactId )
				.map( GetContactResponse::getContact );
	}

	public Completable deleteContact( String id )
	{
		return NPClientRetrofitAPIHelper.removeContact( id );
	}

	public Maybe<SimpleContact> resolveContact( String number )
	{
		Maybe<SimpleContact> retval = Maybe.empty();

		// The literal "Anonymous", in any letter case, resolves to nothing without any lookup.
		if(!"Anonymous".equalsIgnoreCase( number ))
		{
			// first go for the contacts known by the device
			SimpleContact simpleContact = findSimpleContact( loadDeviceContacts(), number );

			if(simpleContact != null)
			{
				retval = Maybe.just( simpleContact );
			}
			else // not found on device
			{
				// try to match them with internet box contacts
				retval = findContactByNumber( number )
					.flatMap( contact-> matchPhone(number, contact) );
			}
		}
		return retval;
	}

	/**
	 * Returns the first phone of contact that numbersMatch accepts, as a SimpleContact flagged
	 * true, or empty if none matches.
	 */
	private MaybeSource matchPhone( String number, Contact contact ) throws Exception
	{
		for( Phone phone : contact.getPhones() )
		{
			if( numbersMatch( number, phone.getNumber() ) )
			{
				return Maybe.just( new SimpleContact( contact.getId(), phone.getNumber(), contact.getFormattedName(), phone.getType(), true ) );
			}
		}
		return Maybe.empty();
	}

	/**
	 * Flattens to one entry per phone: a contact with two phones gives two entries, and one with
	 * no phones gives none.
	 */
	public List<SimpleContact> toSimpleContacts( List<Contact> contactList )
	{
		final List<SimpleContact> simpleContactList = new ArrayList<>();
		for( Contact contact : contactList )
		{
			for( Phone phone : contact.getPhones() )
			{
				simpleContactList.add( new SimpleContact( contact.getId(), phone.getNumber(), contact.getFormattedName(), phone.getType(), true ) );
			}
		}
		return simpleContactList;
	}

	protected List<SimpleContact> loadDeviceContacts()
	{
		return MobileContactsAPI.loadSimpleContacts();
	}

	private boolean suffixMatches( String suffix, String anotherString )
	{
		final int len = suffix.length();
		final int anotherLen = anotherString.length();
		// n is the smallest of Constants.defaultValue and both lengths, so only the last n
		// characters are compared and substring never gets a negative index.
		final int n = Math.min( Constants.defaultValue, Math.min( len, anotherLen ) );

		return suffix.substring( len - n ).equals( anotherString.substring( anotherLen - n ) );
	}

	public boolean numbersMatch( String number1, String number2 )
	{
		// Both numbers are normalized with toSwissNumber first, so two spellings can match when
		// they normalize to the same string.
		number1 = TextUtils.toSwissNumber( number1, true);
		number2 = TextUtils.toSwissNumber( number2, true);
		// An empty number after normalization never matches; the suffix test rejects early, and a
		// true result still needs the full normalized strings to be equal.
		if( android.text.TextUtils.isEmpty( number1 ) || android.text.TextUtils.isEmpty( number2 ) || !suffixMatches( number1, number2 ) )
		{
			return false;
		}
		return number1.equals( number2 );
	}

	/**
	 * Linear scan returning the first device contact whose number matches, or null; list order
	 * decides between duplicates.
	 */
	public SimpleContact findSimpleContact( List<SimpleContact> ourDeviceContacts, String number )
	{
		for ( SimpleContact simpleContact: ourDeviceContacts )
		{
			if( numbersMatch( simpleContact.getNumber(), number ))
			{
				return simpleContact;
			}
		}
		return null;
	}

	/**
	 * Lookup is case-insensitive through upper-casing in Locale.ROOT, so "cell" gives the CELL
	 * label; null, empty or unmapped types give the UNKNOWN label.
	 */
	public String getLabel( String type )
	{
		String result = labelNames.get( "UNKNOWN" );
		if( type != null && type.length() > 0 )
		{
			type = type.toUpperCase(Locale.ROOT);
			if( labelNames.containsKey( type ) )
			{
				result = labelNames.get( type );
			}
		}
		return result;
	}

	/**
	 * Filled once in the static block below from the application's string resources, keyed by
	 * upper-case phone type names.
	 */
	private static Map<String, String> labelNames = new HashMap<>();

	static
	{
		final InternetBoxApplication ibApp =  IBAppHolder.getApp();

		labelNames.put( "HOME", ibApp.getString( R.string.type_home ) );
		labelNames.put( "CELL", ibApp.getString( R.string.type_mobile ) );
		labelNames.put( "WORK", ibApp.getString( R.string.type_work ) );
		labelNames.put( "UNKNOWN", ibApp.getString( R.string.type_unknown ) );
		labelNames.put( "FAX_WORK", ibApp.getString( R.string.type_fax_work ) );
		labelNames.put( "FAX_HOME", ibApp.getString( R.string.type_fax_home ) );
		labelNames.put( "OTHER", ibApp.getString( R.string.type_other ) );
		labelNames.put( "CUSTOM", ibApp.getString( R.string.type_custom ) );
		labelNames.put( "CALLBACK", ibApp.getString( R.string.type_callback ) );
		labelNames.put( "CAR", ibApp.getString( R.string.type_car ) );
		labelNames.put( "COMPANY_MAIN", ibApp.getString( R.string.type_company_main ) );
		labelNames.put( "ISDN", ibApp.getString( R.string.type_isdn ) );
		labelNames.put( "MAIN", ibApp.getString( R.string.type_main ) );
		labelNames.put( "OTHER_FAX", ibApp.getString( R.string.type_other_fax ) );
		labelNames.put( "RADIO", ibApp.getString( R.string.type_radio ) );
		labelNames.put( "TELEX", ibApp.getString( R.string.type_telex ) );
		labelNames.put( "WORK_MOBILE", ibApp.getString( R.string.type_work_mobile ) );
		labelNames.put( "PAGER", ibApp.getString( R.string.type_pager ) );
		labelNames.put( "ASSISTANT", ibApp.getString( R.string.type_assistant ) );
		labelNames.put( "MMS", ibApp.getString( R.string.type_mms ) );
	}

	public interface GetMobileContactByIdCallback
	{
		void onContactLoaded( Contact contact );
	}

	private static void deliverMobileContactById( GetMobileContactByIdCallback callback, String contactId)
	{
		callback.onContactLoaded( MobileContactsAPI.loadContactById( contactId ) );
	}

	public void getMobileContactById( String contactId, GetMobileContactByIdCallback callback )
	{
		executor.execute( ()->deliverMobileContactById( callback, contactId ) );
	}

	public interface GetMobileContactsCallback
	{
		void onSuccess( List<Contact> contacts );
	}

	private static void deliverMobileContacts( GetMobileContactsCallback callback )
	{
		callback.onSuccess( MobileContactsAPI.loadContacts() );
	}

	public void getMobileContacts( GetMobileContactsCallback callback )
	{
		executor.execute( ()->deliverMobileContacts( callback ) );
	}

	public interface GetMobileSimpleContactsCallback
	{
		void onSuccess( List<SimpleContact> contacts );
	}

	private static void deliverMobileSimpleContacts( GetMobileSimpleContactsCallback callback )
	{
		callback.onSuccess( MobileContactsAPI.loadSimpleContacts() );
	}

	public void getMobileSimpleContacts( GetMobileSimpleContactsCallback callback )
	{
		executor.execute( ()->deliverMobileSimpleContacts( callback ) );
	}

	public interface GetMobilePhotoCallback
	{
		void onSuccess( Bitmap photo );
	}

	public void getMobilePhoto( String photoId, GetMobilePhotoCallback callback )
	{
		executor.execute( ()->deliverMobilePhoto( photoId, callback) );
	}

	private static void deliverMobilePhoto( String photoId, GetMobilePhotoCallback callback )
	{
		callback.onSuccess( getBitmap( photoId ) );
	}

	private static Bitmap getBitmap( final String photoId )
	{
		final Uri photoUri = MobileContactsAPI.getPhotoUri( photoId );
		// When getPhotoUri finds no uri, the callback receives null instead of a bitmap.
		return ( photoUri != null ) ? ImageUtils.loadContactPhoto( photoUri ) : null;
	}

	@Override
	public void update( java.util.Observable o, Object arg )
	{
		if( SettingsController.EventType.AUTHORIZED.equals( arg ) )
		{
			refreshStatus();
		}
	}

	public boolean isMobileContactsAvailable()
	{
		return true;
	}
}
