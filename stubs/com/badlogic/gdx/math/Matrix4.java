// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx.math;

import java.util.Arrays;

public class Matrix4 {
	/**
	 * Starts as all zeros here; libGDX's new Matrix4 is the identity.
	 */
	public final float val[] = new float[16];

	/** The orthographic projection of the box into OpenGL's -1..1 cube, column-major like libGDX. */
	public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
		Arrays.fill(val, 0);
		val[0] = 2 / (right - left);
		val[5] = 2 / (top - bottom);
		val[10] = -2 / (far - near);
		val[12] = -(right + left) / (right - left);
		val[13] = -(top + bottom) / (top - bottom);
		val[14] = -(far + near) / (far - near);
		val[15] = 1;
		return this;
	}
}
