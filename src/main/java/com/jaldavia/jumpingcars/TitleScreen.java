/*
 * Runs the title screen as a three-stage mode machine: LOADING, then SHOWAD, then TITLESCREEN. At
 * tick 50 assets and the high score list are loaded and the timer restarts. Ads are shown at 200,
 * and the title becomes active at 250. tick also asks once for a player name if none is stored,
 * keeps intro music in step with the menu's music setting, and maps taps to actions.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.io.IOException;

public class TitleScreen extends Screen {
	
	Highscore highscore;
	String hs;
	String nextmode;
	int timer1;
	float tutorialx=450;
	float startGamePointer=0;
	/**
	 * This is a ping-pong frame sequence for the start-game button, stepped by startGamePointer.
	 */
	int[] startGameAnimation = {0,1,2,3,4,3,2,1};
	int timer=0;
	
	String mode="LOADING";
	public static Music musicIntro;
	
	TextureRegion regionTitlescreen;
	TextureRegion[][] regionStartgame;
	
	MyTextInputListener listener;
	Settings settings;
	Menu menu;
	
	String username="";
	private int lastx;
	private int lasty;
	private int fader=0;
	private boolean clicked=false;
	private boolean highscoreLoaded=false;
	private boolean getUsername=false;
	private boolean waitForUsername=false;
	private boolean musicstopped=false;
	private boolean loaded=false;
	
	String[] highscores=new String[24];
	
	
	public TitleScreen() {
		listener = new MyTextInputListener();
			settings = new Settings();
			this.menu = new Menu();
			// An empty result means no name is stored yet, which sets up the name prompt once
			// loading ends.
			username = settings.readSetting("username");
			
			if (username.equals("")) { getUsername = true; }
			
				Game.myRequestHandler.showAds(false);
		
	}
	
	public void render() {
		
		spriteBatch.begin();
		
		if (!this.mode.equals("LOADING") && !this.mode.equals("SHOWAD")) {
			
			draw(this.regionTitlescreen,0,0);
			
			draw(regionStartgame[0][(startGameAnimation[(int) startGamePointer])],127,563);
			
			// The list is drawn only when the "#"-split text gave exactly 24 entries, for two
			// columns of 12.
			if (highscoreLoaded==true && highscores.length==24) {
			int q=0;
			int r=0;
			int x=0;
			int y=0;
			while (x<12) {
				String addme="";
				// q alternates 0/1, so " POINTS" is added to left-column entries 0, 2, 4 and so
				// on, but not to a "No one yet" placeholder.
				if (q==0 && !highscores[x].equals("No one yet")) { addme=" POINTS"; }
				// Each entry is centred at 9px per character, about x=120 on the left and x=329 on
				// the right.
				drawString(this.highscores[x]+addme, 120-((highscores[x]+addme).length()*9/2), 240+y+x*20);
				drawString(this.highscores[x+12], 329-(highscores[x+12].length()*9/2), 240+y+x*20);
			r++;
			q++;
			// Every two rows add a 12px gap: rows 0 and 1 sit at y 240 and 260, and row 2 at 292.
			if (r==2) { y+=12; r=0; }
			if (q==2) { q=0; }
			x++;
			}
			} else {
				this.drawString("NO INTERNET", 70 , 240);
				this.drawString("HIGH SCORE", 74 , 255);
				this.drawString("NOT LOADED", 73 , 270);
				}
			
			menu.render(spriteBatch);
			
				
		}
		
		if (mode.equals("LOADING") || mode.equals("SHOWAD")) {
			this.draw(Art.fader1, 0, 0);
			this.draw(Art.newloading, 120, 388);
		}
		
		// fader values 1 to 4 choose one of four full-screen overlays, and 0 draws none.
		if (this.fader==1) { this.draw(Art.fader1,0,0); }
		if (this.fader==2) { this.draw(Art.fader2,0,0); }
		if (this.fader==3) { this.draw(Art.fader3,0,0); }
		if (this.fader==4) { this.draw(Art.fader4,0,0); }
		
		spriteBatch.end();
		
	}
	
	public void tick(Input input) {
		timer++;
		if (mode.equals("SHOWAD")) {
			if (timer==200) {
				Game.myRequestHandler.showAds(true);
			}
			
			if (timer==250) {
				mode="TITLESCREEN";
				if (menu.playMusic()) { musicIntro.play(); }
			}
		}
		

		
		// musicstopped makes each stop or play happen once per change of the setting. loaded keeps
		// musicIntro from being used before tick 50 creates it.
		if (menu.playMusic()==false && musicstopped==false && loaded==true) { musicIntro.stop(); musicstopped=true; }
		if (menu.playMusic()==true && musicstopped==true && loaded==true) { musicIntro.play(); musicstopped=false; }
		
		// The listener is polled every tick while a name may still arrive from the asynchronous
		// text prompt.
		if (waitForUsername) { getInput(); }
	
		startGamePointer+=.25f;
		// At .25 per tick each frame lasts 4 ticks; the reset after 7 keeps (int) within the
		// 8-entry array.
		if (startGamePointer>7) { startGamePointer=0; }
		if (!mode.equals("LOADING") && getUsername==true) { 
			Gdx.input.getTextInput(listener, "What's your name? (for highscore list)", "");
			getUsername=false;
			waitForUsername=true;
		}
		
		// Assets load on tick 50 of LOADING rather than in the constructor, so the loading overlay
		// is already drawn before the load.
		if (mode.equals("LOADING") && timer==50) {
		regionTitlescreen=SpriteMaster.loadTextureRegion("data/titlescreen.png", 450,800);
		regionLetters=SpriteMaster.loadSingleRowTextureRegionAndSplit("data/letters.png",12,16);
		regionStartgame=SpriteMaster.loadTextureRegionAndSplit("data/startgame.png", 196,40);
		musicIntro=Gdx.audio.newMusic(Gdx.files.internal("data/intro.mp3"));
		highscore = new Highscore();
		try {
			hs = highscore.load();
			createHighscoreArrays();
			highscoreLoaded=true;
		} catch (IOException e) {
			e.printStackTrace();
			// On failure the list stays unloaded and render shows the no-internet message instead.
			highscoreLoaded=false;
		}
		this.mode="SHOWAD";
		timer=0;
		
		this.loaded=true;
		}
		
		 if (mode.equals("TITLESCREEN")) {
			 fader=0;
		 menu.tick(input);
		 
		 if (Gdx.input.isTouched()) {
			 int x=Input.xpos2;
			 int y=Input.ypos2;
			 // A tap counts only on a new position and once per press; clicked resets when the
			 // screen is released.
			 if ((x!=lastx || y!=lasty) && clicked==false) {
				 lastx=x; lasty=y; 
				// Hotspots are ignored while the menu is open. The 558 to 600 band starts play,
				// and the other rectangles open external pages.
				if (!menu.getShowMenu()) {
				 if (x>0 && x<450 && y>558 && y<600) { setScreen(new Play()); }
				 if (x>16 && x<128 && y>600 && y<670) { Gdx.net.openURI("http://games.example/jumpingcar/rate.php"); }
				 if (x>222 && x<311 && y>676 && y<759) { Gdx.net.openURI("http://games.example/jumpingcar/sharefacebook.php"); }
				 if (x>323 && x<411 && y>676 && y<759) { Gdx.net.openURI("http://games.example/jumpingcar/sharetwitter.php"); }
				 if (x>0 && x<47 && y>0 && y<28) { Gdx.net.openURI("market://details?id=com.jaldavia.slimeandbubbles"); }
					 
				 }
				 
				 clicked=true;
			 }
			 } else { clicked=false; } 
		 
		 }
		 
		 
	}
	
	private void getInput() {
		String i = listener.getInput();
		if (!i.equals("")) {
			// Names are cut to 19 characters before being stored.
			if (i.length()>19) { i=i.substring(0,19); }
			settings.writeSetting("username",i);
			listener.clearInput();
		}
		
	}
	
	public void createHighscoreArrays() {
		highscores=hs.split("#");
		}
	

	
	public String lastChars (String input,int numOfChars) {
		String endString = ""; 
		int strLength = input.length(); 
		// For "abcdef" and 2, cutPoint is 3, so indices 4 and 5 are kept, giving "ef". When
		// numOfChars is more than the length, the result is "".
		int cutPoint = strLength - numOfChars - 1;
		if (numOfChars<=strLength) {
			for (int i = 0; i < strLength; i++) 
			{ 
			    char ch = input.charAt(i); 
			    if (i > cutPoint) { endString+=ch; } 
			}
			return endString;
		} else { return ""; } 

		}
	
	public void dispose() {
		// Before tick 50 only the menu exists, so nothing else is released.
		if (!loaded) { this.menu.dispose(); return; }
		this.musicIntro.stop();
		this.musicIntro.dispose();
		this.menu.dispose();
		SpriteMaster.disposeRegion(this.regionTitlescreen);
		SpriteMaster.disposeRegion(this.regionStartgame);
		SpriteMaster.disposeRegion(this.regionLetters);
		listener=null;
		highscore=null;
		settings=null;
		menu=null;
	}
	
}
