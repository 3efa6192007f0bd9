/*
 * Delivers posted events to registered listeners; register ignores duplicates, and post copies the
 * list under the lock so listeners can unregister mid-delivery without breaking the loop.
 */
package com.common.event.bus;

import java.util.ArrayList;

/**
 * One bus for the whole app. Listeners are called in the order they registered.
 */
public class EventBus {
	private static final EventBus instance = new EventBus();
	private final ArrayList<EventListener> listeners = new ArrayList<EventListener>();

	public static EventBus getInstance() {
		return instance;
	}

	public synchronized void register(EventListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void unregister(EventListener listener) {
		listeners.remove(listener);
	}

	public void post(CityEvent event) {
		ArrayList<EventListener> copy;
		synchronized (this) {
			copy = new ArrayList<EventListener>(listeners);
		}
		for (EventListener listener : copy) {
			// The boolean onEvent returns is ignored, so no listener can stop delivery to later
			// ones.
			listener.onEvent(this, event);
		}
	}
}
