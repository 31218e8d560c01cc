// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx;

public interface Input {
	public interface TextInputListener {
		public void input(String text);

		public void canceled();
	}

	public boolean isTouched();

	public void getTextInput(TextInputListener listener, String title, String text);

	public void setInputProcessor(InputProcessor processor);
}
