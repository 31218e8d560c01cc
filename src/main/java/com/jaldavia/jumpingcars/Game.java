/*
 * libGDX entry point for the whole game. create reports a first install once, loads Art, installs
 * the input processor and opens the TitleScreen. render clears the screen, runs fixed 60 Hz logic
 * steps from the accumulated frame time, then draws the current Screen once. setScreen disposes
 * the outgoing screen before initialising the next one with this Game. The platform handler is
 * kept in a static field so other code can request ads.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * @desc Main class for the game
**/

public class Game implements ApplicationListener {

	// Dimensions
	public static final int GAME_WIDTH = 450;
	public static final int GAME_HEIGHT = 800;
	public static final int SCREEN_SCALE = 2;
	
	
	// Serial
	private static final long serialVersionUID = 1L;

	// Game parameters
	private boolean running = false;
	private final Input input = new Input();
	private final boolean started = false;

	// Game Attributes
	public static boolean showDebug = false;
	public static boolean isLoading = false;

	private Screen screen;
	/**
	 * Static, so any class can reach the platform ad handler; it is set anew by each Game
	 * constructed.
	 */
	public static IActivityRequestHandler myRequestHandler;

	// Timer stuff
	private float accum = 0;

	public Game(IActivityRequestHandler handler){
		myRequestHandler = handler;
	}

	@Override
	public void create() {		
		
		// The flag is written before the report, so a report that fails with an IOException is not
		// retried on later launches.
		if(!Settings.readSetting("FIRST_INSTALL").equals("YES"))
		{
			try {
				//new install
				Settings.writeSetting("FIRST_INSTALL", "YES");
				reportInstall("JumpingCar");
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		
		Art.load();
		Gdx.input.setInputProcessor(input);
		running = true;
		setScreen(new TitleScreen());

	}
	/**
	 * Sends the app name as a query parameter over HTTP and returns the response body with line
	 * breaks removed; it blocks until the server answers.
	 */
	public String reportInstall(String app) throws IOException
	{
	  URL url = new URL("http://games-backend.example/stats/newinstall.php?d=" + app); 
	  BufferedReader in = new BufferedReader(
	                 new InputStreamReader(
	                 url.openStream()));

	  String inputLine;
	  String returnedValue = "";
	  try {
	      while ((inputLine = in.readLine()) != null) 
	          returnedValue += inputLine;
	  } finally {
	      in.close();
	  }

	  return returnedValue;
	}
	@Override
	public void pause() {
		running = false;
	}

	@Override
	public void resume() {
		running = true;
	}

	/**
	 * @method setScreen()
	 * @desc set screen of game*/
	public void setScreen(Screen next) {
		// The old screen gets dispose and then removed, both before the new one is initialised.
		if (screen != null) {
			screen.dispose();
			screen.removed();
		}
		screen = next;
		if (screen != null) {
			screen.init(this);
		}
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		accum += Gdx.graphics.getDeltaTime();
		// Fixed step: at 60 fps about one tick runs per frame, while a 0.05 s stall runs three
		// ticks before the next draw. The strict comparison carries an exact 1/60 remainder to the
		// next frame.
		while (accum > 1.0f / 60.0f) {

			input.tick();

			screen.tick(input);
			
			accum -= 1.0f / 60.0f;
		}
		
		// Drawing happens once per frame, however many ticks ran, including none.
		screen.render();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void dispose() {
		// Only the current screen is released here.
		screen.dispose();
		
	}

}
