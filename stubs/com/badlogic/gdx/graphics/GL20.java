// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx.graphics;

public interface GL20 extends GLCommon {
	public static final int GL_COLOR_BUFFER_BIT = 0x00004000;
}
