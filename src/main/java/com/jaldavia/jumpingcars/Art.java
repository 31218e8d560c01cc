/*
 * Static regions shared by the screens, filled by load from top-left areas of asset images; they
 * stay null until load runs, so it must run before any screen draws them.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * @desc Art shared by the screens
**/

public class Art {
	public static TextureRegion fader1;
	public static TextureRegion fader2;
	public static TextureRegion fader3;
	public static TextureRegion fader4;
	public static TextureRegion newloading;
	public static TextureRegion[] whiteLetters;

	public static void load() {
		fader1 = SpriteMaster.loadTextureRegion("data/fader1.png", 450, 800);
		fader2 = SpriteMaster.loadTextureRegion("data/fader2.png", 450, 800);
		fader3 = SpriteMaster.loadTextureRegion("data/fader3.png", 450, 800);
		fader4 = SpriteMaster.loadTextureRegion("data/fader4.png", 450, 800);
		newloading = SpriteMaster.loadTextureRegion("data/newloading.png", 210, 24);
		// One 12 x 16 glyph per column of the image, indexed in the order of Screen's chars
		// string.
		whiteLetters = SpriteMaster.loadSingleRowTextureRegionAndSplit("data/whiteletters.png", 12, 16);
	}
}
