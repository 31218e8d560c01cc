package com.jaldavia.jumpingcars;

public final class BuildConfig
{
	public static final boolean DEBUG = false;
}
