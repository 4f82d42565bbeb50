/*
 * Process-wide VoIP state holder reached through getInstance. It keeps the call history, missed
 * calls, address-book contacts and handset numbers, and it drives the VoIP on/off flow. Contact
 * loading runs as a chain: loadContacts fetches named contacts, then fetchContacts fetches simple
 * contacts, and then, on the main thread, loadCalls asks the call manager for the call list and
 * hands it to the provider. Turning VoIP on goes through activateVoip, which picks a setup dialog,
 * an admin login or an alert; turning it off asks for confirmation and then calls setupVoipState.
 * Running subscriptions are held in disposables and removed as each one ends.
 */
package app.ui.content;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.SimpleContact;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import app.callbacks.CallListView;
import app.contacts.ContactsManager;
import app.data.AppDataManager;
import app.info.transform.WeakCallbackListener;
import app.messaging.LoginHandler;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.voip.call.VoipCallManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class VoipManager {
  public static VoipManager instance = new VoipManager();
  /**
   * Set by VoipDataListener from the loaded handset, and null until then.
   */
  public String directoryNumber;
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Filled by loadCallHistory. The getters return these lists themselves, not copies.
   */
  public List<Call> calls = new ArrayList<>();
  public List<Contact> contacts = new ArrayList<>();
  /**
   * Null until handset names first arrive; VoipDataListener treats a non-null value as already
   * loaded.
   */
  public List<String> phoneNumbers;
  public List<Call> missedCalls = new ArrayList<>();
  /**
   * Replaced as a whole by fetchContacts and searched first by resolveContact.
   */
  public List<SimpleContact> simpleContacts = new ArrayList<>();

  public interface VoipStateListener {
    void loadNumbers();

    void onShowChanged(boolean z);
  }

  public interface VoipSetupCallback {
    void refreshToggleState();

    void setupVoip(boolean z);
  }

  public interface VoipContactsProvider extends CallListView {
    ContactsManager getContactsManager();

    boolean isActive();

    boolean isLoaded();

    boolean isDestroyed();
  }

  public static VoipManager getInstance() {
    return instance;
  }

  public List<String> getPhoneNumbers() {
    return this.phoneNumbers;
  }

  public String getDirectoryNumber() {
    return this.directoryNumber;
  }

  public List<Call> getMissedCalls() {
    return this.missedCalls;
  }

  public List<Contact> getContacts() {
    return this.contacts;
  }

  /**
   * Results and errors are dropped once the provider is destroyed. The subscription is kept in
   * disposables until it ends.
   */
  public void loadCalls(final VoipContactsProvider provider) {
    // The holder lets the callbacks remove their own subscription from disposables once it ends.
    final AtomicReference<Disposable> ref = new AtomicReference<>();
    Single<List<Call>> callList =
        AppAccessor.getCameraStore()
            .getCallList();
    Consumer<List<Call>> onCalls = new Consumer<List<Call>>() {
      public void accept(List<Call> calls) {
        untrack(ref);
        if (!provider.isDestroyed()) {
          provider.showCalls(calls);
        }
      }
    };
    Consumer<Throwable> onError = new Consumer<Throwable>() {
      public void accept(Throwable th) {
        untrack(ref);
        if (!provider.isDestroyed()) {
          provider.onConnectFailed(true);
        }
      }
    };
    track(ref, callList.subscribe(onCalls, onError));
  }

  /**
   * If the Single finishes during subscribe, the callbacks run before ref is set and their untrack
   * finds nothing. The isDisposed check then drops the finished subscription, so disposables does
   * not keep it.
   */
  public final void track(AtomicReference<Disposable> ref, Disposable d) {
    ref.set(d);
    this.disposables.add(d);
    if (d.isDisposed()) {
      this.disposables.delete(d);
    }
  }

  public final void untrack(AtomicReference<Disposable> ref) {
    // getAndSet(null) makes the removal happen at most once per subscription.
    Disposable d = ref.getAndSet(null);
    if (d != null) {
      this.disposables.delete(d);
    }
  }

  public void loadContacts(final VoipContactsProvider listener) {
    // Skipped only in the case shouldLoadContacts reports. On success the chain continues in
    // fetchContacts, and on error the provider gets onConnectFailed(true).
    if (shouldLoadContacts(listener)) {
      final AtomicReference<Disposable> ref = new AtomicReference<>();
      track(ref,
          fetchNamedContacts(listener.getContactsManager())
              .ignoreElement()
              .subscribe(new Action() {
                public void run() {
                  untrack(ref);
                  VoipManager.this.fetchContacts(listener);
                }
              }, new Consumer<Throwable>() {
                public void accept(Throwable it) {
                  untrack(ref);
                  listener.onConnectFailed(true);
                }
              }));
    }
  }

  public final void fetchContacts(final VoipContactsProvider provider) {
    // A destroyed provider stops the chain before the simple-contacts fetch.
    if (provider.isDestroyed()) {
      return;
    }
    provider.getContactsManager()
        .fetchSimpleContacts(
            new ContactsManager.SimpleContactsCallback() {
              public void onSimpleContacts(List<SimpleContact> updated) {
                VoipManager.this.simpleContacts = updated;
                // The follow-up is posted to the main looper, so the isActive check and loadCalls
                // run on the main thread, whatever thread delivered the contacts.
                new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                      public void run() {
                        // Calls are requested only when the provider reports that it is not
                        // active.
                        if (!provider.isActive()) {
                          VoipManager.this.loadCalls(provider);
                        }
                      }
                    });
              }
            });
  }

  public List<Call> getCalls() {
    return this.calls;
  }

  public Single<ArrayList<Contact>> fetchNamedContacts(ContactsManager contactsManager) {
    // Flattens the list and keeps contacts with a non-empty first or last name; on success the
    // result is also stored in contacts. Example: contacts named (Ann, ''), ('', '') and ('', Lee)
    // leave two.
    return contactsManager.getAllContacts()
        .flatMapObservable(Observable::fromIterable)
        .filter(contact -> !contact.getFirstName().isEmpty() || !contact.getLastName().isEmpty())
        .collectInto(new ArrayList<Contact>(), List::add)
        .doOnSuccess(list -> this.contacts = list);
  }

  public void loadCallHistory(VoipContactsProvider provider, List<Call> history) {
    // Both lists are rebuilt from history on each call, so an empty history leaves them empty.
    this.calls.clear();
    this.missedCalls.clear();

    // Built once per call from contacts as the fallback source for resolveContact, while the map
    // caches numbers already matched.
    List<SimpleContact> simpleContacts = provider.getContactsManager().toSimpleContacts(contacts);
    Map<String, SimpleContact> cacheSimpleContacts = new HashMap<>();
    ContactsManager contactsManager = provider.getContactsManager();
    for (Call phone : history) {
      // Calls without a remote number are left out of both lists.
      if (!TextUtils.isEmpty(phone.getRemoteNumber())) {
        String phoneString = phone.getRemoteNumber();
        applyContact(phone,
            resolveContact(phoneString, contactsManager, cacheSimpleContacts, simpleContacts));
        this.calls.add(phone);
        if (phone.isMissed()) {
          this.missedCalls.add(phone);
        }
      }
    }
  }

  public final SimpleContact resolveContact(
          String phone,
          ContactsManager contactsManager,
          Map<String, SimpleContact> cacheSimpleContacts,
          List<SimpleContact> simpleContacts) {
    // Lookup order is the cache, then simpleContacts from fetchContacts, then the list built from
    // contacts. Only hits are cached, so an unknown number is searched again each time it recurs.
    // Example: three calls from one known number give one search and two cache hits.
    SimpleContact contact = cacheSimpleContacts.get(phone);
    if (contact == null) {
      contact = contactsManager.findByNumber(this.simpleContacts, phone);
      if (contact == null) {
        contact = contactsManager.findByNumber(simpleContacts, phone);
      }
    }
    if (contact != null) {
      cacheSimpleContacts.put(phone, contact);
    }
    return contact;
  }

  public void toggleVoip(boolean enabled, VoipSetupCallback callback) {
    // Turning VoIP on starts activation at once, while turning it off first asks for confirmation.
    if (enabled) {
      activateVoip(true, callback);
    } else {
      showDeactivationDialog(callback);
    }
  }

  public final void showDeactivationDialog(VoipSetupCallback callback) {
    // Yes goes to VoipDeactivationListener, and the other handler calls refreshToggleState to put
    // the switch back.
    BaseDialogUtils.showDialog(DialogFactory.createMessageDialog(
            Integer.valueOf(R.string.VoipDeactivation),
            Integer.valueOf(R.string.VoipDeactivationConfirmation),
            new VoipDeactivationListener(this, callback),
            Integer.valueOf(R.string.Yes),
            dialog -> callback.refreshToggleState(),
            Integer.valueOf(R.string.No)));
  }

  public final boolean shouldLoadContacts(VoipContactsProvider listener) {
    // Returns false only when the provider is destroyed or not yet loaded and the cached data is
    // complete: contacts and simpleContacts are non-empty, and either the provider is active or
    // calls is non-empty. Example: a loaded provider always gets true, and an unloaded one that
    // has cached contacts, no calls and is not active also gets true.
    if (listener.isDestroyed() || !listener.isLoaded()) {
      if (this.contacts != null
          && !this.contacts.isEmpty()
          && this.simpleContacts != null
          && !this.simpleContacts.isEmpty()
          && (listener.isActive() || !this.calls.isEmpty())) {
        return false;
      }
    }
    return true;
  }

  /**
   * Static forwarders used by the dialog listeners.
   */
  public static void activateVoipOf(VoipManager voipManager, boolean active, VoipSetupCallback callback) {
    voipManager.activateVoip(active, callback);
  }

  public static void enableVoipOf(VoipManager voipManager, VoipSetupCallback callback) {
    voipManager.enableVoip(callback);
  }

  public final void showSetupDialog(VoipSetupCallback callback) {
    // The dialog has no title. SetupNow goes to VoipSetupListener, which calls enableVoip, and the
    // other handler calls refreshToggleState.
    BaseDialogUtils.showDialog(DialogFactory.createMessageDialog(
            null, Integer.valueOf(R.string.SetupVoipPopupMessage),
            new VoipSetupListener(this, callback),
            Integer.valueOf(R.string.SetupNow),
            dialog -> callback.refreshToggleState(),
            Integer.valueOf(R.string.Cancel)));
  }

  public void setupVoipState(boolean enable, VoipSetupCallback voipSetupCallback) {
    // The current activity shows its loading dialog before the state switches. The callback
    // reaches the call manager wrapped in WeakCallbackListener.
    AppAccessor.getCurrentActivity().hideScreen();
    // the user's choice, kept over restarts: switched off, the phone is not set up again on its own
    AppDataManager.getInstance().setUserDisabledVoip(!enable);
    VoipCallManager voipCallManager = AppAccessor.getCameraStore();
    if (enable) {
      voipCallManager.dispatchCall(new WeakCallbackListener(voipSetupCallback));
    } else {
      voipCallManager.disconnectCall(new WeakCallbackListener(voipSetupCallback));
    }
  }

  public final void applyContact(Call phone, SimpleContact contact) {
    // Name precedence is the contact's non-empty name, then the call's own remote name, then the
    // number. Example: with no contact and an empty remote name, the number itself becomes the
    // name. The contact type stays empty unless the contact has one.
    String number = phone.getRemoteNumber();
    String name = phone.getRemoteName();
    String type = "";
    if (contact != null) {
      if (!TextUtils.isEmpty(contact.getName())) {
        name = contact.getName();
      }
      if (!TextUtils.isEmpty(contact.getType())) {
        type = contact.getType();
      }
    }
    phone.setRemoteName(!TextUtils.isEmpty(name) ? name : number);
    phone.setContactType(type);
  }

  public final void activateVoip(boolean enable, VoipSetupCallback callback) {
    InternetBoxApplication appHolder = AppAccessor.getApp();
    // When connected to the box, a local account leads to the setup dialog and no local account
    // leads straight to enableVoip. When not connected, one of two alerts shows and
    // refreshToggleState resets the switch.
    if (enable) {
      if (appHolder.isConnectedToInternetBox()) {
        if (appHolder.hasLocalAccount()) {
          showSetupDialog(callback);
        } else {
          enableVoip(callback);
        }
      } else if (appHolder.hasDeviceInfo() && !appHolder.isPairedWifi()) {
        DialogFactory.showAlertDialog(AppHolder.getString(R.string.VoIPWrongStargate));
        callback.refreshToggleState();
      } else {
        DialogFactory.showAlertDialog(AppHolder.getString(R.string.TelefonieNotOnWLAN));
        callback.refreshToggleState();
      }
    } else {
      // Disabling skips all the connection checks.
      setupVoipState(false, callback);
    }
  }

  public final void enableVoip(final VoipSetupCallback voipSetupCallback) {
    InternetBoxApplication appHolder = AppAccessor.getApp();
    // The callback is handed to a LoginHandler for the admin login request.
    appHolder.requestAdminLogin(new LoginHandler(voipSetupCallback));
  }

  /**
   * Each call adds another listener; nothing here removes earlier ones. A listener added after the numbers' load is
   * given them at once.
   */
  public void registerStateListener(VoipStateListener voipStateListener) {
    VoipDataListener dataListener = new VoipDataListener(this, voipStateListener);
    AppAccessor.getCameraStore()
        .addDataListener(dataListener);
    dataListener.notifyIfReady();
  }

  /**
   * Counts missed calls that started strictly after lastBreak, which must not be null. Example:
   * missed calls at 09:00, 11:00 and 11:30 with lastBreak at 11:00 give 1.
   */
  public int countMissedSince(Date lastBreak) {
    int missedSum = 0;
    for (Call phone : this.missedCalls) {
      if (lastBreak.before(phone.getStartTime())) {
        missedSum++;
      }
    }
    return missedSum;
  }
}
