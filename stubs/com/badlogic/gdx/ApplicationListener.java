// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx;

public interface ApplicationListener {
	public void create();

	public void resize(int width, int height);

	public void render();

	public void pause();

	public void resume();

	public void dispose();
}
