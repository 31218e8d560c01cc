/*
 * Holds the text from libGDX's text-input dialog until clearInput. Cancelling keeps any earlier
 * value, and an empty string means nothing is pending.
 */
package com.jaldavia.jumpingcars;

public class MyTextInputListener  implements com.badlogic.gdx.Input.TextInputListener {
	String output = "";
	@Override	
	public void input (String text) {
		output = text;
	}
	@Override
	public void canceled () {
	}
	public String getInput()
	{
		return output;
	}
	public void clearInput()
	{
		output = "";
	}
}
