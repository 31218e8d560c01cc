/*
 * Lets the shared game code ask the host platform for ads; in MainActivity, true shows an
 * interstitial and false loads one.
 */
package com.jaldavia.jumpingcars;

public interface IActivityRequestHandler{
	
	public void showAds(boolean show);

}
