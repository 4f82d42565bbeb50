/*
 * Wraps greenrobot's default EventBus in a static facade that delivers integer event ids with
 * Bundle data to listeners held only by weak references. register wraps each listener in an
 * EventsReceiver with a numeric id and an optional tag, subscribes it to the bus, then replays the
 * stored sticky events to it. post builds an EventPayload and hands it to the bus, which calls
 * each receiver's onEvent. init must run before register or unregister, which throw otherwise, and
 * the receiver map, sticky map and id counter are static state guarded by the class lock in the
 * synchronized methods.
 */
package com.weldenor.eventbus;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.EventListener;

/**
 * @Description
 * The event bus.
 *
 */
public class CustomEventBus 
    {
        /**
         * Null until init runs, and checkInitialized uses it as the initialized flag.
         */
        private static EventBus eventBus;
        /**
         * Last issued receiver id; it is pre-incremented, so the first id is 1.
         */
        private static int receiverCounter;
        /**
         * Keyed by receiver id so that unregister can find the instance to detach from the bus.
         */
        private static Map<Integer, EventsReceiver> receivers;
        /**
         * Latest payload per event id and tag, replayed to each newly registered receiver.
         */
        private static Map<String, EventPayload> stickyEvents;

        /**
         * Init.
         */
        public static void init() 
            {
                // Repeat calls do nothing, so existing receivers and sticky events survive.
                if (eventBus == null) 
                    {
                        eventBus = EventBus.getDefault();

                        receivers = new HashMap<>();
                        stickyEvents = new HashMap<>();
                    }
            }

        private static void checkInitialized() 
            {
                if (eventBus == null) 
                    {
                        throw new RuntimeException("EventsBus was not initialized with init() method.");
                    }
            }

        /**
         * Registers an event listener for non-specific events
         *
         * @param listener event listener
         * @return receiver id
         */
        public static int register(EventListener listener) 
            {
                return register(null, listener);
            }

        /**
         * Registers an event listener.
         *
         * @param tag      to receive only events for tag. <br>
         * Set to null or use {@link #register(EventListener)} for listener to non-specific events
         * @param _listener event listener
         * @return receiver id
         */
        public static synchronized int register(String tag, EventListener _listener) 
            {
                checkInitialized();
                if (_listener == null) 
                    {
                        throw new RuntimeException("Listener cannot be null");
                    }

                EventsReceiver receiver = new EventsReceiver();
                receiver.tag = tag;
                // The weak reference lets the listener be garbage collected while still
                // registered; the receiver then removes itself on its next event.
                receiver.listener = new WeakReference<>(_listener);
                receiver.id = ++receiverCounter;

                receivers.put(new Integer(receiver.id), receiver);

                // The bus discovers the @Subscribe onEvent method declared on EventsReceiver.
                eventBus.register(receiver);

                // send sticky events
                for (EventPayload event : stickyEvents.values()) 
                    {
                        receiver.onEvent(event);
                    }

                return receiver.id;
            }

        /**
         * Unregisters a receiver
         *
         * @param receiverId receiver id
         */
        public static synchronized void unregister(int receiverId) 
            {
                checkInitialized();

                // An id that is not present, for example one already unregistered, leaves the bus
                // untouched.
                EventsReceiver receiver = receivers.get(receiverId);
                receivers.remove(new Integer(receiverId));
                if (receiver != null) 
                    {
                        eventBus.unregister(receiver);
                    }
            }

        /**
         * Posts a non-sticky event to all receivers.
         *
         * @param eventId event id
         * @param params  parameter
         */
        public static void post(int eventId, Bundle params) 
            {
                dispatch(eventId, params, false, null);
            }

        private static synchronized void dispatch(int eventId, Bundle params, boolean sticky, String tag) 
            {
                EventPayload eventPayload = new EventPayload(eventId, tag, params);

                if (sticky) 
                    {
                        // The key is the id alone for a null tag and id_tag otherwise, e.g. 5 with
                        // "cam" gives "5_cam"; a later sticky post with the same key replaces the
                        // earlier one.
                        String key = buildStickyKey(eventId, tag);
                        stickyEvents.put(key, eventPayload);
                    }

                // Goes to every registered receiver, and each receiver does its own tag filtering.
                eventBus.post(eventPayload);
            }

        private static String buildStickyKey(int eventId, String tag) 
            {
                return new StringBuilder()
                        .append(eventId)
                        .append(tag == null ? "" : ("_" + tag))
                        .toString();
            }
            
        // payload container
        private static class EventPayload 
            {
                public EventPayload(int eventId, String tag, Bundle data) 
                    {
                        this.eventId = eventId;
                        this.tag = tag;
                        this.data = data;
                    }

                /**
                 * A null tag marks an event meant for every receiver.
                 */
                int eventId;
                String tag;
                Bundle data;
            }


        /**
         * Wraps the {@link EventListener}
         */
        public static class EventsReceiver 
            {
                private WeakReference<EventListener> listener;
                private String tag;
                /**
                 * Same id that register returned, used here for self-removal.
                 */
                private int id;

                @Subscribe
                public void onEvent(EventPayload event) 
                    {
                        String eventTag = event.tag;
                        // Untagged events reach every receiver, but a tagged event reaches only
                        // receivers with an equal tag, so a receiver registered with a null tag
                        // skips all tagged events.
                        if (eventTag != null && !eventTag.equals(tag)) 
                            {
                                return;
                            }
                        // If the listener has been collected, the receiver unregisters itself by
                        // id and the event is dropped.
                        EventListener target = listener.get();
                        if (target != null) 
                            {
                                target.onEvent(event.eventId, event.data);
                            }
                        else
                            {
                                // auto unregister
                                unregister(id);
                            }
                    }
            }
    
    }
