// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx.graphics;

public interface GLCommon {
	public void glClear(int mask);

	public void glClearColor(float red, float green, float blue, float alpha);
}
