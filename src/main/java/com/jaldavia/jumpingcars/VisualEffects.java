/*
 * Draws and advances the game's short-lived effects: one skidmark, the player car's explosion or
 * dive animation, up to three enemy explosions, and a pool of 100 debris particles. The trigger
 * methods (insertSkidmark, explode, dive, explodeEnemy, launchDebris) only set flags, positions
 * and timers. tick then advances frame counters and scrolls positions each update, and the two
 * render methods draw beneath and above the car. The player explosion and the dive share one frame
 * counter and timer. Debris moves inside drawing rather than in tick.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class VisualEffects {

	float skidmarkx = 0;
	float skidmarky = 0;

	float carx = 0;
	float cary = 0;

	/**
	 * Scroll speed stored by setSpeed; it drives debris scrolling and the dive's starting speed,
	 * while tick scrolls the other effects with its own parameter of the same name.
	 */
	float speed = 0;

	float diveyspeed = 0;
	float divey = 0;

	// Skidmarks
	boolean showSkidmarks = false;
	boolean showExplosion = false;

	boolean showEnemyExplosion1 = false;
	boolean showEnemyExplosion2 = false;
	boolean showEnemyExplosion3 = false;

	boolean showDive = false;

	/**
	 * Shared by the explosion and the dive; tick raises explosionTimer twice per call, so the
	 * dive's threshold of 12 is about six ticks per frame and the explosion's threshold of 6 about
	 * three.
	 */
	int explosionFrame = 0;
	int explosionTimer = 0;

	int enemyExplosionFrame1 = 0;
	int enemyExplosionTimer1 = 0;
	int enemyExplosionFrame2 = 0;
	int enemyExplosionTimer2 = 0;
	int enemyExplosionFrame3 = 0;
	int enemyExplosionTimer3 = 0;

	float enemyExplosionx1 = 0;
	float enemyExplosiony1 = 0;
	float enemyExplosionx2 = 0;
	float enemyExplosiony2 = 0;
	float enemyExplosionx3 = 0;
	float enemyExplosiony3 = 0;

	// Debris
	public final int DEBRIS_CAR = 0;
	public final int DEBRIS_TREE = 1;
	public final int DEBRIS_GRASS = 2;
	public final int DEBRIS_WATER = 3;
	public final int DEBRIS_FLOWER1 = 4;
	public final int DEBRIS_FLOWER2 = 5;

	Sprite spriteDebris[] = new Sprite[100];

	Animation animationDebris[] = new Animation[100];
	Animation animationDebris2[] = new Animation[100];
	Animation animationDebris3[] = new Animation[100];
	Animation animationDebris4[] = new Animation[100];
	Animation animationDebris5[] = new Animation[100];
	Animation animationDebris6[] = new Animation[100];

	/**
	 * Height offsets for one hop, cycled per draw; each value is scaled by the slot's remaining
	 * timer over 100, so hops shrink as debris settles.
	 */
	int debrisJumpPattern[] = { 0, 5, 10, 14, 17, 19, 20, 21, 20, 19, 17, 14, 10, 5 };

	int [] debrisTimers = new int[100];
	int [] debrisJumpPatternPointers = new int[100];
	int [] debrisOTimers = new int[100];
	int [] debrisType = new int[100];

	float [] debrisx = new float[100];
	float [] debrisy = new float[100];
	int [] debrisangle = new int[100];
	float [] debrisspeed = new float[100];
	float [] debrisOspeed = new float[100];

	// Textures
	TextureRegion regionSkidmarks;
	Sprite spriteSkidmarks;

	TextureRegion regionExplosion[];
	TextureRegion regionDebris[];
	TextureRegion regionDebris2[];
	TextureRegion regionDebris3[];
	TextureRegion regionDebris4[];
	TextureRegion regionDebris5[];
	TextureRegion regionDebris6[];
	TextureRegion regionDebris7[];
	TextureRegion regionDivingcar[];

	float stateTime = 0;


	public VisualEffects(){
		// Load the required texture and create a sprite from it.
		regionSkidmarks = SpriteMaster.loadTextureRegion("data/skidmarks.png", 72, 84);

		spriteSkidmarks = SpriteMaster.createSprite(regionSkidmarks);

		regionExplosion = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/explosion.png", 140, 197);

		// This is for the car
		regionDebris = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/debris.png",55,55,8);

		regionDebris2 = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/debris2.png",55,55,8);
		regionDebris3 = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/debris3.png",55,55,8);
		regionDebris4 = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/debris4.png",55,55,8);
		regionDebris5 = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/debris5.png",55,55,8);
		regionDebris6 = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/debris6.png",55,55,8);
		regionDebris7 = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/debris7.png",55,55,8);

		regionDivingcar = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/divingcar.png",90,188, 5);

		stateTime = 0;

		// Each slot gets random animation settings once: frame duration 0.025 to 0.1 s, scale 0.01
		// to 0.4, angle 140 to 399, starting hop index 0 to 11, and type 1 to 4, where type 3 (one
		// value in four) uses the second car-debris sheet.
		for (int x = 0; x < 100; x++){

			float fd = (float) (0.025f + (Math.random()*0.075f));

			float sa = (float) (0.01f + (Math.random()*0.39f));

			int ar = (int) (140 + (Math.random()*260));

			int ix = (int) (0 + (Math.random()*12));

			int type = (int) (1 + (Math.random()*4));


			animationDebris2[x] = new Animation(fd, regionDebris3);
			animationDebris3[x] = new Animation(fd, regionDebris4);
			animationDebris4[x] = new Animation(fd, regionDebris5);
			animationDebris5[x] = new Animation(fd, regionDebris6);
			animationDebris6[x] = new Animation(fd, regionDebris7);

			if (type == 3){
				animationDebris[x] = new Animation(fd, regionDebris2);
			} else {
				animationDebris[x] = new Animation(fd, regionDebris);
			}

			// Seeds the sprite with a first frame so it has a region and size before setScale;
			// drawDebris replaces the region by debris type.
			spriteDebris[x] = new Sprite(animationDebris[x].getKeyFrame(stateTime));

			debrisJumpPatternPointers[x] = ix;

			debrisangle[x] = ar;

			animationDebris[x].setPlayMode(Animation.LOOP);
			animationDebris2[x].setPlayMode(Animation.LOOP);
			animationDebris3[x].setPlayMode(Animation.LOOP);
			animationDebris4[x].setPlayMode(Animation.LOOP);
			animationDebris5[x].setPlayMode(Animation.LOOP);
			animationDebris6[x].setPlayMode(Animation.LOOP);

			spriteDebris[x].setScale(sa);
			// Parks unlaunched sprites off screen.
			spriteDebris[x].setPosition(-100, -100);
		}
	}

	/**
	 * Drawing debris also moves it, so this must run exactly once per frame.
	 */
	public void render_before_car(SpriteBatch spriteBatch){
		if (showSkidmarks){
			spriteSkidmarks.draw(spriteBatch);
		}

		drawDebris(spriteBatch);
	}

	public void render_after_car(SpriteBatch spriteBatch){
		if (showExplosion){
			spriteBatch.draw(regionExplosion[explosionFrame], carx + 16, cary + 40);
		}

		if (showDive){
			// Reuses explosionFrame as the dive frame; divey grows each tick, shifting the car
			// along y from its start point.
			spriteBatch.draw(regionDivingcar[explosionFrame], carx + 41, cary + 106 - divey);
		}

		if (showEnemyExplosion1){
			spriteBatch.draw(regionExplosion[enemyExplosionFrame1], enemyExplosionx1, enemyExplosiony1);
		}

		if (showEnemyExplosion2){
			spriteBatch.draw(regionExplosion[enemyExplosionFrame2], enemyExplosionx2, enemyExplosiony2);
		}

		if (showEnemyExplosion3){
			spriteBatch.draw(regionExplosion[enemyExplosionFrame3], enemyExplosionx3, enemyExplosiony3);
		}
	}

	/**
	 * Skidmark position is set before it is advanced, so it is drawn one step behind; it is hidden
	 * once its y passes Game.GAME_HEIGHT.
	 */
	public void tick(float speed){

		if (showSkidmarks){
			spriteSkidmarks.setPosition(skidmarkx, skidmarky);

			skidmarky += speed;

			if (skidmarky > Game.GAME_HEIGHT){
				showSkidmarks = false;
			}
		}

		explosionTimer++;
		if (showDive == true && explosionTimer >= 12){
			explosionFrame++;
			// The dive sheet has 5 frames; reaching index 5 wraps to 0 and ends the dive.
			if (explosionFrame == 5){
				explosionFrame = 0;
				showDive = false;
			}

			explosionTimer = 0;
		}

		if (showDive){
			divey += diveyspeed;

			// Decays by one twentieth per tick, for example 10, then 9.5, then 9.025, so the dive
			// slows without quite stopping.
			if (diveyspeed > 0){
				diveyspeed -= diveyspeed/20;
			}

		}

		explosionTimer++;
		if (showExplosion == true && explosionTimer >= 6){
			explosionFrame++;
			// The explosion sheet is split into 6 frames.
			if (explosionFrame == 6){
				explosionFrame = 0;
				showExplosion = false;
			}

			explosionTimer = 0;
		}

		enemyExplosionTimer1++;
		if (showEnemyExplosion1 == true && enemyExplosionTimer1 >= 6){
			enemyExplosionFrame1++;
			// An enemy explosion scrolls only when its frame advances, by one speed step per
			// frame.
			enemyExplosiony1 += speed;

			if (enemyExplosionFrame1 == 6){
				enemyExplosionFrame1 = 0;
				showEnemyExplosion1 = false;
			}

			enemyExplosionTimer1 = 0;
		}

		enemyExplosionTimer2++;
		if (showEnemyExplosion2 == true && enemyExplosionTimer2 >= 6){
			enemyExplosionFrame2++;
			enemyExplosiony2 += speed;

			if (enemyExplosionFrame2 == 6){
				enemyExplosionFrame2 = 0;
				showEnemyExplosion2 = false;
			}

			enemyExplosionTimer2 = 0;
		}

		enemyExplosionTimer3++;
		if (showEnemyExplosion3 == true && enemyExplosionTimer3 >= 6){
			enemyExplosionFrame3++;
			enemyExplosiony3 += speed;

			if (enemyExplosionFrame3 == 6){
				enemyExplosionFrame3 = 0;
				showEnemyExplosion3 = false;
			}

			enemyExplosionTimer3 = 0;
		}

	}

	public void setCarX(float newX){
		carx = newX;
	}

	public float getCarX(){
		return carx;
	}

	public void setSpeed(float newSpeed){
		speed = newSpeed;
	}

	/**
	 * stateTime is shared by all slots, so debris of one type animates in step apart from each
	 * slot's own frame duration.
	 */
	private void drawDebris(SpriteBatch spriteBatch){
		stateTime += Gdx.graphics.getDeltaTime();
		for (int x = 0; x < 100; x++){
			if (debrisTimers[x] > 0){
				if (debrisType[x] == DEBRIS_CAR) spriteDebris[x].setRegion(animationDebris[x].getKeyFrame(stateTime));
				if (debrisType[x] == DEBRIS_TREE) spriteDebris[x].setRegion(animationDebris2[x].getKeyFrame(stateTime));
				if (debrisType[x] == DEBRIS_GRASS) spriteDebris[x].setRegion(animationDebris3[x].getKeyFrame(stateTime));
				if (debrisType[x] == DEBRIS_WATER) spriteDebris[x].setRegion(animationDebris4[x].getKeyFrame(stateTime));
				if (debrisType[x] == DEBRIS_FLOWER1) spriteDebris[x].setRegion(animationDebris5[x].getKeyFrame(stateTime));
				if (debrisType[x] == DEBRIS_FLOWER2) spriteDebris[x].setRegion(animationDebris6[x].getKeyFrame(stateTime));

				// Debris scrolls at half the game speed, on top of its own motion.
				debrisy[x] += (speed / 2);

				// Draw point is offset by 60 and 105 and lifted by the hop height; for example,
				// hop value 21 with timer 50 lifts it by 10.5.
				spriteDebris[x].setPosition((debrisx[x] + 60), (debrisy[x] + 105) - (debrisJumpPattern[debrisJumpPatternPointers[x]] * (debrisTimers[x] / 100f)));
				spriteDebris[x].draw(spriteBatch);
				debrisTimers[x]--;
				debrisJumpPatternPointers[x]++;
				if (debrisJumpPatternPointers[x] == debrisJumpPattern.length) debrisJumpPatternPointers[x] = 0;

				debrisx[x] += (float) (Math.cos(debrisangle[x] * Math.PI / 180) * debrisspeed[x]);
				debrisy[x] += (float) (Math.sin(debrisangle[x] * Math.PI / 180) * debrisspeed[x]);

				// Speed drops by the same amount each draw and reaches zero when the timer does;
				// for example, speed 2 and timer 40 lose 0.05 per draw. The divisor is at least 30
				// here, since only launched slots run this.
				debrisspeed[x] -= (debrisOspeed[x] / debrisOTimers[x]);
			}
		}
	}

	/**
	 * Scans slots in index order and fills free ones (timer 0) until count are launched; if fewer
	 * are free, fewer launch. Each debris starts within 40 units of (x, y), with speed 1 to 3.5, a
	 * lifetime of 30 to 74 draws and an angle from minangle up to but not including maxangle.
	 */
	public void launchDebris(float x, float y, int count, int type, int minangle, int maxangle){
		int launched = 0;
		for (int I = 0; I < 100; I++){
			// Random values are drawn on every pass, including passes over busy slots.
			int xs = (int) (0 + (Math.random()*80)) - 40;
			int ys = (int) (0 + (Math.random()*80)) - 40;

			float z = (float) (1 + (Math.random()*2.5f));

			int timer = (int) (30 + (Math.random()*45));

			int angle = (int) (minangle + (Math.random()*(maxangle-minangle)));



			if (debrisTimers[I] == 0){

				debrisType[I] = type;
				debrisangle[I] = angle;
				// Rotates the sprite to its travel angle so it faces its direction.
				spriteDebris[I].setRotation(angle);

				debrisTimers[I] = timer;
				// Original timer and speed are kept so drawDebris can shrink hops and slow the
				// debris in proportion.
				debrisOTimers[I] = timer;
				debrisx[I] = xs + x;
				debrisy[I] = ys + y;
				debrisspeed[I] = z;
				debrisOspeed[I] = z;
				launched++;
			}

			if (launched == count) break;
		}
	}

	public void dive(float x, float y){
		// Start the diving car animation
		carx = x;
		cary = y;

		divey = 0;

		showDive = true;
		// The dive starts at the speed last given to setSpeed; the dive frame continues from the
		// current explosionFrame.
		diveyspeed = speed;
	}

	public void explode(float x, float y){
		// Create an explosion
		carx = x;
		cary = y;

		showExplosion = true;
	}

	/**
	 * Uses the first free of three slots, placed 20 right and 30 below the given point; when all
	 * three are busy the call is ignored.
	 */
	public void explodeEnemy(float x, float y){
		// Create an explosion
		boolean done = false;

		if (showEnemyExplosion1 == false){
			showEnemyExplosion1 = true;
			enemyExplosionx1 = x + 20;
			enemyExplosiony1 = y - 30;

			done = true;
		}

		if (showEnemyExplosion2 == false && done == false){
			showEnemyExplosion2 = true;
			enemyExplosionx2 = x + 20;
			enemyExplosiony2 = y - 30;

			done = true;
		}

		if (showEnemyExplosion3 == false && done == false){
			showEnemyExplosion3 = true;
			enemyExplosionx3 = x + 20;
			enemyExplosiony3 = y - 30;
		}
	}

	/**
	 * Only one skidmark exists; returns false while it is still scrolling, and true once it has
	 * been placed.
	 */
	public boolean insertSkidmark(float x, float y){
		boolean inserted = false;

		// Insert skidmark if there is one available
		if (showSkidmarks == false){
			showSkidmarks = true;
			skidmarkx = 50 + x;
			skidmarky = 120 + y;

			inserted = true;
		}

		return inserted;
	}

	public void dispose(){
		SpriteMaster.disposeRegion(regionSkidmarks);
		SpriteMaster.disposeRegion(regionExplosion);

		SpriteMaster.disposeRegion(regionDebris);
		SpriteMaster.disposeRegion(regionDebris2);
		SpriteMaster.disposeRegion(regionDebris3);
		SpriteMaster.disposeRegion(regionDebris4);
		SpriteMaster.disposeRegion(regionDebris5);
		SpriteMaster.disposeRegion(regionDebris6);
		SpriteMaster.disposeRegion(regionDebris7);

		SpriteMaster.disposeRegion(regionDivingcar);

		// With these references cleared, render and launch calls would fail, so dispose must be
		// the last call on this object.
		spriteDebris = null;
		spriteSkidmarks = null;
		animationDebris = null;
		animationDebris2 = null;
		animationDebris3 = null;
		animationDebris4 = null;
		animationDebris5 = null;
		animationDebris6 = null;
		debrisJumpPattern = null;
		debrisTimers = null;
		debrisJumpPatternPointers = null;
		debrisOTimers = null;
		debrisx = null;
		debrisy = null;
		debrisangle = null;
		debrisspeed = null;
		debrisOspeed = null;
	}


}
