/*
 * Wraps the greenrobot EventBus in a static bus keyed by integer event ids, with optional string
 * tags and replay of sticky events. init creates the shared state once. post sends a StickyEvent
 * through the bus and, when it is sticky, also stores it so that subscribe can replay it to each
 * new subscriber. Each Subscriber passes events to a weakly held listener, filters them by tag,
 * and unsubscribes itself once that listener is gone.
 */
package events;

import android.os.Bundle;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class EventBus {

    /**
     * Ids start at 1 and are not reused within a process.
     */
    public static int lastId;
    public static Map<Integer, Subscriber> listeners;
    public static Map<String, StickyEvent> stickyEvents;
    public static org.greenrobot.eventbus.EventBus bus;

    /**
     * init() must run before subscribe or unsubscribe.
     */
    public static void checkInitialized() {
        if (bus == null) {
            throw new RuntimeException("EventsBus was not initialized with init() method.");
        }
    }

    public static void init() {
        // Repeated calls do nothing, so existing subscribers and sticky events are kept.
        if (bus == null) {
            bus = org.greenrobot.eventbus.EventBus.getDefault();
            listeners = new HashMap<>();
            stickyEvents = new HashMap<>();
        }
    }

    /**
     * E.g. event 5 with tag "cam" gives "5_cam"; with no tag it gives "5".
     */
    public static String eventKey(int event, String tag) {
        String tagStr = (tag == null ? "" : ("_" + tag));
        return event + tagStr;
    }

    public static void post(int event, Bundle bundle) {
        post(event, bundle, false, null);
    }

    /**
     * Like subscribe, this needs init to have run. A later sticky post with the same event and tag
     * replaces the stored one.
     */
    public static synchronized void post(int event, Bundle bundle, boolean sticky, String tag) {
        StickyEvent stickyEvent = new StickyEvent(event, tag, bundle);

        if (sticky) {
            String key = eventKey(event, tag);
            stickyEvents.put(key, stickyEvent);
        }

        bus.post(stickyEvent);
    }

    public static int subscribe(EventListener listener) {
        return subscribe(null, listener);
    }

    public static synchronized int subscribe(String tag, EventListener listener) {
        checkInitialized();

        if (listener == null) {
            throw new RuntimeException("Listener cannot be null");
        }
        Subscriber subscriber = new Subscriber();
        subscriber.tag = tag;
        subscriber.listenerRef = new WeakReference<>(listener);
        subscriber.id = ++lastId;

        listeners.put(subscriber.id, subscriber);
        bus.register(subscriber);

        // Replays every stored sticky event; the tag filter in onEvent decides which ones reach
        // the listener.
        for (StickyEvent stickyEvent : stickyEvents.values()) {
            subscriber.onEvent(stickyEvent);
        }

        return subscriber.id;
    }

    public static synchronized void unsubscribe(int id) {
        checkInitialized();

        Subscriber subscriber = listeners.get(id);
        listeners.remove(id);
        if (subscriber != null) {
            bus.unregister(subscriber);
        }
    }

    private static class StickyEvent {
        public int id;
        public String key;
        public Bundle data;

        public StickyEvent(int id, String key, Bundle data) {
            this.id = id;
            this.key = key;
            this.data = data;
        }
    }

    public static class Subscriber {
        private String tag;
        private int id;
        private WeakReference<EventListener> listenerRef;

        @Subscribe
        public void onEvent(StickyEvent stickyEvent) {
            // Untagged events reach all subscribers and tagged ones only subscribers with an equal
            // tag, so a subscriber with no tag sees untagged events only.
            if (stickyEvent.key == null || stickyEvent.key.equals(tag)) {
                EventListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onEvent(stickyEvent.id, stickyEvent.data);
                } else {
                    unsubscribe(id);
                }
            }
        }
    }
}
