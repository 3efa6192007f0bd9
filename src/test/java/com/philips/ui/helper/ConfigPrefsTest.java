/*
 * Checks ConfigPrefs' city list. addCity refuses duplicates and empty names and returns whether it
 * added. addCityFirst puts a new city in front and leaves an existing one where it is: after 南京
 * and then 苏州 first, adding 南京 first again still gives [苏州, 南京]. addCities returns false for an
 * empty list.
 */
package com.philips.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigPrefsTest {

	@Test
	public void addKeepsOneOfEachCityAndAddFirstGoesInFront() {
		assertTrue(ConfigPrefs.getCityList().isEmpty());
		assertTrue(ConfigPrefs.addCity("南京"));
		assertFalse(ConfigPrefs.addCity("南京"));
		assertFalse(ConfigPrefs.addCity(""));
		ConfigPrefs.addCityFirst("苏州");
		ConfigPrefs.addCityFirst("南京");
		assertEquals(Arrays.asList("苏州", "南京"), ConfigPrefs.getCityList());
		assertFalse(ConfigPrefs.addCities(new ArrayList<String>()));
		assertTrue(ConfigPrefs.addCities(Arrays.asList("杭州", "武汉")));
		assertEquals(Arrays.asList("苏州", "南京", "杭州", "武汉"), ConfigPrefs.getCityList());
	}

	@Test
	public void removeKeepsTheLastCity() {
		ConfigPrefs.addCities(Arrays.asList("苏州", "南京"));
		ConfigPrefs.removeCity("苏州");
		assertEquals(Arrays.asList("南京"), ConfigPrefs.getCityList());
		ConfigPrefs.removeCity("南京");
		// Removing the only remaining city leaves it in place, so the list never becomes empty.
		assertEquals(Arrays.asList("南京"), ConfigPrefs.getCityList());
	}
}
