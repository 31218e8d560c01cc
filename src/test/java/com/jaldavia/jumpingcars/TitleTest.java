/*
 * Checks the title screen through the running activity: the name dialog on first start, the
 * buttons that open addresses and start the game, the menu's music and sound toggles stored in
 * settings, pause, resume and destroy reaching the game, and the interstitial advert.
 */
package com.jaldavia.jumpingcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	@Rule
	public final Player player = new Player();

	@Test
	public void theNameIsAskedCutTo19AndAnEmptyAnswerStoresNothing() {
		player.start().frames(1000);
		// The first-start dialog cuts a 25-letter answer to its first 19 letters. Later the menu
		// button at (300, 170) opens the dialog again, and an empty answer keeps the stored name.
		player.answer("Abcdefghijklmnopqrstuvwxy");
		assertEquals("Abcdefghijklmnopqrs", Settings.readSetting("username"));
		player.title();
		player.tap(420, 20);
		player.tap(300, 170);
		player.answer("");
		player.frames(100);
		assertEquals("Abcdefghijklmnopqrs", Settings.readSetting("username"));
	}

	@Test
	public void titleButtonsOpenTheirAddressesAndStartTheGame() {
		player.start().title();
		// Each tap opens an address as a new activity, read back with nextUri; START at (200, 580)
		// switches the screen to Play.
		player.tap(70, 630);
		assertEquals("http://games.example/jumpingcar/rate.php", player.nextUri());
		player.tap(20, 10);
		assertEquals("market://details?id=com.jaldavia.slimeandbubbles", player.nextUri());
		player.tap(200, 580);
		assertTrue(player.screen() instanceof Play);
	}

	@Test
	public void theMenuTogglesAndStoresMusicAndSoundEffectsAndOpensTheOtherGames() {
		player.start().title();
		player.tap(420, 20);
		// (420, 135) toggles music and (421, 105) sound effects, and both are stored as NO. A
		// restart reads the stored NO and keeps the intro silent until music is toggled back on.
		player.tap(420, 135);
		player.tap(421, 105);
		assertEquals("NO", Settings.readSetting("music"));
		assertEquals("NO", Settings.readSetting("soundeffects"));
		assertFalse(TitleScreen.musicIntro.isPlaying());
		player.tap(300, 485);
		assertEquals("market://details?id=com.jaldavia.game1", player.nextUri());

		player.start().title();
		assertFalse(TitleScreen.musicIntro.isPlaying());
		player.tap(420, 20);
		player.tap(420, 135);
		assertTrue(TitleScreen.musicIntro.isPlaying());
	}

	@Test
	public void pauseResumeAndDestroyReachTheGame() {
		TitleScreen title = player.start().title();
		// While paused, the game's running flag is false and the title timer stands still; after
		// resume both move again. Destroy stops the intro music.
		player.controller.pause();
		assertFalse(Player.<Boolean>get(player.game(), "running"));
		int timer = title.timer;
		player.frames(1000);
		assertEquals(timer, title.timer);
		player.controller.resume();
		player.frames(1000);
		assertTrue(Player.<Boolean>get(player.game(), "running"));
		assertTrue(title.timer > timer);
		player.controller.pause().stop().destroy();
		assertFalse(TitleScreen.musicIntro.isPlaying());

		// leaving while a screen still loads
		player.start().frames(300);
		// Destroying 300 ms after start, and again 300 ms after START, must pass without an
		// exception.
		player.controller.pause().stop().destroy();
		player.start().title();
		player.tap(200, 580);
		player.frames(300);
		player.controller.pause().stop().destroy();
	}

	@Test
	public void theTitleScreenLoadsAnAdvertAndShowsItAfterLoading() {
		// Two seconds after start the advert is loaded; once the title is shown after loading,
		// isLoaded is false again.
		player.start().frames(2000);
		InterstitialAd interstitial = Player.get(player.controller.get(), "interstitial");
		assertTrue(interstitial.isLoaded());
		player.title();
		assertFalse(interstitial.isLoaded());
	}
}
