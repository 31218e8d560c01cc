// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx.utils;

import java.util.Base64;

public class Base64Coder {
	public static String encodeString(String s) {
		return Base64.getEncoder().encodeToString(s.getBytes());
	}
}
