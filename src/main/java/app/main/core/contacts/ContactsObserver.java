package app.main.core.contacts;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AppUtils;

import java.util.Observable;

/**
 * Watches the phone's address book while the app is in the foreground and tells its observers of
 * every change, so caller names are resolved against the current entries. Without the
 * READ_CONTACTS permission nothing is watched.
 */
public class ContactsObserver extends Observable {
    public static ContactsObserver instance;

    public final ContentObserver contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            setChanged();
            notifyObservers();
        }
    };

    public boolean registered;

    public static synchronized ContactsObserver getInstance() {
        if (instance == null) {
            instance = new ContactsObserver();
        }
        return instance;
    }

    /**
     * Registers at most once.
     */
    public synchronized void start() {
        if (!registered && AppUtils.checkPermission("android.permission.READ_CONTACTS")) {
            AppHolder.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contentObserver);
            registered = true;
        }
    }

    public synchronized void stop() {
        if (registered) {
            AppHolder.getContentResolver().unregisterContentObserver(contentObserver);
            registered = false;
        }
    }
}
