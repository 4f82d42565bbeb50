/*
 * Looks up, adds and edits address-book contacts on the box through InternetBoxApi. It matches a
 * caller's number against the phone's own contacts before it checks the box's list, and it runs
 * blocking phone-contact reads on one background thread. A single instance is built when the class
 * loads; its constructor loads the contact limit and observes the localizer, whose AUTHORIZED
 * event reloads the limit. The limit is kept in static fields shared by every instance and is
 * cleared only by resetLimits. Both numbers are normalized to international form before they are
 * compared.
 */
package app.contacts;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.GetAllAccountsResponse;
import com.dorvovex.internetbox.http.responses.GetContactResponse;
import com.dorvovex.internetbox.http.responses.StatusIntegerResponse;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Phone;
import com.dorvovex.internetbox.model.SimpleContact;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.InternetBoxApi;
import app.wlan.control.InternetBoxConnectionManager;
import app.ui.AppAccessor;
import app.ui.DayConstants;
import app.ui.ImageUtils;
import app.ui.TextHelper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ContactsManager implements Observer {

    /**
     * Fallback limit used while the server reply is pending; it is set when the limit request is
     * subscribed.
     */
    public static Integer defaultContactLimit;
    /**
     * Server limit, already reduced by 5 when stored; while it is null, getContactLimit falls back
     * to defaultContactLimit.
     */
    public static Integer contactLimit;

    public Disposable statusSubscription;
    /**
     * A single thread, so the fetch methods run in the order they are submitted, one at a time,
     * and their callbacks are invoked on this thread.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public static Map<String, String> phoneTypeLabels = new HashMap<>();
    /**
     * Static initializers run in text order, so this runs after phoneTypeLabels exists but before
     * the static block fills it; the constructor never reads the labels.
     */
    public static ContactsManager instance = new ContactsManager();

    static {
        final Application app = AppAccessor.getApp();
        phoneTypeLabels.put("UNKNOWN", app.getString(R.string.Unknown));
        phoneTypeLabels.put("HOME", app.getString(R.string.Home));
        phoneTypeLabels.put("CELL", app.getString(R.string.Mobile));
        phoneTypeLabels.put("WORK", app.getString(R.string.Office));
        phoneTypeLabels.put("FAX_WORK", app.getString(R.string.FaxWork));
        phoneTypeLabels.put("FAX_HOME", app.getString(R.string.FaxHome));
        phoneTypeLabels.put("OTHER", app.getString(R.string.Other));
        phoneTypeLabels.put("CUSTOM", app.getString(R.string.Custom));
        phoneTypeLabels.put("CALLBACK", app.getString(R.string.Callback));
        phoneTypeLabels.put("CAR", app.getString(R.string.Car));
        phoneTypeLabels.put("COMPANY_MAIN", app.getString(R.string.CompanyMain));
        phoneTypeLabels.put("ISDN", app.getString(R.string.ISDN));
        phoneTypeLabels.put("MAIN", app.getString(R.string.Main));
        phoneTypeLabels.put("OTHER_FAX", app.getString(R.string.OtherFax));
        phoneTypeLabels.put("RADIO", app.getString(R.string.Radio));
        phoneTypeLabels.put("TELEX", app.getString(R.string.Telex));
        phoneTypeLabels.put("WORK_MOBILE", app.getString(R.string.WorkMobile));
        phoneTypeLabels.put("PAGER", app.getString(R.string.Pager));
        phoneTypeLabels.put("ASSISTANT", app.getString(R.string.Assistant));
        phoneTypeLabels.put("MMS", app.getString(R.string.MMS));
    }

    public static void resetLimits() {
        contactLimit = null;
        defaultContactLimit = null;
    }

    public static ContactsManager getInstance() {
        return instance;
    }

    public ContactsManager() {
        loadContactLimit();
        AppAccessor.getLocalizer().addObserver(this);
    }

    public static int getContactLimit() {
        if (contactLimit != null) {
            return contactLimit;
        }
        // Example: with nothing loaded and isStarlinkDevice false, this gives 250 - 5 = 245; a
        // server limit was already reduced when it was stored, so it is returned as it is.
        return (defaultContactLimit != null ? defaultContactLimit : (AppAccessor.getApp().isStarlinkDevice() ? 100 : 250)) - 5;
    }

    public Completable deleteContactById(final String id) {
        return InternetBoxApi.removeContact(id);
    }

    public final void loadContactLimit() {
        // Runs only until a server limit is stored and only while the device is reachable;
        // otherwise update tries again after authorization.
        if (contactLimit == null && AppAccessor.getLocalizer().isDeviceAvailable()) {
            // Drops any earlier request, so at most one limit request is active at a time.
            DisposableUtils.dispose(statusSubscription);
            statusSubscription = InternetBoxApi.getMaxNumberOfContacts()
                .map(StatusIntegerResponse::getStatus)
                .map(contactLimit -> contactLimit - 5)
                .doOnSubscribe(disposable -> {
                    // Set on subscribe so getContactLimit has a device-dependent fallback during
                    // the wait; a reply of 500 later stores 495.
                    defaultContactLimit = AppAccessor.getApp().isStarlinkDevice() ? 100 : 250;
                })
                .subscribe(result -> contactLimit = result, e -> Log.e(this, "<ENCODED>QQOpq0Fd+s2vZEO4WeI+52qrLl8I57rQHWJH/0PHzECeRRKtaRvHtfksZT3IqDow</ENCODED>", e.getMessage()));
        }
    }

    @Override
    public void update(Observable observer, Object event) {
        // Every other observed event is ignored.
        if (InternetBoxConnectionManager.ConnectionEvent.AUTHORIZED.equals(event)) {
            loadContactLimit();
        }
    }

    public boolean isAvailable() {
        return true;
    }

    public Single<List<Contact>> getAllContacts() {
        Single<List<Contact>> single = InternetBoxApi.getAllContacts()
            .map(GetAllAccountsResponse::getContactList);
        return single;
    }

    public Maybe<SimpleContact> findSimpleContact(String number) {
        // A caller named "Anonymous", in any letter case, is never looked up and gives an empty
        // Maybe.
        if (!"Anonymous".equalsIgnoreCase(number)) {
            // Phone contacts are read synchronously on the caller's thread; the box's list is
            // fetched only when nothing matches here.
            List<SimpleContact> simpleContacts = getSimpleContacts();
            SimpleContact simpleContact = findByNumber(simpleContacts, number);
            if (simpleContact != null) {
                return Maybe.just(simpleContact);
            } else {
                return findContactByNumber(number).flatMap(contact -> {
                    // Returns the first of the contact's phones that matches, using that phone's
                    // own stored number and type.
                    for (Phone phone : contact.getPhones()) {
                        if (numbersMatch(number, phone.getNumber())) {
                            return Maybe.just(new SimpleContact(contact.getId(), phone.getNumber(), contact.getFormattedName(), phone.getType(), true));
                        }
                    }
                    return Maybe.empty();
                });
            }
        }
        return Maybe.empty();
    }

    public String getPhoneTypeLabel(String numberType) {
        // Example: "cell" becomes "CELL" and maps to the Mobile label; null, empty or an unlisted
        // type such as "foo" keeps the Unknown label.
        String label = phoneTypeLabels.get("UNKNOWN");
        if (numberType != null && numberType.length() > 0) {
            // The root locale makes the uppercasing independent of the device language.
            numberType = numberType.toUpperCase(Locale.ROOT);
            if (phoneTypeLabels.containsKey(numberType)) {
                label = phoneTypeLabels.get(numberType);
            }
        }
        return label;
    }

    public List<SimpleContact> getSimpleContacts() {
        return MobileContactsApi.getPhoneContacts();
    }

    public Completable saveContact(Contact contact) {
        return InternetBoxApi.editContact(contact);
    }

    public Single<Contact> getContact(final String id) {
        return InternetBoxApi.getContact(id).map(GetContactResponse::getContact);
    }

    /**
     * The suffix test runs on the normalized numbers. The first contact in list order wins, and
     * no match gives an empty Maybe.
     */
    public Maybe<Contact> findContactByNumber(String number) {
        // Fetches the whole contact list from the box on every call, with no caching, then streams
        // the contacts one at a time.
        return InternetBoxApi.getAllContacts()
            .map(GetAllAccountsResponse::getContactList)
            .flatMapObservable(io.reactivex.Observable::fromIterable)
            .filter(contact -> {
                boolean match = false;
                for (Phone phone : contact.getPhones()) {
                    if (numbersMatch(number, phone.getNumber())) {
                        match = true;
                        break;
                    }
                }
                return match;
            })
            .firstElement();
    }

    public Completable addContact(Contact contact) {
        return InternetBoxApi.addContact(contact);
    }

    public List<SimpleContact> toSimpleContacts(List<Contact> allContacts) {
        List<SimpleContact> simpleContacts = new ArrayList<>();
        // Builds one entry per phone, so 2 contacts with 3 phones each give 6 entries, and a
        // contact with no phones gives none.
        for (final Contact contact : allContacts) {
            for (final Phone phone : contact.getPhones()) {
                simpleContacts.add(new SimpleContact(
                    contact.getId(),
                    phone.getNumber(),
                    contact.getFormattedName(),
                    phone.getType(),
                    true));
            }
        }
        return simpleContacts;
    }

    public final boolean numbersMatchSuffix(String number1, String number2) {
        final int length1 = number1.length();
        final int length2 = number2.length();
        // Compares at most CONTACT_MATCH_LENGTH trailing characters, and fewer when a number is
        // shorter; for "0791234567" and "1234567", only the last min(limit, 7) characters are
        // compared. Both arguments must be non-null, and two empty strings compare equal.
        final int matchLength = Math.min(DayConstants.CONTACT_MATCH_LENGTH, Math.min(length1, length2));
        number1 = number1.substring(length1 - matchLength);
        number2 = number2.substring(length2 - matchLength);
        return number1.equals(number2);
    }

    public boolean numbersMatch(String number1, String number2) {
        number1 = TextHelper.toInternationalNumber(number1, true);
        number2 = TextHelper.toInternationalNumber(number2, true);
        boolean numbersMatch = false;
        // An empty normalized number never matches; the suffix check runs first, then full
        // equality of the normalized numbers decides.
        if (!TextUtils.isEmpty(number1) && !TextUtils.isEmpty(number2) && numbersMatchSuffix(number1, number2)) {
            numbersMatch = number1.equals(number2);
        }
        return numbersMatch;
    }

    /**
     * Linear scan that returns the first entry in list order whose number matches, or null when
     * none does.
     */
    public SimpleContact findByNumber(List<SimpleContact> simpleContacts, final String number) {
        for (SimpleContact contact : simpleContacts) {
            if (numbersMatch(contact.getNumber(), number)) {
                return contact;
            }
        }
        return null;
    }

    public void fetchContact(final String id, final ContactCallback callback) {
        // MobileContactsApi.loadContact runs off the caller's thread, and the callback receives
        // its result on the executor thread.
        executor.execute(() -> callback.onContact(MobileContactsApi.loadContact(id)));
    }

    public void fetchAllContacts(final ContactsCallback callback) {
        executor.execute(() -> callback.onContacts(MobileContactsApi.getContacts()));
    }

    public void fetchSimpleContacts(final SimpleContactsCallback callback) {
        executor.execute(() -> callback.onSimpleContacts(MobileContactsApi.getPhoneContacts()));
    }

    public void fetchPhoto(final String photoId, final BitmapCallback callback) {
        executor.execute(() -> {
            final Uri uri = MobileContactsApi.getPhotoUri(photoId);
            // When there is no photo URI, the callback gets null and no image is loaded.
            callback.onPhoto(uri != null ? ImageUtils.loadContactPhoto(uri) : null);
        });
    }

    public interface ContactCallback {
        void onContact(Contact contact);
    }

    public interface ContactsCallback {
        void onContacts(List<Contact> contacts);
    }

    public interface SimpleContactsCallback {
        void onSimpleContacts(List<SimpleContact> contacts);
    }

    public interface BitmapCallback {
        void onPhoto(Bitmap bitmap);
    }
}
