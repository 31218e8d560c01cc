/*
 * Plays whole games through MainActivity with the Player rule, which runs frames on the main
 * looper and sends taps and swipes in game coordinates. Each test then reads fields of the Play
 * screen to check the tutorial, steering, jumps, brakes, scoring, the extra life, turbo, the menu
 * and the sounds. Most tests skip the tutorial through startAndDrive. Settings and static sound
 * fields outlive a single start. Taps and swipes in a row move their start by one pixel, because a
 * press only counts where it differs from the last one.
 */
package com.jaldavia.jumpingcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.audio.Sound;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Rule
	public final Player player = new Player();

	@Test
	public void theFirstGameShowsTheTutorialAndLaterGamesDriveAtOnce() {
		player.start().title();
		Play play = player.drive();
		assertEquals("TUTORIAL", play.mode);
		// Entering the tutorial already stores firstime as NO, so the second start below drives
		// straight into PLAYING.
		assertEquals("NO", Settings.readSetting("firstime"));
		// There are five taps, each a pixel further right so that each one counts, with 1.5 s
		// between them; after them the game plays its first lap.
		for (int slide = 0; slide < 5; slide++) {
			player.tap(200 + slide, 500);
			player.frames(1500);
		}
		assertEquals("PLAYING", play.mode);
		assertEquals(1, play.lap);

		player.start().title();
		assertEquals("PLAYING", player.drive().mode);
	}

	@Test
	public void swipesChangeLaneUnlessAStoneIsBesideJumpDropAndBrakeUntilTheBrakesFail() {
		Play play = player.startAndDrive();
		// A 60-pixel swipe right moves the car one lane up to 4, and the swipe left brings it back
		// to 3.
		player.swipe(200, 400, 260, 400);
		assertEquals(4, play.car.getLane());
		player.swipe(201, 400, 140, 400);
		assertEquals(3, play.car.getLane());
		// A swipe up starts a jump, and a swipe down during that jump sets fastdrop to 3.
		player.swipe(202, 400, 202, 290);
		assertTrue(play.car.isJumping());
		player.swipe(203, 300, 203, 410);
		assertEquals(3, play.car.fastdrop, 0);
		// Drives in 16 ms frames, at most 500 of them, until a stone stands left of lane 3; the
		// swipe left is then refused and the car only bumps.
		for (int i = 0; i < 500 && !play.road.stoneToTheLeft(3); i++) {
			player.frames(16);
		}
		player.swipe(204, 400, 140, 400);
		assertEquals(3, play.car.getLane());
		assertTrue(play.car.bumpingleft);

		player.frames(1000);
		player.swipe(205, 300, 205, 410);
		// Each downward swipe while driving brakes and adds 45 to the temperature. Two of them, 2
		// s apart, make the brakes too hot, and the third no longer lowers the speed.
		assertEquals(45, play.breakstemperature.temperature, 1);
		player.frames(2000);
		player.swipe(206, 300, 206, 410);
		assertTrue(play.breakstemperature.tooHot());
		player.frames(2000);
		float speed = play.speed;
		player.swipe(207, 300, 207, 410);
		assertTrue(play.speed >= speed);
	}

	@Test
	public void aLapScoresWhatTheCarRunsOverAndTheNextLapIsFaster() {
		Play play = player.startAndDrive();
		// Runs steps of 100 ms, at most 200, until the second lap starts, then checks the points
		// gathered on the first lap and the raised top speed.
		for (int i = 0; i < 200 && play.lap < 2; i++) {
			player.frames(100);
		}
		// tree 1, puddle 5, flower1 25, flower2 3, another car 10
		assertEquals(44, play.scores.getScore());
		assertEquals(2, play.lap);
		assertEquals(11, play.actualMaxSpeed);
	}

	@Test
	public void anExtraLifeBringsTheCarBackThenTheGameIsOverAndItsButtonsReturnToTheTitle() {
		Play play = player.startAndDrive();
		// After the crash and the game-over wait, the tap at (200, 435) opens the share address
		// and stores extralife as YES. The interstitial is then ready again, read from the private
		// field through Player.get.
		player.crash(play);
		player.frames(4000);
		player.tap(200, 435);
		assertTrue(player.nextUri().startsWith("http://www.game-scores.example/share/sharescore.php?d="));
		assertEquals("YES", Settings.readSetting("extralife"));
		assertTrue(Player.<InterstitialAd>get(player.controller.get(), "interstitial").isLoaded());

		player.title();
		play = player.drive();
		// steers into the stone's lane and brakes just before it
		player.swipe(300, 400, 200, 400);
		player.touch(MotionEvent.ACTION_DOWN, 250, 300);
		// Holds a press until the stone, value 1, reaches cell 31, then releases lower down to
		// brake. The crash uses the extra life, and the car restarts from map row 0 until
		// GAMEOVER.
		for (int i = 0; i < 500 && play.road.currentRoad[31] != 1; i++) {
			player.frames(16);
		}
		player.touch(MotionEvent.ACTION_UP, 250, 410);
		player.frames(500);
		assertEquals("EXTRALIFE", play.mode);
		player.frames(3500);
		assertEquals("PLAYING", play.mode);
		assertEquals(0, play.road.getMaprow());
		player.frames(5000);
		assertEquals("GAMEOVER", play.mode);
		player.frames(4000);
		// The game-over button at (200, 490) returns to the title and sets extralife back to NO.
		player.tap(200, 490);
		assertEquals("NO", Settings.readSetting("extralife"));
		assertTrue(player.screen() instanceof TitleScreen);
	}

	@Test
	public void aCrashInTurboLeavesTheCarStandingWhenTheTurboRunsOut() {
		Play play = player.startAndDrive();
		// Value 5 in cell 32, the cell that roadAction(3) acts on in RulesTest, is kept until
		// maxspeed reaches 10. Then a stone there ends the run. Once the turbo is over the game is
		// over with speed 0.
		play.road.currentRoad[32] = 5;
		for (int i = 0; i < 100 && play.maxspeed < 10; i++) {
			player.frames(16);
		}
		play.road.currentRoad[32] = 1;
		for (int i = 0; i < 100 && play.mode.equals("PLAYING"); i++) {
			player.frames(16);
		}
		player.frames(4000);
		assertEquals("GAMEOVER", play.mode);
		assertEquals(0, play.speed, 0);
	}

	@Test
	public void theMenuPausesTheRoad() {
		Play play = player.startAndDrive();
		// The tap at (420, 20) opens the menu and the map row stops; the tap one pixel off closes
		// it and the road moves on.
		player.tap(420, 20);
		int maprow = play.road.getMaprow();
		player.frames(2000);
		assertEquals(maprow, play.road.getMaprow());
		player.tap(421, 21);
		player.frames(2000);
		assertTrue(play.road.getMaprow() > maprow);
	}

	@Test
	public void soundEffectsPlayOnlyWhenTurnedOnAndTheThemeLoops() {
		Play play = player.startAndDrive();
		assertTrue(PlaySounds.musicTheme.isPlaying());
		int[] jumps = new int[1];
		// Replaces the static jump sound with a counter. One jump plays it once, and after sound
		// effects are turned off in the menu a second jump plays nothing.
		PlaySounds.soundJump = new Sound() {
			public long play() {
				return jumps[0]++;
			}

			public long play(float volume) {
				return play();
			}

			public void stop() {
			}

			public void dispose() {
			}
		};
		player.swipe(200, 400, 200, 290);
		assertEquals(1, jumps[0]);
		player.tap(420, 20);
		// As on the title menu, (420, 105) toggles sound effects.
		player.tap(420, 105);
		player.tap(421, 21);
		player.frames(1500);
		player.swipe(201, 400, 201, 290);
		assertTrue(play.car.isJumping());
		assertEquals(1, jumps[0]);
	}
}
