/*
 * Drives a brake-temperature gauge whose needle angle follows a value from 0 to 90.
 * increaseTemperature adds heat in steps, tick turns the needle and then cools the value a little,
 * and tooHot reports when it reaches the danger zone. The constructor loads both textures through
 * SpriteMaster and places them. render must be called between begin and end of a SpriteBatch, and
 * after dispose frees both textures the object must not be drawn again.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BreaksTemperature
{
	
		//brake temp
		float temperature = 0;
		TextureRegion regionBreaksTemperature;
		Sprite spriteBreaksTemperature;
		//needle
		TextureRegion regionNeedle;
		Sprite spriteNeedle;
	public BreaksTemperature()
	{
		//brake temp
		regionBreaksTemperature = SpriteMaster.loadTextureRegion("data/breaks.png", 102, 103);
		spriteBreaksTemperature = SpriteMaster.createSprite(regionBreaksTemperature);
		spriteBreaksTemperature.setPosition(0, 698);
		//needle
		regionNeedle = SpriteMaster.loadTextureRegion("data/needle.png", 139, 34);
		spriteNeedle = SpriteMaster.createSprite(regionNeedle);
		spriteNeedle.setRotation(180.00f);
		spriteNeedle.setPosition(-12, 788);
		spriteNeedle.flip(true, true);
		spriteNeedle.setSize(81.7647f,20f);		
		spriteNeedle.setOrigin(12, 12);
	}
	public void render(SpriteBatch spritebatch)
	{
		//brake temp
		spriteBreaksTemperature.draw(spritebatch);
		//needle
		spriteNeedle.draw(spritebatch);
	}
	public void tick()
	{
		// The needle is rotated before cooling, so it shows the value left by the previous call; a
		// negative angle turns the sprite clockwise as the value rises.
		spriteNeedle.setRotation(-temperature);
		decreaseTemperature();
		if (temperature>360)
		{
			temperature = 0;
		}
	}
	private void decreaseTemperature()
	{
		if(temperature>0)
		{
			temperature-=0.05f;
		}
	}
	public void increaseTemperature()
	{
		// Adds 45 and clamps at 90, so two presses from cold reach full scale (0 → 45 → 90), and a
		// press at 60 gives 105, clamped to 90.
		if(temperature<90)
		{
			temperature+= 45.00f;
		}
		if(temperature>90)
		{
			temperature = 90.00f;
		}
	}
	public boolean tooHot()
	{
		boolean toohot = false;
		// One press from cold (45) is never too hot, but two quick presses (90) are; cooling by
		// 0.05 per tick takes 340 ticks to fall from 90 below 73.
		if(temperature>=73)
		{
			toohot = true;
		}
		return toohot;
	}
	public void dispose()
	{
		regionNeedle.getTexture().dispose();
		regionBreaksTemperature.getTexture().dispose();
		spriteNeedle = null;
		spriteBreaksTemperature = null;
	}
}
