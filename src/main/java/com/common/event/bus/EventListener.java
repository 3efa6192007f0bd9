package com.common.event.bus;

public interface EventListener {
	/**
	 * Called on the posting thread.
	 */
	boolean onEvent(Object sender, CityEvent event);
}
