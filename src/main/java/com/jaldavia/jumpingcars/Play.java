/*
 * Runs one game session as a mode machine keyed by the string mode: tick advances timers, reads
 * touches and switches between LOADING, STARTBUTTON, START, TUTORIAL, PLAYING, EXTRALIFE and
 * GAMEOVER, and render draws what the current mode allows. Textures and game objects are created
 * inside tick on the 50th tick, so road, car and the rest are null while mode is LOADING, and both
 * methods guard on that. In PLAYING, tick pushes the shared speed into car, road and effects, lets
 * roadAction react to what the road reports under the car's lane, and turns swipes into lane
 * changes, jumps and braking. A crash leads to EXTRALIFE or GAMEOVER depending on the stored
 * extra-life setting. GAMEOVER posts the score and goes back to the title screen.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Base64Coder;

import java.io.IOException;

public class Play extends Screen {
	/**
	 * Variabler
	 * actualMaxSpeed: Bilens nuværende maxhastighed, som øges gennem spillet
	 * lap: Nuværende omgang
	 */
	int actualMaxSpeed=9,ArrayListTarget=0, editSelect=0, lap=0, tutorialslide=0, tutorialstep=0, timer=0, breaktimer=0, turbotimer=0;
	/**
	 * speed is the current speed copied into car, road and effects every tick; maxspeed starts at
	 * 9 and is raised by turbo; speedIncreaser is the per-tick gain, 0.03 normally and 0.2 during
	 * turbo.
	 */
	float speed=0.1f, maxspeed=actualMaxSpeed, ya=0, speedIncreaser=0.03f;
	/* resultBoardXSub: X-værdien resultbrættet trækkes med når det rykker ind
	 * resultBoardXSubValue: Bruges til for hver frame at trække resultBoardXSub med et tot, gøre brættet nemmere at flytte ind, da jo længere ind det kommer jo nemmere skal den flytte
	 * gameOverXSub: Som resultBoardXSub
	 * gameOverXSubValue: Som resultBoardXSubValue  
	 */
	float resultBoardXSub=386, resultBoardXSubValue=20, gameOverXSub=427, gameOverXSubValue=20, tutorialslidex=403, tutorialxadd=0, extraLifeXSub=427, extraLifeXSubValue=20, breakvalue=0;
	
	/**
	 * mode: ¨i hvilken tilstand spillet er
	 * username: Brugernavn 
	 */
	String mode="LOADING", nextmode, username="";
	
	/**
	 * fader: Hvilken af de fire overlay-faders der er aktuel
	 */
	private int fader=0;
	
	/**
	 *  resultBoardToShow: Hvilket resultatbræt der skal vises efter endt omgang
	 */
	private int resultBoardToShow=1;
	
	/**
	 * clicked: Forhindrer at der detekteres for mange klik per berøring
	 * turboOn: Om turbo er aktiveret
	 * crashed: Om bilen er crashet
	 * musicstopped: false=spiller, true=spiller ikke
	 */
	private boolean clicked=false, turboOn=false, crashed=false, pause=false, editclick=true, clickedstart=false, extralife=false, musicstopped=false, loaded=false, firsttime=false;
	/**
	 * lastx/lasty tell a new touch from a held one; pressx/pressy keep where a PLAYING swipe
	 * began, compared against the position on release.
	 */
	private int lastx, lasty, pressx, pressy;
	
	MyTextInputListener listener = new MyTextInputListener();
	Road road;
	Car car;
	Speedometer speedometer;
	BreaksTemperature breakstemperature;
	PlaySounds playsounds;
	Settings settings;
	Highscore highscore;
	Scores scores;
	VisualEffects visualeffects;
	Menu menu = new Menu();
	
	/**
	 * regionStartbutton: Region til startknapen
	 * regionGameOver: Region til Game Over-skiltet
	 * regionResultBoards: Region til resultatbrættet, fra 0-1
	 */
	TextureRegion regionStartbutton, regionGameOver, regionExtraLife, regionExtraLife2;
	/**
	 * Both arrays come from single-row images split into frames; regionResultBoards is indexed by
	 * resultBoardToShow (0 or 1), regionTutorialSlides by tutorialslide.
	 */
	TextureRegion[] regionResultBoards, regionTutorialSlides;
	
	/**
	 * Draws back to front inside one begin/end pair; while LOADING only the loading art is drawn
	 * because the game objects do not exist yet, and pause hides car and HUD but keeps road and
	 * menu.
	 */
	public void render() {
		spriteBatch.begin();
		
		if (!mode.equals("LOADING")) {
			road.render(spriteBatch);
			if (!pause) {
				visualeffects.render_before_car(spriteBatch);
				car.render(spriteBatch);
				visualeffects.render_after_car(spriteBatch);
				speedometer.render(spriteBatch);
				breakstemperature.render(spriteBatch);
				scores.render(spriteBatch);
			}
			menu.render(spriteBatch);
		}
			
		if (mode.equals("LOADING")) {
			draw(Art.fader1,0,0);
			draw(Art.newloading,120,388);
		}
		if (mode.equals("STARTBUTTON"))
			draw(regionStartbutton,63,275);
		if (mode.equals("GAMEOVER")) {
			// gameOverXSub falls from 427 to 0, so the sign slides in from x 471 to 44, then keeps
			// moving left after tick 200.
			draw(regionGameOver,(int)gameOverXSub+44,293);
			if (timer > 200) {
				// resultBoardXSub falls from 386 to 0, so the board moves from x -323 in from the
				// left to 63.
				draw(regionResultBoards[resultBoardToShow],63-(int)resultBoardXSub,217);
				menu.hideMenu();
			}
		}
		if (mode.equals("EXTRALIFE")) {
			draw(regionExtraLife2,(int)extraLifeXSub+100,293);
		}
		if (mode.equals("TUTORIAL")) {
			draw(regionTutorialSlides[tutorialslide],(int)tutorialslidex+23,225);
		}
		if (mode.equals("PLAYING") && timer < 275) {
			// Centres text on x 225 at 10 px per character, e.g. "LAP 3" has 5 characters, giving
			// x 225-25=200.
			drawWhiteString("LAP " + lap, 225-(("LAP " + lap).length()*10)/2, 300);
			drawWhiteString(actualMaxSpeed*10 + " km/t", 225-((actualMaxSpeed*10 + " km/t").length()*10)/2, 320);
			// mph is km/t divided by 1.6: actualMaxSpeed 9 shows 90 km/t and (int)56.25 = 56 mph.
			drawWhiteString((int)(actualMaxSpeed*10/1.6) + " mph", 225-(((int)(actualMaxSpeed*10/1.6) + " mph").length()*10)/2, 340);
		}
		if ((mode.equals("PLAYING") || mode.equals("GAMEOVER")) && extralife) {
			draw(regionExtraLife,13,13);
		}
		if (fader==1)
			draw(Art.fader1,0,0);
		if (fader==2)
			draw(Art.fader2,0,0);
		if (fader==3)
			draw(Art.fader3,0,0);
		if (fader==4)
			draw(Art.fader4,0,0);
		
		spriteBatch.end();
	}

	/**
	 * timer is incremented first; later steps compare it with exact values (1, 50, 150, 200), and
	 * mode changes reset it to 0.
	 */
	public void tick(Input input) {
		timer++;
		
		if (mode.equals("TUTORIAL")) {
			if (tutorialstep == 0) {
				// Eases in by a tenth of the remaining distance per tick, 403 to 362.7 to 326.4
				// and so on, snapping to 0 once at or below 1.
				if (tutorialslidex > 1)
					tutorialslidex-=tutorialslidex/10;
				else
					tutorialslidex=0;
			}
			if (tutorialstep == 1) {
				// Slides out faster each tick (0, 1, 2 ... px); past -423 the next slide starts at
				// 403, and after the fifth slide play begins.
				if (tutorialslidex > -423) {
					tutorialslidex-=tutorialxadd;
					tutorialxadd++;
				}
				else {
					tutorialslide++;
					tutorialslidex=403;
					tutorialstep=0;
					tutorialxadd=0;
					if (tutorialslide == 5)
						mode="PLAYING";
				}
			}
			
			if (Gdx.input.isTouched()) {
				int x = Input.xpos2;
				int y = Input.ypos2;
				
				/* Detekterer om dette er et nyt klik og ikke det samme som sidst */
				if ((x != lastx || y != lasty) && clicked == false) {
					lastx = x;
					lasty = y;
					clicked = true;
					
					// The button only responds while the current slide is at rest.
					if (x > 133 && x < 321 && y > 484 && y < 521 && tutorialstep == 0) {
						tutorialstep=1;
					}
				}
			}
			else {
				clicked = false;
			}
		}
		
		// Resetting timer shows the lap banner again for 275 ticks; the raised actualMaxSpeed
		// reaches maxspeed only when turbo ends or the car brakes.
		if (mode.equals("PLAYING") && road.getNextLap()) {
			timer=0;
			lap++;
			actualMaxSpeed++;
		}

		if (mode.equals("PLAYING") || mode.equals("GAMEOVER")) {
			menu.tick(input);
			// pause simply mirrors menu visibility.
			if (pause == false && menu.getShowMenu())
				pause=true;
			if (menu.getShowMenu() == false)
				pause = false;
		}
			
		if (mode.equals("START")) {
			// Drives the car up 2 px per tick to y 450; first-time players then get the tutorial,
			// and the setting is written so it is skipped next time.
			car.setY(car.getY()-2);
			if (car.getY()<450) {
				car.setY(450);
				if (firsttime) {
					mode="TUTORIAL";
					settings.writeSetting("firstime", "NO");
				}
				else
					mode="PLAYING";
			}
		}
		
		if (!mode.equals("LOADING")) {
			car.setSpeed(speed);
			road.setSpeed(speed);
			road.setAltitude(car.getAltitude());
			visualeffects.setSpeed(speed);
			breakstemperature.tick();
			scores.tick();
			
			// musicstopped records the current state so stopTheme and playTheme are called once
			// per toggle of the menu's music option, not every tick.
			if (menu.playMusic() == false && musicstopped == false && loaded == true) {
				playsounds.stopTheme();
				musicstopped=true;
			}
			if (menu.playMusic() == true && musicstopped == true && loaded == true) {
				playsounds.playTheme();
				musicstopped=false;
			}
		}
			
		if (pause == false && mode.equals("PLAYING")) {
			// Vejens arbejde
			road.tick();

			// Udfør den handling vejen besætter bilen med
			roadAction();
			
			// Stays 0 while crashed, so the speedometer reads zero.
			float speedPercentage=0;
			
			// Sæt speedometerets hastighed 
			if (crashed == false) {
				/* Giv bilen lidt fart */
				if (speed<maxspeed-3 && breaktimer == 0)
					speed=speed+speedIncreaser;
				
				speedPercentage=speed/actualMaxSpeed*100;
			}
				
			/* Hvis speedPercentage er over 70 sættes den til 70 */
			if (speedPercentage > 70)
				speedPercentage=70;
			
			if (turboOn)
				speedPercentage=100;
			
			speedometer.setSpeed(speedPercentage);
			
			// Braking runs 8 ticks removing breakvalue each, so about 80% of the speed at the
			// moment of braking goes, e.g. 6 falls to 1.2.
			if (breaktimer > 0) {
				if (speed > 0) {
					speed-=breakvalue;
					breaktimer--;
				}
			}
			
			if (car.getMustReenableRoadAction() == true)
				road.reenableCanCheckRoadAction();
		}
			
		// Car and effects keep animating in these modes so crash effects and the start drive play
		// even while the road is stopped.
		if (mode.equals("PLAYING") || mode.equals("GAMEOVER") || mode.equals("START") || mode.equals("EXTRALIFE")) {
			car.tick(playsounds, menu);
			visualeffects.tick(speed);
		}
		
		// turbotimer counts even while paused; after 175 ticks maxspeed and acceleration return to
		// normal and speed drops to actualMaxSpeed-3 unless crashed.
		if (turboOn == true) {
			turbotimer++;
			if (turbotimer == 175) {
				maxspeed=actualMaxSpeed;
				if (crashed == false)
					speed=actualMaxSpeed-3;
				speedIncreaser=0.03f;
				turboOn=false;
			}
		}
		
		if (mode.equals("EXTRALIFE")) {
			// Same easing as the game-over sign: steps of 20, 19.5, 19 ... until the sign reaches
			// 0.
			if (extraLifeXSub > 0) {
				extraLifeXSub-=extraLifeXSubValue;
				if (extraLifeXSubValue > 1)
					extraLifeXSubValue-=0.5f;
			}
			else
				extraLifeXSub=0;
			// timer was reset at the crash, so the restart comes 200 ticks later from map row 0 on
			// an emptied road, with braking cleared.
			if (timer == 200) {
				road.setMaprow(0);
				road.setMayMove(true);
				mode="PLAYING";
				car.setDisplay(true);
				road.emptyRoad();
				crashed = false;
				breaktimer = 0;
			}
		}
		
		if (mode.equals("GAMEOVER")) {
			visualeffects.setCarX(car.getX());
			
			if (timer < 200) {
				if (gameOverXSub > 0) {
					gameOverXSub-=gameOverXSubValue;
					if (gameOverXSubValue > 1)
						gameOverXSubValue-=0.5f;
				}
				else
					gameOverXSub=0;
			}
			
			if (timer > 200) {
				if (resultBoardXSub > 0) {
					resultBoardXSub-=resultBoardXSubValue;
					if (resultBoardXSubValue > 1)
						resultBoardXSubValue-=0.55f;
				}
				else
					resultBoardXSub=0;
				
				if (gameOverXSub > -1000)
					gameOverXSub-=4;
			}
			
			// roadAction sets timer to 0 in the crash tick, so timer 1 is the first tick after it;
			// slide positions are restored here.
			if (timer == 1) {
				resultBoardXSub=386;
				resultBoardXSubValue=20;
				gameOverXSub=427;
				gameOverXSubValue=20;
			}
			
			// On tick 150 the score is posted once; a reply of "0#0" keeps board 1, any other
			// reply selects board 0.
			if (timer == 150) {
				username = settings.readSetting("username");
				
				// With no stored username nothing is sent and resultBoardToShow keeps its current
				// value.
				if (username.equals("") == false) 
				{
					String toSend = "jumpingcar#"+username+"#"+scores.getScore();
					// The payload has the form "jumpingcar#<username>#<score>" before Base64
					// encoding.
					toSend=Base64Coder.encodeString(toSend);
					
					try {
						String hsResult = highscore.post(toSend);
						resultBoardToShow=1;
						if (hsResult.equals("0#0") == false)
							resultBoardToShow=0;
					}
					catch (IOException e) {
						//Hvis der opstod en fejl
						e.printStackTrace();
						// A failed post leaves the session: the extra life is cleared and the
						// title screen replaces this one.
						settings.writeSetting("extralife", "NO");
						setScreen(new TitleScreen());
					}
				}
			}
			
			// Buttons work only after tick 200, when the result board is being drawn.
			if (Gdx.input.isTouched() && timer > 200) {
				int x = Input.xpos2;
				int y = Input.ypos2;
				
				/* Detekterer om dette er et nyt klik og ikke det samme som sidst */
				if ((x != lastx || y != lasty) && clicked == false) {
					lastx = x;
					lasty = y;
					clicked = true;
					
					// This button stores an extra life for the next game, opens the share page
					// with the encoded score and returns to the title screen.
					if (x > 125 && x < 322 && y > 410 && y < 460) {
						settings.writeSetting("extralife", "YES");
						String theScore = Integer.toString(scores.getScore());
						theScore = Base64Coder.encodeString("hejsa"+theScore+"pikkesvin");
						Gdx.net.openURI("http://www.game-scores.example/share/sharescore.php?d=" + theScore);
						setScreen(new TitleScreen());
					}
					
					// This button clears the extra life and returns to the title screen.
					if (x > 81 && x < 348 && y > 473 && y < 512) {
						settings.writeSetting("extralife", "NO");
						setScreen(new TitleScreen());
					}
				}
			}
			else {
				clicked = false;
			}
		}
			
		// Loading runs once, on the 50th tick, so the LOADING frames before it draw only the
		// loading art.
		if (mode.equals("LOADING") && timer == 50) {
			regionStartbutton = SpriteMaster.loadTextureRegion("data/startbutton.png",325,99);
			regionGameOver = SpriteMaster.loadTextureRegion("data/gameover.png",362,67);
			regionExtraLife = SpriteMaster.loadTextureRegion("data/extralife.png",105,32);
			regionExtraLife2 = SpriteMaster.loadTextureRegion("data/extralife2.png",252,45);
			regionResultBoards = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/resultboards.png",325,293);
			regionTutorialSlides = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/tutorialslides.png",403,312);
			speedometer = new Speedometer();
			breakstemperature  = new BreaksTemperature();
			playsounds = new PlaySounds();
			visualeffects = new VisualEffects();
			road = new Road();
			scores = new Scores();
			car = new Car();
			highscore = new Highscore();
			settings = new Settings();
			
			// Henter info om, hvorvidt der er en ekstra liv
			String e = settings.readSetting("extralife");
			
			//Tjekker hvorvidt spillet spilles første gang
			String f = settings.readSetting("firstime");
			// Any value other than "NO", including an empty one, counts as a first game.
			if (f.equals("NO") == false)
				firsttime=true;
			
			if (e.equals("YES")) {
				extralife=true;
			}
			
			// Both receive the starting value 9.
			car.setMaxSpeed(maxspeed);
			road.setMaxSpeed(maxspeed);
			
			mode="STARTBUTTON";
			timer=0;
			playsounds.playTheme();
			loaded = true;
		}
			
		// The first new touch starts the engine in lane 3; clickedstart makes the first release in
		// PLAYING clear clicked, so this press is not read as a swipe.
		if (mode.equals("STARTBUTTON")) {
			if (Gdx.input.isTouched()) {
				int x = Input.xpos2;
				int y = Input.ypos2;
				
				/* Detekterer om dette er et nyt klik og ikke det samme som sidst */
				if ((x != lastx || y != lasty) && clicked == false) {
					lastx = x;
					lasty = y;
					if (menu.playSoundeffects())
						playsounds.playEngineStart();
					car.setLane(3);
					mode="START";
					timer=0;
					clickedstart=true;
					clicked=true;
				}
			}
			else {
				clicked = false;
			}
		}
			
			
		if (mode.equals("PLAYING")) {
			fader=0;
			if (Gdx.input.isTouched() && menu.getShowMenu() == false) {
				int x = Input.xpos2;
				int y = Input.ypos2;
				
				/* Detekterer om dette er et nyt klik og ikke det samme som sidst */
				if ((x != lastx || y != lasty) && clicked == false) {
					lastx = x;
					lasty = y;
					clicked = true;
					pressx = x;
					pressy = y;
				}
			}
			else {
				// canBreak stops a release that already changed lane from also braking.
				boolean canBreak=true;
				editclick=true;
				if (clickedstart) {
					clicked=false;
					clickedstart=false;
				}
				// A horizontal move of at least 50 px changes lane; a stone in the target lane
				// blocks the move with a bump unless the car is airborne.
				if (clicked && (Input.xpos2 - pressx) >= 50) {
					if (road.stoneToTheRight(car.getLane()) == false || car.getAltitude() > 0) {
						if (car.upOneLane() && car.isJumping() == false) {
							if (menu.playSoundeffects())
								playsounds.playTire();
							canBreak=false;
							road.reenableCanCheckRoadAction();
						}
					}
					else {
						car.bumpRight();
						if (menu.playSoundeffects())
							playsounds.playBump();
					}
				}
				if (clicked && (pressx - Input.xpos2) >= 50) {
					if (road.stoneToTheLeft(car.getLane()) == false || car.getAltitude() > 0) {
						if (car.downOneLane() && car.isJumping() == false) {
							if (menu.playSoundeffects())
								playsounds.playTire();
							canBreak=false;
							road.reenableCanCheckRoadAction();
						}
					}
					else {
						car.bumpLeft();
						if (menu.playSoundeffects())
							playsounds.playBump();
					}
				}
				// pressy exceeding the release y by 100 px or more starts a jump of height 40.
				if (car.isJumping() == false && clicked && (pressy - Input.ypos2) >= 100) {
					car.jump(40);
					if (menu.playSoundeffects())
						playsounds.playJump();
				}
				// A move of 100 px the other way brakes; airborne the car starts falling, and with
				// brakes too hot only debris and a failing sound follow.
				if (clicked && (Input.ypos2 - pressy) >= 100 && canBreak) {
					if (car.isJumping() == false) {
						if (breakstemperature.tooHot() == false) {
							if (visualeffects.insertSkidmark(car.getX(), car.getY())) {
								if (menu.playSoundeffects())
									playsounds.playBreaking();
								breakstemperature.increaseTemperature();
								// Bremseværdien tages ud fra den aktuelle hastighed og ikke maxspeed
								breaktimer=8;
								// Also cancels turbo and restores normal maximum and acceleration.
								breakvalue=speed/10;
								maxspeed=actualMaxSpeed;
								speedIncreaser=0.03f;
								turboOn=false;
								if (menu.playSoundeffects())
									playsounds.stopTurbo();
							}
						}
						else {
							visualeffects.launchDebris(car.getX(), car.getY(), 10, visualeffects.DEBRIS_CAR, 0, 360);
							if (menu.playSoundeffects())
								playsounds.playFailingBreaks();
						}
					}
					else
						car.startFall();
				}
				// Cleared on every release so the next press records a fresh start point.
				clicked=false;
			}
		}
	}
		
	/**
	 * Road names what lies under the car's lane; every effect needs altitude below 10, so a
	 * jumping car passes over it. STONE and WATER crash the car, stop the road, zero speed and
	 * reset timer so EXTRALIFE or GAMEOVER time from the crash, spending the extra life if one is
	 * held.
	 */
	private void roadAction() {
		String r = road.roadAction(car.getLane());
		
		if (r.equals("STONE") && car.getAltitude() < 10) {
			road.setMayMove(false);
			visualeffects.explode(car.getX(), car.getY());
			car.setDisplay(false);
			if (menu.playSoundeffects())
				playsounds.stopTurbo();
			if (menu.playSoundeffects())
				playsounds.playExplosion();
			
			crashed = true;
			
			speed=0;
			
			visualeffects.launchDebris(car.getX(), car.getY(), 50, visualeffects.DEBRIS_CAR, 0, 360);
			
			timer=0;
			if (extralife) {
				timer=0;
				mode="EXTRALIFE";
				extralife=false;
			}
			else
				mode="GAMEOVER";
		}
		if (r.equals("WATER") && car.getAltitude() < 10) {
			road.setMayMove(false);
			visualeffects.dive(car.getX(), car.getY());
			car.setDisplay(false);
			if (menu.playSoundeffects())
				playsounds.stopTurbo();
			if (menu.playSoundeffects())
				playsounds.playSplash();
			
			crashed = true;
			
			speed=0;
			
			visualeffects.launchDebris(car.getX(), car.getY(), 50, visualeffects.DEBRIS_WATER, 0, 360);
			
			timer=0;
			if (extralife) {
				timer=0;
				mode="EXTRALIFE";
				extralife=false;
			}
			else
				mode="GAMEOVER";
		}
		if (r.equals("TURBO") && car.getAltitude() < 10) {
			if (menu.playSoundeffects())
				playsounds.playTurbo();
			turboOn=true;
			turbotimer=0;
			// Truncated to int: 9 becomes 13, and a second turbo before the reset makes 19.
			maxspeed=(int)(maxspeed*1.5);
			speedIncreaser=0.2f;
			visualeffects.insertSkidmark(car.getX(), car.getY());
			visualeffects.launchDebris(car.getX(), car.getY(), 5, visualeffects.DEBRIS_CAR, 0, 360);
		}
		if (r.equals("TREE") && car.getAltitude() < 10) {
			visualeffects.launchDebris(car.getX(), car.getY(), 20, visualeffects.DEBRIS_TREE, 180, 360);
			if (menu.playSoundeffects())
				playsounds.playBush();
			scores.launchScore(car.getX(), car.getY(), scores.SCORE_1, turboOn);
		}
		if (r.equals("GRASS") && car.getAltitude() < 10) {
			visualeffects.launchDebris(car.getX(), car.getY(), 10, visualeffects.DEBRIS_GRASS, 0, 360);
		}
		if (r.equals("PUDDLE") && car.getAltitude() < 10) {
			visualeffects.launchDebris(car.getX(), car.getY(), 15, visualeffects.DEBRIS_WATER, 0, 360);
			if (menu.playSoundeffects())
				playsounds.playPuddle();
			scores.launchScore(car.getX(), car.getY(), scores.SCORE_5, turboOn);
		}
		if (r.equals("FLOWER1") && car.getAltitude() < 10) {
			visualeffects.launchDebris(car.getX(), car.getY(), 25, visualeffects.DEBRIS_FLOWER1, 0, 360);
			if (menu.playSoundeffects())
				playsounds.playFlower();
			scores.launchScore(car.getX(), car.getY(), scores.SCORE_25, turboOn);
		}
		if (r.equals("FLOWER2") && car.getAltitude() < 10) {
			visualeffects.launchDebris(car.getX(), car.getY(), 25, visualeffects.DEBRIS_FLOWER2, 0, 360);
			if (menu.playSoundeffects())
				playsounds.playFlower();
			scores.launchScore(car.getX(), car.getY(), scores.SCORE_3, turboOn);
		}
		if (r.equals("JUMPCIRCLE") && car.getAltitude() < 10) {
			// Twice the height of a swipe jump.
			car.jump(80);
			if (menu.playSoundeffects())
				playsounds.playJump();
		}
		if (r.equals("CAR") && car.getAltitude() < 10) {
			visualeffects.explodeEnemy(car.getX(), car.getY());
			if (menu.playSoundeffects())
				playsounds.playExplosion();
			visualeffects.launchDebris(car.getX(), car.getY(), 10, visualeffects.DEBRIS_CAR, 0, 360);
			scores.launchScore(car.getX(), car.getY(), scores.SCORE_10, turboOn);
		}
		
	}
	
	/**
	 * Sets the map row from typed text; Integer.parseInt throws NumberFormatException for text
	 * that is not a number.
	 */
	private void getInput() {
		String i = listener.getInput();
		if (i.equals("") == false) {
			int r = Integer.parseInt(i);
			road.setMaprow(r);
			listener.clearInput();
			pause=false;
		}
	}
	
	/**
	 * Keeps characters after cutPoint: "abcdef" with 2 gives cutPoint 3, keeping indices 4 and 5,
	 * "ef"; a count longer than the string returns "".
	 */
	private String lastChars(String myString, int numOfChars) {
	    String endString = "";
	    int strLength = myString.length();
	    int i;
	    int cutPoint = strLength - numOfChars-1;
	    char ch;
	  
	    if (numOfChars <= strLength) {
	        for (i = 0; i < strLength; i++) {
	            ch = myString.charAt(i);
	            if (i > cutPoint)
	                endString = endString + ch;
	        }
	  
	        return endString;
	    }
	    else {
	        return endString;
	    }
	}
	
	
	public void dispose() {
		// Before loading only the menu exists; afterwards fields are set to null, so tick and
		// render must not run after dispose.
		if (!loaded) { menu.dispose(); return; }
		road.dispose();
		car.dispose();
		speedometer.dispose();
		playsounds.dispose();
		visualeffects.dispose();
		breakstemperature.dispose();
		highscore.dispose();
		scores.dispose();
		menu.dispose();
		SpriteMaster.disposeRegion(regionStartbutton);
		SpriteMaster.disposeRegion(regionGameOver);
		SpriteMaster.disposeRegion(regionResultBoards);
		SpriteMaster.disposeRegion(regionExtraLife);
		SpriteMaster.disposeRegion(regionExtraLife2);
		SpriteMaster.disposeRegion(regionTutorialSlides);
		road = null;
		scores=null;
		breakstemperature=null;
		car = null;
		speedometer = null;
		playsounds = null;
		listener = null;
		settings = null;
		highscore = null;
		menu = null;
	}
}
