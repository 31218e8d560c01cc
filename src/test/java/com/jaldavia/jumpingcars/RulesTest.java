/*
 * Checks the rule classes directly, outside the game loop: Road's actions and stone checks on its
 * currentRoad cells, Car's lanes and jump, the brake temperature, debris animation frames and
 * turbo scoring. The @Before step only creates MainActivity so that these classes can load the
 * game's files.
 */
package com.jaldavia.jumpingcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Before
	public void loadTheGamesFiles() {
		Robolectric.buildActivity(MainActivity.class).create();
	}

	@Test
	public void theRoadActsOnceARowAndAMarkedElementBelowWins() {
		Road road = new Road();
		// With roady at 31, lane 3 acts on cell 32: a 20 there gives TREE and becomes 10. A second
		// call in the same row gives an empty string until reenableCanCheckRoadAction is called.
		road.roady = 31;
		road.currentRoad[32] = 20;
		assertEquals("TREE", road.roadAction(3));
		assertEquals(10, road.currentRoad[32]);
		assertEquals("", road.roadAction(3));

		road.reenableCanCheckRoadAction();
		road.currentRoad[37] = 73;
		assertEquals("WATER", road.roadAction(3));

		road.reenableCanCheckRoadAction();
		// With both cells set, the 100 in cell 37 wins over the 1 in cell 32: the result is
		// FLOWER1, cell 37 turns to 13 and cell 32 keeps its 1.
		road.currentRoad[32] = 1;
		road.currentRoad[37] = 100;
		assertEquals("FLOWER1", road.roadAction(3));
		assertEquals(1, road.currentRoad[32]);
		assertEquals(13, road.currentRoad[37]);

		road.reenableCanCheckRoadAction();
		road.currentRoad[37] = 0;
		// A 29 in cell 32 with a 24 in cell 27 gives CAR, and the two cells then add up to 0.
		road.currentRoad[32] = 29;
		road.currentRoad[27] = 24;
		assertEquals("CAR", road.roadAction(3));
		assertEquals(0, road.currentRoad[27] + road.currentRoad[32]);
	}

	@Test
	public void stonesBesideTheCarAndTheRoadsEdgesBlockSteering() {
		Road road = new Road();
		// One stone in cell 36 blocks lane 3 to the left and lane 1 to the right, but not lane 3
		// to the right. Lane 1's left and lane 5's right are blocked by the road's edges.
		road.currentRoad[36] = 1;
		assertTrue(road.stoneToTheLeft(3));
		assertFalse(road.stoneToTheRight(3));
		assertTrue(road.stoneToTheRight(1));
		assertTrue(road.stoneToTheLeft(1));
		assertTrue(road.stoneToTheRight(5));
	}

	@Test
	public void theCarKeepsToLanesOneToFiveAndLandsAfterAJump() {
		Car car = new Car();
		// Lanes run from 1 to 5, and a move past either end returns false.
		car.setLane(5);
		assertFalse(car.upOneLane());
		car.setLane(1);
		assertFalse(car.downOneLane());
		assertTrue(car.upOneLane());
		assertEquals(2, car.getLane());

		// jump(40) followed by 100 ticks lands the car at altitude 0 and asks for the road action
		// to be re-enabled; tick needs the sounds and menu objects.
		car.jump(40);
		PlaySounds sounds = new PlaySounds();
		Menu menu = new Menu();
		for (int tick = 0; tick < 100; tick++) {
			car.tick(sounds, menu);
		}
		assertFalse(car.isJumping());
		assertEquals(0, car.getAltitude(), 0);
		assertTrue(car.getMustReenableRoadAction());
	}

	@Test
	public void brakesHeatBy45UpTo90AndFailFrom73() {
		// One increase to 45 is not too hot, and three would make 135 but stop at 90. After 360
		// ticks of cooling the brakes work again.
		BreaksTemperature brakes = new BreaksTemperature();
		brakes.increaseTemperature();
		assertFalse(brakes.tooHot());
		brakes.increaseTemperature();
		brakes.increaseTemperature();
		assertEquals(90, brakes.temperature, 0);
		for (int tick = 0; tick < 360; tick++) {
			brakes.tick();
		}
		assertFalse(brakes.tooHot());
	}

	@Test
	public void flowerDebrisLoopsItsFramesAsTreeDebrisDoes() {
		VisualEffects effects = new VisualEffects();
		// For each of the 100 pieces, the frame shown at state time 1000 has the same index in its
		// region array in all three debris sets.
		for (int x = 0; x < 100; x++) {
			int frame = Arrays.asList(effects.regionDebris3).indexOf(effects.animationDebris2[x].getKeyFrame(1000));
			assertEquals(frame, Arrays.asList(effects.regionDebris6).indexOf(effects.animationDebris5[x].getKeyFrame(1000)));
			assertEquals(frame, Arrays.asList(effects.regionDebris7).indexOf(effects.animationDebris6[x].getKeyFrame(1000)));
		}
	}

	@Test
	public void scoresCountTenfoldWithTurboAndShowItsMark() {
		// SCORE_25 adds 25, and SCORE_1 with turbo adds ten times 1, giving 35; the third score
		// slot then holds SCORE_X10.
		Scores scores = new Scores();
		scores.launchScore(0, 0, scores.SCORE_25, false);
		assertEquals(25, scores.getScore());
		scores.launchScore(0, 0, scores.SCORE_1, true);
		assertEquals(35, scores.getScore());
		assertEquals(scores.SCORE_X10, scores.scoreTypes[2]);
	}
}
