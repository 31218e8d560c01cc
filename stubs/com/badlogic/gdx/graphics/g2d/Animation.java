// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
	public static final int NORMAL = 0;
	public static final int LOOP = 2;

	private final TextureRegion[] keyFrames;
	private final float frameDuration;
	private int playMode = NORMAL;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public TextureRegion getKeyFrame(float stateTime) {
		int frameNumber = (int) (stateTime / frameDuration);
		// Modes other than LOOP play as NORMAL here, while libGDX also has reversed and ping-pong
		// modes.
		if (playMode == LOOP) {
			return keyFrames[frameNumber % keyFrames.length];
		}
		return keyFrames[Math.min(keyFrames.length - 1, frameNumber)];
	}

	public void setPlayMode(int playMode) {
		this.playMode = playMode;
	}
}
