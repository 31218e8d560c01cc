// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx;

public interface Graphics {
	public int getWidth();

	public int getHeight();

	public float getDeltaTime();
}
