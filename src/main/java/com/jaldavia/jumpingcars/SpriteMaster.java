package com.jaldavia.jumpingcars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * @desc Loads regions from the images in the assets, flipped for the screens' y-down drawing
**/

public class SpriteMaster {

	private static TextureRegion region(Texture texture, int x, int y, int width, int height) {
		TextureRegion region = new TextureRegion(texture, x, y, width, height);
		region.flip(false, true);
		return region;
	}

	// The top-left width x height of the image
	public static TextureRegion loadTextureRegion(String path, int width, int height) {
		return region(new Texture(Gdx.files.internal(path)), 0, 0, width, height);
	}

	public static Sprite createSprite(TextureRegion region) {
		return new Sprite(region);
	}

	// Every width x height tile of the image, indexed [column][row]
	public static TextureRegion[][] loadTextureRegionAndSplit(String path, int width, int height) {
		Texture texture = new Texture(Gdx.files.internal(path));
		TextureRegion[][] regions = new TextureRegion[texture.getWidth() / width][texture.getHeight() / height];
		for (int x = 0; x < regions.length; x++) {
			for (int y = 0; y < regions[x].length; y++) {
				regions[x][y] = region(texture, x * width, y * height, width, height);
			}
		}
		return regions;
	}

	// Every frame of the first row
	public static TextureRegion[] loadSingleRowTextureRegionAndSplit(String path, int width, int height) {
		Texture texture = new Texture(Gdx.files.internal(path));
		return splitRow(texture, width, height, texture.getWidth() / width);
	}

	// The first count frames of the first row
	public static TextureRegion[] loadSingleRowTextureRegionAndSplit(String path, int width, int height, int count) {
		return splitRow(new Texture(Gdx.files.internal(path)), width, height, count);
	}

	private static TextureRegion[] splitRow(Texture texture, int width, int height, int count) {
		TextureRegion[] regions = new TextureRegion[count];
		for (int x = 0; x < count; x++) {
			regions[x] = region(texture, x * width, 0, width, height);
		}
		return regions;
	}

	public static void disposeRegion(TextureRegion region) {
		region.getTexture().dispose();
	}

	public static void disposeRegion(TextureRegion[] regions) {
		regions[0].getTexture().dispose();
	}

	public static void disposeRegion(TextureRegion[][] regions) {
		regions[0][0].getTexture().dispose();
	}
}
