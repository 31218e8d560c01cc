// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx.audio;

public interface Sound {
	public long play();

	public long play(float volume);

	public void stop();

	public void dispose();
}
