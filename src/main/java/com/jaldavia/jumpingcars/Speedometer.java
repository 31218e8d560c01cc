/*
 * Draws a speed gauge whose needle sprite is rotated around a fixed pivot to show a jittered
 * speed.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Speedometer {

	TextureRegion regionSpeedometer;
	TextureRegion regionNeedle;
	Sprite spriteSpeedometer;
	Sprite spriteNeedle;
	
	public Speedometer() {
		regionSpeedometer=SpriteMaster.loadTextureRegion("data/speedometer.png",152,154);
		spriteSpeedometer=SpriteMaster.createSprite(regionSpeedometer);
		regionNeedle=SpriteMaster.loadTextureRegion("data/needle.png",139,34);
		spriteNeedle=SpriteMaster.createSprite(regionNeedle);
		spriteSpeedometer.setPosition(299,647);
		spriteNeedle.setPosition(331, 789);
		// The needle turns about this point, which is near its left end in the 139x34 image.
		spriteNeedle.setOrigin(120, 12);
	}
	
	public void render(SpriteBatch p) {
		spriteSpeedometer.draw(p);
		spriteNeedle.draw(p);
	}
	
	public void dispose() {
		regionNeedle.getTexture().dispose();
		regionSpeedometer.getTexture().dispose();
		spriteNeedle=null;
		spriteSpeedometer=null;
	}

	public void setSpeed(float percent) {
		// 100 percent maps to 90 degrees.
		float speed=percent*.9f;
		// randomize lies in (-4, 0], so subtracting it adds up to 4 degrees of jitter: 50 percent
		// shows 45 to 49.
		float randomize=(float)(0+Math.random()*-4);
		// Above 70 degrees the needle wanders randomly between 70 and 90.
		if (speed>70) { speed=(float)(70+Math.random()*20); }
		spriteNeedle.setRotation(speed-randomize);
	}
	
}
