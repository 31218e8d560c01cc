/*
 * Moves the player car between five lanes and animates its jumps, falls and sideways bumps, then
 * copies the result into a car sprite and its shadow. Each tick runs seekLane, manageJump and
 * manageBumps in that order, then derives scale, rotation and both positions from x, y, altitude
 * and rotation. jump and startFall set up vertical motion, bumpLeft and bumpRight start a ten-tick
 * sideways wobble, and the lane methods only change the target that seekLane eases toward. Landing
 * raises a flag that getMustReenableRoadAction hands back once.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Car
{
	/**
	 * Ticks since creation; seekLane stays idle for the first ten, so the car starts at its
	 * initial x before easing into its lane.
	 */
	int timer = 0;
	float speed = 0;
	float maxspeed = 0;
	float fastdrop = 0;
	int turning = 0;
	//jumping
	int targetaltitude = 0;
	/**
	 * The start x of -41 is the lane 1 position (1*90 - 131), while lane starts at 3, so after ten
	 * ticks the car slides across to 139.
	 */
	float x=-41;
	float y=10*80;
	int rotation = 0;
	int airtime = 0;
	int lane = 3;
	int falltimer = 0;
	//bumping
	int bumptimer = 0;
	//jumping
	float altitude = 0;
	float verticalspeed = 0;
	boolean falling = false;
	boolean landingSoundPlayed = false;
	boolean jumping = false;
	//visibility
	boolean display = true;
	//car
	boolean mustReenableRoadAction = false;
	//BUMP
	boolean bumpingleft = false;
	boolean bumpingright = false;
	TextureRegion regionCar;
	Sprite spriteCar;
	TextureRegion regionShadow;
	Sprite spriteShadow;
	public Car()
	{
		regionCar = SpriteMaster.loadTextureRegion("data/car.png", 174, 400);
		spriteCar = SpriteMaster.createSprite(regionCar);
		spriteCar.setOrigin(spriteCar.getWidth()/2, spriteCar.getHeight()/2);
		regionShadow = SpriteMaster.loadTextureRegion("data/carshadow.png", 237, 478);
		spriteShadow = SpriteMaster.createSprite(regionShadow);
		spriteShadow.setOrigin(spriteShadow.getWidth()/2, spriteShadow.getHeight()/2);
		spriteCar.setPosition(x, y);
		spriteShadow.setPosition(x, y);
	}
	public void render(SpriteBatch spritebatch)
	{
			if(display)
			{
				spriteShadow.draw(spritebatch);
				spriteCar.draw(spritebatch);
			}
	}
	public void tick(PlaySounds playsounds, Menu menu)
	{
		
		timer++;
		seekLane();
		manageJump(playsounds, menu);
		manageBumps();		
		// Scale grows by 0.01 per unit of altitude from a base of 0.45, so at altitude 55 the car
		// is drawn at full size.
		spriteCar.setScale((altitude*0.01f) + 0.45f);
		spriteShadow.setScale((altitude*0.01f) + 0.45f);
		spriteCar.setRotation(rotation);
		spriteShadow.setRotation(rotation);		
		// The shadow is moved left and up by half the altitude, so it drifts further from the car
		// the higher it is.
		spriteShadow.setPosition(x - 38 - altitude*0.5f, y - 45 + altitude*0.5f);
		spriteCar.setPosition(x, y);
		
	}
	public void setLane(int lane)
	{
		this.lane = lane;
	}
	public void setX(float x)
	{
		this.x = x;
	}
	public void setY(float y)
	{
		this.y = y;
	}
	private void manageBumps()
	{
		if(bumpingright)
		{
			// Ticks 0–4 move right 4 each and ticks 5–9 move back, so x returns to where it
			// started after ten ticks. seekLane zeroes rotation on every tick where bumptimer is
			// nonzero, so the tilt shown is just this tick's +3 or -3.
			if(bumptimer<5)
			{
				x+=4;
				rotation++;
				rotation++;
				rotation++;
			}
			if(bumptimer>4)
			{
				x-=4;
				rotation--;
				rotation--;
				rotation--;
			}
			if(bumptimer == 9)
			{
				bumpingright = false;
				bumptimer = 0;
			}
		}
		if(bumpingleft)
		{
			if(bumptimer<5)
			{
				x-=4;
				rotation--;
				rotation--;
				rotation--;
			}
			if(bumptimer>4)
			{
				x+=4;
				rotation++;
				rotation++;
				rotation++;
			}
			if(bumptimer == 9)
			{
				bumpingleft = false;
				bumptimer = 0;
			}
		}
		// The counter advances after the checks, and it stays at 0 once the bump ends, which lets
		// seekLane resume.
		if(bumpingright==true || bumpingleft == true)
		{
			bumptimer++;
		}
	}
	public void bumpRight()
	{
		bumptimer = 0;
		bumpingright = true;
	}
	public void bumpLeft()
	{
		bumptimer = 0;
		bumpingleft = true;
	}
	/**
	 * Read-and-clear: returns true once per landing and false on every later call until the next
	 * landing.
	 */
	public boolean getMustReenableRoadAction()
	{
		boolean status = false;
		if(mustReenableRoadAction)
		{
			status = true;
			mustReenableRoadAction = false;
		}
		return status;
	}
	public float getAltitude()
	{
		return altitude;
	}
	public void setDisplay(boolean display)
	{
		this.display = display;
	}
	public int getLane()
	{
		return lane;
	}
	public void setSpeed(float speed)
	{
		this.speed = speed;
	}
	public void setMaxSpeed(float maxspeed)
	{
		this.maxspeed = maxspeed;
	}
	public boolean isJumping()
	{
		return jumping;
	}
	public float getX()
	{
		return x;
	}
	public float getY()
	{
		return y;
	}
	private void manageJump(PlaySounds playsounds, Menu menu)
	{
		falltimer++;
		if(jumping==true)
		{
			// Three phases: the climb (falling false) until the rounded altitude reaches
			// targetaltitude, a hang that creeps up 0.25 per tick while falltimer is below
			// airtime, then a drop that speeds up each tick until altitude is back at 0.
			if(falling==true && falltimer<airtime)
			{
				altitude += 0.25f;
			}
			if(falling == true && falltimer > airtime)
			{
				if(Math.round(altitude)>targetaltitude)
				{
					altitude -= verticalspeed;
					// Gravity adds 0.35 per tick, plus the extra 3 set by startFall for a forced
					// drop.
					verticalspeed = verticalspeed + 0.35f + fastdrop;
				}
				else
				{
					// The landing work runs once per jump; jump resets landingSoundPlayed to
					// re-arm it.
					if(landingSoundPlayed==false)
					{
						if(menu.playSoundeffects()==true)
						{
							playsounds.playLanding();
						}
						landingSoundPlayed = true;
						jumping = false;
						mustReenableRoadAction = true;//make sure we re-enable action on the road when we land
						altitude = 0;
					}
				}
			}
			if(falling == false)
			{
				if(Math.round(altitude)<targetaltitude)
				{
					altitude += verticalspeed;
					// The climb slows by 0.35 per tick while speed is above 0.1.
					if(verticalspeed>0.1f)
					verticalspeed-= 0.35f;
				}
				else
				{
					// falltimer restarts at the peak, so airtime counts hang ticks from that
					// point.
					falltimer = 0;
					falling = true;
					targetaltitude = 0;
					verticalspeed = 0;
				}
			}
		}
	}
	/**
	 * airtime of -1 skips the hang phase, since falltimer is at least 0. This has effect only on a
	 * car already jumping, because manageJump ignores the phases while jumping is false.
	 */
	public void startFall()
	{
		fastdrop = 3f;
		falltimer = 0;
		airtime = -1;
		falling = true;
		targetaltitude = 0;
		verticalspeed = 0;
	}
	public void jump(int power)
	{
		fastdrop = 0;
		// Example: power 60 gives 39 hang ticks and a start speed of 60/6 = 10. The division is
		// integer, so power 50 gives 8.
		airtime = (int)(power * 0.65f);
		targetaltitude = power;
		falling = false;
		verticalspeed = power/6;
		landingSoundPlayed = false;
		jumping = true;
	}
	/**
	 * Lanes run from 1 to 5; at an edge the lane is unchanged and false is returned.
	 */
	public boolean downOneLane()
	{
		boolean allowed = false;
		if(lane>1)
		{
			lane--;
			allowed = true;
		}
		return allowed;
	}
	public boolean upOneLane()
	{
		boolean allowed = false;
		if(lane<5)
		{
			lane++;
			allowed = true;
		}
		return allowed;
	}
	private void seekLane()
	{
		// The target x for a lane is lane*90 - 131 (lane 1 → -41, lane 5 → 319). Each tick closes
		// a third of the gap: 139 → 169 → 189 on the way to 229. The car tilts 2° per tick for
		// five ticks and then straightens.
		if(Math.round(x) != (lane*90) - 131 && bumptimer == 0 && timer >10)
		{
			turning++;
			if(x<(lane*90) - 131)
			{
				x += ((lane*90) - 131 - x)/3f;
				if(turning < 6)
				{
					rotation += 2;
				}
				if(turning >= 6 && rotation > 0)
				{
					rotation -= 2;
				}
			}
			if(x>(lane*90) - 131)
			{
				x -= (x - ((lane*90) - 131))/3f;
				if(turning < 6)
				{
					rotation -= 2;
				}
				if(turning >= 6 && rotation < 0)
				{
					rotation += 2;
				}
			}
		}else{
			turning = 0;
			rotation = 0;
		}
	}
	public void dispose()
	{ 
		regionCar.getTexture().dispose();
		regionShadow.getTexture().dispose();
		spriteCar = null;
		spriteShadow = null;
	}
}
