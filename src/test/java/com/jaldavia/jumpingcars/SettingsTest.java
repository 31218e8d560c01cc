/*
 * Checks Settings against the file it writes on external storage, where entries are kept as
 * [key]=value; pairs. A key that was never written reads as an empty string.
 */
package com.jaldavia.jumpingcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void settingsAreKeptAsKeyValueEntriesOnExternalStorage() {
		Robolectric.buildActivity(MainActivity.class).create();
		// firstGameStartEver answers true on the first call and false after that.
		Settings settings = new Settings();
		assertTrue(settings.firstGameStartEver());
		assertEquals("", Settings.readSetting("music"));
		assertFalse(settings.firstGameStartEver());

		// Rewriting music moves its entry after username instead of adding a second one.
		// writeSettingIfNotExists keeps the existing username and appends the missing extralife.
		Settings.writeSetting("music", "YES");
		Settings.writeSetting("username", "Ann");
		Settings.writeSetting("music", "NO");
		settings.writeSettingIfNotExists("username", "Bob");
		settings.writeSettingIfNotExists("extralife", "NO");
		assertEquals("NO", Settings.readSetting("music"));
		assertEquals("[username]=Ann;[music]=NO;[extralife]=NO;",
				Gdx.files.external("data/jumpingcar/data.txt").readString());
	}

	@Test
	public void aValueHoldingAnotherKeyDoesNotStandForThatKey() {
		Robolectric.buildActivity(MainActivity.class).create();
		// While only the username value contains the word, reading music finds nothing, and
		// writing music leaves username as it was.
		Settings.writeSetting("username", "musicfan");
		assertEquals("", Settings.readSetting("music"));
		Settings.writeSetting("music", "NO");
		assertEquals("NO", Settings.readSetting("music"));
		assertEquals("musicfan", Settings.readSetting("username"));
	}
}
