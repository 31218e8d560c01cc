/*
 * Base for game screens: init must run before any drawing to keep the Game and create the batch,
 * which removed disposes. Text draws one glyph per character, found by its place in chars after
 * upper-casing.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * @desc A screen of the game, drawn on the 450 x 800 game area with y growing downward
**/

public abstract class Screen {
	// The order of the letters in data/letters.png and Art.whiteLetters
	private static final String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,!?:;\"'+-=/\\< ";

	private Game game;
	public SpriteBatch spriteBatch;
	public TextureRegion[] regionLetters;

	public void init(Game game) {
		this.game = game;
		spriteBatch = new SpriteBatch();
		// Bottom is GAME_HEIGHT and top is 0, so y = 0 maps to the top edge.
		spriteBatch.getProjectionMatrix().setToOrtho(0, Game.GAME_WIDTH, Game.GAME_HEIGHT, 0, -1, 1);
	}

	public void removed() {
		spriteBatch.dispose();
	}

	public abstract void dispose();

	public abstract void tick(Input input);

	public abstract void render();

	protected void setScreen(Screen screen) {
		game.setScreen(screen);
	}

	protected void draw(TextureRegion region, int x, int y) {
		spriteBatch.draw(region, x, y);
	}

	protected void drawString(String string, int x, int y) {
		drawLetters(regionLetters, string, x, y, 9);
	}

	protected void drawWhiteString(String string, int x, int y) {
		drawLetters(Art.whiteLetters, string, x, y, 10);
	}

	private void drawLetters(TextureRegion[] letters, String string, int x, int y, int spacing) {
		string = string.toUpperCase();
		for (int i = 0; i < string.length(); i++) {
			int index = chars.indexOf(string.charAt(i));
			// Characters missing from chars are skipped yet keep their slot, since x comes from i:
			// "A~B" puts B at x + 2 * spacing.
			if (index >= 0) {
				draw(letters[index], x + i * spacing, y);
			}
		}
	}
}
