/*
 * Carries an event type plus named extras for the bus; put returns the same event so extras chain
 * when posting.
 */
package com.common.event.bus;

import java.util.HashMap;

public class CityEvent {
	private final EventType type;
	private final HashMap<String, Object> extras = new HashMap<String, Object>();

	public CityEvent(EventType type) {
		this.type = type;
	}

	public CityEvent put(String key, Object value) {
		extras.put(key, value);
		return this;
	}

	public Object getExtra(String key) {
		return extras.get(key);
	}

	public EventType getType() {
		return type;
	}
}
