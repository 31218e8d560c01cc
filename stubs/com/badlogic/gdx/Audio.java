// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public interface Audio {
	public Sound newSound(FileHandle fileHandle);

	public Music newMusic(FileHandle file);
}
