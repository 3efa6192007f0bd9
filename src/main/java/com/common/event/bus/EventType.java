/*
 * Kinds of CityEvent; AqiCallback posts UPDATE_BIJIAO with a city extra.
 */
package com.common.event.bus;

public enum EventType {
	UPDATE_BIJIAO, EDIT_CITY, CHANGE_INDEX, SEARCH_LATLNG
}
