/*
 * Slide-in options panel drawn over the game. Tapping the corner icon toggles showmenu, and
 * manageMenu slides the panel 8 units per tick between offset 276 (hidden) and 0 (open). While
 * open, taps toggle sound effects and music, which are saved through Settings as YES or NO, or
 * open a name prompt or a store page. The typed name arrives later through MyTextInputListener and
 * is saved on a following tick.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Menu
{
	 /**
	  * The last touch point that was handled; a new touch counts only if it lands elsewhere, so a
	  * repeat tap on exactly the same point is ignored.
	  */
	 int lastx;
	 int lasty;
	
	 /**
	  * True while a touch is held, so each touch is handled on its first tick only.
	  */
	 boolean clicked = false;
	 boolean showmenu = false;
	 
	 boolean music = true;
	 boolean soundeffects = true;
	 
	 boolean getUsername = false;
	 boolean waitForUsername = false;
	
	 /**
	  * Horizontal offset of the panel: 0 when fully open, 276 when fully hidden.
	  */
	 float menux = 276f;
	 
	TextureRegion regionMenu;
	TextureRegion regionMenuIcon;
	TextureRegion regionV;
	Settings settings;
	
	MyTextInputListener listener;
	public Menu()
	{
		settings = new Settings();
		listener = new MyTextInputListener();
		ReadSettings();
		
		regionMenu = SpriteMaster.loadTextureRegion("data/menu.png", 276, 800); 
		regionMenuIcon= SpriteMaster.loadTextureRegion("data/menuicon.png", 28, 28);
		regionV = SpriteMaster.loadTextureRegion("data/v.png", 12, 15);
	}
	private void ReadSettings()
	{
		String musiconoff = Settings.readSetting("music");
		String soundeffectsonoff = Settings.readSetting("soundeffects");
		
		music = true;
		soundeffects = true;
			
		// Any stored value other than NO keeps the option on.
		if (musiconoff.equals("NO"))
		{
			music = false;
		}
		if (soundeffectsonoff.equals("NO"))
		{
			soundeffects = false;
		}
		
	}
	public void render(SpriteBatch spritebatch)
	{
		spritebatch.draw(regionMenuIcon, 415f, 8f);
		// The panel is drawn at 174 + menux: from 174 to 450 when open, and just past x 450 when
		// hidden.
		spritebatch.draw(regionMenu, 174f+menux, 0f);
		
		// Checkmarks appear only once the slide has fully finished.
		if(showmenu == true && menux == 0)
		{
			if(soundeffects == true)
			{
				spritebatch.draw(regionV, 420f, 99f);
			}
			if(music == true)
			{
				spritebatch.draw(regionV, 420f, 129f);
			}
			
		}
	}
	public void tick(Input input)
	{
		
		manageMenu();
		if(waitForUsername == true)
		{
			getInput();
		}
		
		//determine if user has tapped any of the buttons
		if(Gdx.input.isTouched())
        {       
			int x = Input.xpos2;
    		int y = Input.ypos2;
    		
    		if((x != lastx || y != lasty) && clicked == false)
    		{
    			lastx = x;
    			lasty = y;
    			
    			// The close test runs first and sets clicked, so the open test below, which needs
    			// clicked false, cannot reopen the menu on the same tap.
    			if(x>400&&x<450&&y>0&&y<50&&showmenu==true)
    			{
    				//menu button pressed
    				showmenu = false;
    				clicked = true;
    			}
            	if(x>400&&x<450&&y>0&&y<50&&showmenu==false)
    			{
    				//menu button pressed
    				if(clicked == false)
    				{            				
    					
    					showmenu = true;
    				}
    			}
            	// 25-unit hit boxes around the two checkmarks; each tap flips the option and saves
            	// it straight away.
            	if(x>413&&x<438&&y>93&&y<118&&showmenu==true)
    			{
            		//sound effects enabled
            		soundeffects = !soundeffects;
            		if(soundeffects)
            		{
            			Settings.writeSetting("soundeffects", "YES");
            		}else{
            			Settings.writeSetting("soundeffects", "NO");
            		}
    			}
            	if(x>413&&x<438&&y>124&&y<149&&showmenu==true)
    			{	            		
	            		//music effects enabled
	            	music = !music;
	            	
            		if(music)
            		{
            			Settings.writeSetting("music", "YES");
            		}else{
            			Settings.writeSetting("music", "NO");
            		}	            	
            		
    			}
            	// Only flags the request; the prompt is opened at the end of this tick.
            	if(x>241&&x<431&&y>158&&y<188&&showmenu==true)
    			{	            		
	            	//username grabbed
            		getUsername = true;
    			}
            	if(x>241&&x<431&&y>468&&y<501&&showmenu==true)
    			{	            		
	            	Gdx.net.openURI("market://details?id=com.jaldavia.game1");
    			}
            	if(x>241&&x<431&&y>757&&y<786&&showmenu==true)
    			{	            		
	            	Gdx.net.openURI("market://details?id=com.jaldavia.numbersdropping");
    			}
    		}
    		
    		
    		
    		// Set on every touched tick, whether or not it was handled, and cleared only when the
    		// finger lifts.
    		clicked = true;
        }else{
        	clicked = false;
        }
		if(getUsername==true)
		{
			// The dialog returns at once, and the answer comes later through the listener, so
			// waitForUsername makes each tick poll it.
			Gdx.input.getTextInput(listener, "What's your name? (for highscore list)", "");
			getUsername = false;
			waitForUsername = true;
		}
	}
	public boolean playMusic()
	{
		return music;
	}
	public boolean playSoundeffects()
	{
		return soundeffects;
	}
	private void getInput()
	{
		String enteredString = listener.getInput();
		
		if(enteredString.equals("")==false)
		{
			// Names are cut to 19 characters, so a 25-character entry keeps its first 19.
			if(enteredString.length()>19)
			{
				enteredString = enteredString.substring(0, 19);
			}
			
			Settings.writeSetting("username", enteredString);
			
			// Clearing stops the same name from being saved again on the next tick.
			listener.clearInput();
		}
	}
	
	public void hideMenu()
	{
		showmenu = false;
	}
	public boolean getShowMenu()
	{
		return showmenu;
	}
	public void manageMenu()
	{
		//automate menu movement. get menu into or out of view
		//is the menu moving out?
		if(showmenu == true)
		{
			if(menux > 0)
			{
				// 276 is not a multiple of 8, so opening overshoots to -4 for one tick before
				// snapping to 0. Closing likewise passes 280 and snaps back to 276.
				menux-=8f;
			}else{
				menux = 0;
			}
		}
		if(showmenu == false)
		{
			if(menux <276f)
			{
				menux+=8f;
			}else{
				menux = 276f;	
			}
		}
	}
	public void dispose()
	{		
		SpriteMaster.disposeRegion(regionMenu);
		SpriteMaster.disposeRegion(regionMenuIcon);
		SpriteMaster.disposeRegion(regionV);
			
		settings = null;
		listener = null;
	}
}
