// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
// There is no renderer: draws show nothing, but fail as the real batch does outside begin/end or on a null region.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

import java.util.Objects;

public class SpriteBatch {
	private final Matrix4 projectionMatrix = new Matrix4();
	private boolean drawing;

	public void begin() {
		if (drawing) {
			throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		}
		drawing = true;
	}

	public void end() {
		if (!drawing) {
			throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		}
		drawing = false;
	}

	public void draw(TextureRegion region, float x, float y) {
		draw(region, x, y, region.getRegionWidth(), region.getRegionHeight());
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		if (!drawing) {
			throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
		}
		Objects.requireNonNull(region.getTexture(), "texture");
	}

	public Matrix4 getProjectionMatrix() {
		return projectionMatrix;
	}

	public void dispose() {
	}
}
