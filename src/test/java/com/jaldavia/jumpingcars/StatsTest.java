/*
 * Checks the talk with the stats server that Player starts behind the JVM's HTTP proxy: the
 * install report on the first start only, the high-score list on the title screen, and the score
 * posted at game over, with and without a reachable server. Scores are posted and read back
 * directly through Highscore, with a Base64 payload of fields joined by #.
 */
package com.jaldavia.jumpingcars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Base64Coder;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
	@Rule
	public final Player player = new Player();

	@Test
	public void theFirstStartReportsTheInstallAndLaterStartsDoNot() {
		player.start().frames(500);
		assertEquals(1, player.server.installs("JumpingCar"));
		// A second start in the same test reports no further install.
		player.start().frames(500);
		assertEquals(1, player.server.installs("JumpingCar"));
	}

	@Test
	public void theTitleScreenHoldsTheListTheServerAnswers() throws Exception {
		// The title screen keeps 24 strings, starting with the posted score and name, followed by
		// No one yet.
		new Highscore().post(Base64Coder.encodeString("jumpingcar#Bob#120"));
		TitleScreen title = player.start().title();
		assertTrue(Player.<Boolean>get(title, "highscoreLoaded"));
		assertEquals(24, title.highscores.length);
		assertArrayEquals(new String[] { "120", "Bob", "No one yet" }, Arrays.copyOf(title.highscores, 3));
	}

	@Test
	public void withNoServerTheListIsNotLoaded() {
		player.server.stop();
		TitleScreen title = player.start().title();
		assertEquals("TITLESCREEN", title.mode);
		assertFalse(Player.<Boolean>get(title, "highscoreLoaded"));
	}

	@Test
	public void gameOverPostsTheScoreAndAPlaceShowsTheNewHighScoreBoard() throws Exception {
		Play play = gameOverAsAnn();
		// A zero score still gets a place: resultBoardToShow is 0, and the server's list starts
		// with the new entry.
		assertEquals(0, (int) Player.<Integer>get(play, "resultBoardToShow"));
		assertTrue(new Highscore().load().startsWith("0#Ann#No one yet"));
	}

	@Test
	public void gameOverWithoutAPlaceShowsTheOtherBoard() throws Exception {
		// Twelve earlier scores of 100 keep the zero score off the list, so board 1 is shown and
		// the name is not posted.
		for (int i = 0; i < 12; i++) {
			new Highscore().post(Base64Coder.encodeString("jumpingcar#Bob#100"));
		}
		Play play = gameOverAsAnn();
		assertEquals(1, (int) Player.<Integer>get(play, "resultBoardToShow"));
		assertFalse(new Highscore().load().contains("Ann"));
	}

	@Test
	public void aFailedPostReturnsToTheTitleScreen() {
		// With the server stopped, the post fails, the game returns to the title screen and
		// extralife is NO.
		player.server.stop();
		gameOverAsAnn();
		assertTrue(player.screen() instanceof TitleScreen);
		assertEquals("NO", Settings.readSetting("extralife"));
	}

	/**
	 * Drives, sets the user name, crashes into the map's first stone and waits 3 s after GAMEOVER
	 * before the checks.
	 */
	private Play gameOverAsAnn() {
		Play play = player.startAndDrive();
		Settings.writeSetting("username", "Ann");
		player.crash(play);
		assertEquals("GAMEOVER", play.mode);
		player.frames(3000);
		return play;
	}
}
