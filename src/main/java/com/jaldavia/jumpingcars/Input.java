/*
 * Keeps one shared touch position in game-area coordinates: touch down, drag and up each overwrite
 * the static xpos2 and ypos2 for screens to read, whatever the pointer, while keys, mouse moves
 * and scrolls go unhandled.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

/**
 * @desc Keeps the last touch position in game coordinates
**/

public class Input implements InputProcessor {

	public static int xpos2 = 0;
	public static int ypos2 = 0;

	public void tick() {
	}

	private boolean setPosition(int screenX, int screenY) {
		// Multiplying before dividing keeps precision: with GAME_WIDTH 450 on a 900-pixel-wide
		// display, screenX 300 gives 300 * 450 / 900 = 150.
		xpos2 = screenX * Game.GAME_WIDTH / Gdx.graphics.getWidth();
		ypos2 = screenY * Game.GAME_HEIGHT / Gdx.graphics.getHeight();
		return true;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return setPosition(screenX, screenY);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return setPosition(screenX, screenY);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return setPosition(screenX, screenY);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
