/*
 * Starts MainActivity and checks two moments: half a second in, the title screen is still LOADING,
 * and after Player.title's wait it shows TITLESCREEN with its title art loaded and the intro music
 * playing.
 */
package com.jaldavia.jumpingcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Rule
	public final Player player = new Player();

	@Test
	public void mainActivityLoadsThenShowsTheTitleScreenWithItsArtAndMusic() {
		player.start().frames(500);
		assertEquals("LOADING", ((TitleScreen) player.screen()).mode);
		TitleScreen title = player.title();
		assertEquals("TITLESCREEN", title.mode);
		assertNotNull(title.regionTitlescreen);
		assertTrue(TitleScreen.musicIntro.isPlaying());
	}
}
