/*
 * Process-wide cache and loader for VoIP data: named contacts, mobile simple contacts, calls,
 * missed calls, line numbers and the directory number. loadData runs a chain when needsLoad says
 * so: named contacts are fetched and filtered, then simple contacts, then on the main thread the
 * call list, which is delivered to the client unless it is loading more. processCalls is a
 * separate step that names each call from the cached contacts and rebuilds the calls and
 * missed-call lists that countCallsAfter reads. In-flight Rx subscriptions sit in one
 * CompositeDisposable and are removed as they finish. The rest drives enabling, disabling and
 * pairing VoIP through dialogs, and loadLineNumbers reports once both lines and handset have
 * arrived.
 */
package com.dorvovex.internetbox.views.voip;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.handlers.VoipSettingsHandler;
import com.dorvovex.internetbox.activities.interfaces.VoipCallsHistoryListener;
import com.dorvovex.internetbox.activities.interfaces.VoipLinesListener;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.httpclient.listeners.VoipPairListener;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class VoipDataLoader {

    /**
     * Created eagerly once, so every caller shares the same cached lists.
     */
    private static VoipDataLoader instance = new VoipDataLoader();
    private List<Call> calls = new ArrayList<>();
    private List<Call> missedCalls = new ArrayList<>();
    private List<Contact> contacts = new ArrayList<>();
    private List<SimpleContact> simpleContacts = new ArrayList<>();
    /**
     * Holds subscriptions still running; track adds each one and untrack removes it when its
     * callback fires.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until loadLineNumbers gets its lines callback; directoryNumber likewise waits for a
     * non-null handset.
     */
    List<String> lineNumbers;
    String directoryNumber;

    private VoipDataLoader(){}

    public List<Call> getCalls()
    {
        return calls;
    }
    public List<Call> getMissedCalls()
    {
        return missedCalls;
    }
    public List<Contact> getContacts() { return contacts; }
    public List<String> getLineNumbers() { return lineNumbers; }
    public String getDirectoryNumber() { return directoryNumber; }

    public static VoipDataLoader getInstance()
    {
        return instance;
    }


    /**
     * The AtomicReference lets the callbacks reach the subscription that only exists once
     * subscribe returns. Success moves on to simple contacts; any error skips the rest and reports
     * a failure to the client.
     */
    public void loadData(VoipDataLoaderClient client) {
        if (needsLoad(client)) {
            AtomicReference<Disposable> ref = new AtomicReference<>();
            track(ref, loadNamedContacts(client.getContactsManager())
                    .ignoreElement()
                    .subscribe(() -> { untrack(ref); this.loadSimpleContacts(client); },
                            (throwable) -> { untrack(ref); onLoadFailed(client, throwable); }));
        }
    }

    private void loadSimpleContacts(VoipDataLoaderClient client) {
        fetchSimpleContacts(client);
    }

    /**
     * The error itself is dropped; the client is always told the failure came from cached data.
     */
    private static void onLoadFailed(VoipDataLoaderClient client, Throwable error) {
        client.handleFailure(true);
    }

    /**
     * Flattens the contact list, keeps only entries with a first or last name, and on success
     * replaces the cached contacts with the filtered list.
     */
    public Single<ArrayList<Contact>> loadNamedContacts(ContactsManager contactsManager) {
        return contactsManager.getAllContacts()
                .flatMapObservable(Observable::fromIterable)
                .filter(VoipDataLoader::hasName)
                .collectInto(new ArrayList<Contact>(), List::add)
                .doOnSuccess(this::setContacts);
    }

    private static boolean hasName(Contact c) {
        // A contact counts as named when either part is non-empty; both empty drops it.
        return !c.getFirstName().isEmpty() || !c.getLastName().isEmpty();
    }

    private void setContacts(ArrayList input) {
        this.contacts = input;
    }

    private void fetchSimpleContacts(VoipDataLoaderClient client) {
        // When the client is loading more, the chain stops here and neither simple contacts nor
        // calls are fetched.
        if (client.shouldLoadMore()) {
            return;
        }
        client.getContactsManager().getMobileSimpleContacts((getMobileSimpleContactsCallback) -> onSimpleContactsFetched(client, getMobileSimpleContactsCallback));
    }

    /**
     * Stores the mobile contacts, then posts the rest of the chain to the main looper so the call
     * request and later client callbacks start from the main thread.
     */
    private void onSimpleContactsFetched(VoipDataLoaderClient client, List<SimpleContact> simpleContactList) {
        simpleContacts =  simpleContactList;
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            loadCallsIfNeeded(client);
        });
    }

    private void loadCallsIfNeeded(VoipDataLoaderClient client) {
        if (!client.isCallsCached()) {
            loadCalls(client);
        }
    }

    /**
     * Also callable on its own; it fetches calls through the VoIP controller and tracks the
     * subscription the same way as loadData.
     */
    public void loadCalls(VoipDataLoaderClient client) {
        AtomicReference<Disposable> ref = new AtomicReference<>();
        track(ref, IBAppHolder.getVoipController().getCallList()
                .subscribe((calls) -> { untrack(ref); deliverCalls(client, calls); }, (t) -> { untrack(ref); onCallsFailed(client, t); }));
    }

    /**
     * If the source already finished inside subscribe, untrack ran while the reference was still
     * empty; a subscription that reports itself disposed is therefore removed here instead of
     * staying in the composite.
     */
    private void track(AtomicReference<Disposable> ref, Disposable d) {
        ref.set(d);
        disposables.add(d);
        if (d.isDisposed()) {
            disposables.delete(d);
        }
    }

    /**
     * getAndSet(null) makes removal happen at most once for each reference.
     */
    private void untrack(AtomicReference<Disposable> ref) {
        Disposable d = ref.getAndSet(null);
        if (d != null) {
            disposables.delete(d);
        }
    }

    /**
     * Results are dropped while the client is loading more, so a paging client never gets a full
     * call list delivered over its own.
     */
    private static void deliverCalls(VoipDataLoaderClient client, List<Call> calls) {
        if (!client.shouldLoadMore()) {
            client.onCallsLoaded(calls);
        }
    }

    private static void onCallsFailed(VoipDataLoaderClient client, Throwable e) {
        if (!client.shouldLoadMore()) {
            client.handleFailure(true);
        }
    }

    /**
     * Rebuilds both lists from scratch: calls with an empty remote number are skipped, each other
     * call is named and kept, and missed ones are added to missedCalls too. Contacts resolved for
     * a number are memoised in resolved, so ten calls from one known number cost one search.
     */
    public void processCalls(VoipDataLoaderClient client, List<Call> calls) {
        this.calls.clear();
        missedCalls.clear();

        List<SimpleContact> contactsSimple = client.getContactsManager().toSimpleContacts(contacts);
        HashMap<String, SimpleContact> resolved = new HashMap<>();

        ContactsManager contactManager = client.getContactsManager();

        for (Call call: calls) {
            if(!TextUtils.isEmpty(call.getRemoteNumber())) {
                applyContact(call, resolveContact(call.getRemoteNumber(), contactManager, resolved, contactsSimple));

                this.calls.add(call);

                if (call.isMissed()) {
                    missedCalls.add(call);
                }
            }
        }
    }

    /**
     * Any one reason triggers a load, for example an empty contact cache, an empty simple-contact
     * list, or a client without cached calls while no calls are held; a client with cached
     * contacts that is not loading more also reloads.
     */
    private boolean needsLoad(VoipDataLoaderClient client) {
        return (!client.shouldLoadMore() && client.isContactsCached())
                || contacts == null
                || contacts.isEmpty()
                || simpleContacts == null
                || simpleContacts.isEmpty()
                || (!client.isCallsCached() && calls.isEmpty());
    }



    /**
     * Searches the mobile simple contacts before the converted named contacts, so a mobile match
     * wins. Only hits are memoised; a number with no match is searched again on each call that has
     * it.
     */
    private SimpleContact resolveContact(String remoteNumber, ContactsManager contactsManager, Map<String, SimpleContact> resolved, List<SimpleContact> contactsSimple) {
        SimpleContact contact = resolved.get(remoteNumber);

        if (contact == null) {
            contact = contactsManager.findSimpleContact(simpleContacts, remoteNumber);

            if (contact == null) {
                contact = contactsManager.findSimpleContact(contactsSimple, remoteNumber);
            }
        }

        if (contact != null) {
            resolved.put(remoteNumber, contact);
        }

        return contact;
    }

    /**
     * The name prefers the contact's name, then the call's own remote name, then the number: a
     * call with no contact and an empty remote name ends up named by its number. The contact type
     * is empty when there is no contact or no type.
     */
    private void applyContact(Call call, SimpleContact simpleContact) {
        String callNumber = call.getRemoteNumber();
        String callName = call.getRemoteName();
        String contactType = "";

        if (simpleContact != null) {
            if (!TextUtils.isEmpty(simpleContact.getName())) {
                callName = simpleContact.getName();
            }

            if (!TextUtils.isEmpty(simpleContact.getType())) {
                contactType = simpleContact.getType();
            }
        }

        call.setRemoteName(!TextUtils.isEmpty(callName)?callName: callNumber);
        call.setContactType(contactType);
    }

    /**
     * Enabling runs the support checks; disabling first asks through the enable dialog, whose
     * positive button leads on to unpairing.
     */
    public void setupVoip(boolean enable, VoipSetupListener voipSetupListener) {
        if (enable) {
            checkVoipSetup(true, voipSetupListener);
        } else {
            showEnableDialog(voipSetupListener);
        }
    }

    public interface VoipSetupListener {
        void setupVoip(boolean enable);

        void onCancelled();
    }

    /**
     * When VoIP is unsupported the message depends on why: remote without any authorization gets
     * the not-authenticated text, anything else the no-telephony text, and both cancel. With an
     * active call controller the user must confirm first; otherwise the settings open directly.
     * Passing false goes straight to unpairing.
     */
    private void checkVoipSetup(boolean enable, VoipSetupListener voipSetupListener) {
        InternetBoxApplication app = IBAppHolder.getApp();
        if (enable) {
            if (!app.isVoipSupported()) {
                if (app.isRemote() && !app.isAnyAuthorized()) {
                    DialogUtils.showMessage(AppHolder.getString(R.string.voip_error_not_authenticated));
                    voipSetupListener.onCancelled();
                } else {
                    DialogUtils.showMessage(AppHolder.getString(R.string.voip_error_no_telephony));
                    voipSetupListener.onCancelled();
                }
            } else if (app.isCallControllerActive()) {
                showConfirmDialog(voipSetupListener);
            } else {
                openVoipSettings(voipSetupListener);
            }
        } else {
            pairVoip(false, voipSetupListener);
        }
    }

    private void openVoipSettings(VoipSetupListener voipSetupListener) {
        IBAppHolder.getApp().requestVoipSettings(new VoipSettingsHandler(voipSetupListener));
    }

    private void showEnableDialog(VoipSetupListener voipSetupListener) {
        // onPositive goes on to unpairing, while onNegative and the dismiss handler both call onCancelled.
        DialogUtils.showDialog(DialogUtils.createResourceDialogWithCancel(R.string.enable_ibvoip_caption, R.string.enable_ibvoip_description, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                checkVoipSetup(false, voipSetupListener);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                voipSetupListener.onCancelled();
            }
        }, R.string.sip_enable_sip, (d) -> voipSetupListener.onCancelled(), R.string.close));
    }

    private void showConfirmDialog(VoipSetupListener voipSetupListener) {
        // onPositive opens the VoIP settings, while the other paths call onCancelled.
        DialogUtils.showDialog(DialogUtils.createResourceDialogWithCancel(null, R.string.disable_ibvoip_description, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                openVoipSettings(voipSetupListener);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                voipSetupListener.onCancelled();
            }
        }, R.string.disable_ibvoip_caption, (dialog) -> voipSetupListener.onCancelled(), R.string.disable));
    }

    /**
     * Shows progress on the current activity before the request; the same VoipPairListener type
     * wraps the caller's listener for pairing and unpairing.
     */
    public void pairVoip(boolean pair, VoipSetupListener voipSetupListener) {
        IBAppHolder.getCurrentActivity().showProgress();
        VoipController voipController = IBAppHolder.getVoipController();
        if (pair) {
            voipController.pair(new VoipPairListener(voipSetupListener));
        } else {
            voipController.unpair(new VoipPairListener(voipSetupListener));
        }
    }

    public void loadLineNumbers(VoipNumbersListener listener)
    {
        VoipController controller = IBAppHolder.getVoipController();
       // The listener waits for both the lines and the handset callbacks, in either order, before
       // reporting loaded; a failure is passed on at once and handleSuccess is ignored.
       controller.loadLines(new VoipLinesListener() {

           boolean hasHandset, hasLines;

           @Override
           public void onLinesLoaded(List<String> list) {
               lineNumbers = list;
               hasLines = true;
               requestLoadedState();
           }

           @Override
           public void onHandsetLoaded(Handset handset) {
               // A null handset still counts as loaded but leaves the previous directory number in
               // place.
               if(handset != null) {
                   directoryNumber = handset.getDirectoryNumber();
               }
               hasHandset = true;
               requestLoadedState();
           }

           @Override
           public void handleFailure(boolean cached) {
               listener.onError(cached);
           }

           @Override
           public void handleSuccess() {

           }

           private void requestLoadedState()
           {
               if(hasHandset && hasLines) {
                   listener.onLoaded();
               }
           }
       });
    }

    /**
     * Counts missed calls that started strictly after the given instant: with one missed call
     * before it and one after, the result is 1, and a call starting at exactly that instant is not
     * counted. It reads the list built by processCalls.
     */
    public int countCallsAfter(Date lastSeenMissedCall) {
        int count = 0;
        for (Call call :missedCalls)
        {
            if(lastSeenMissedCall.before(call.getStartTime())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Besides getContactsManager, the loader calls shouldLoadMore, handleFailure and
     * onCallsLoaded, which come from VoipCallsHistoryListener.
     */
    public interface VoipDataLoaderClient extends VoipCallsHistoryListener {

        // Contacts are not cached between loads by default
        default boolean isContactsCached() {
           return false;
        }

        // Calls are not cached between loads by default
        default boolean isCallsCached() {
           return false;
        }

        ContactsManager getContactsManager();
    }

    /**
     * onLoaded follows both the lines and the handset callbacks; onError carries the listener's
     * cached flag through unchanged.
     */
    public interface VoipNumbersListener {
        void onLoaded();
        void onError(boolean isCached);
    }
}
