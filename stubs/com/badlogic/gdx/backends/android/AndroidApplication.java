// Stand-in for libGDX 0.9.9's Android backend (see README). It does the host's part for real: the frame
// loop on the main looper, touches, the text-input dialog, asset and external files, and URIs. There is
// no GL, no sound device and no renderer: GL calls and sounds do nothing, but a missing sound file fails.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AndroidApplication extends Activity implements Graphics, Input, Files, Audio, Net {
	private static final long FRAME_MILLIS = 16;

	protected ApplicationListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private View view;
	private InputProcessor processor;
	private boolean created;
	private boolean touched;
	private long lastFrameTime;
	private float deltaTime;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrameTime) / 1000f;
			lastFrameTime = now;
			if (!created) {
				created = true;
				listener.create();
				listener.resize(getWidth(), getHeight());
			}
			listener.render();
			// Frames run on the main looper, 16 ms after each render, so touches and rendering
			// share one thread; libGDX renders on a separate GL thread.
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public View initializeForView(ApplicationListener listener, boolean useGL2IfAvailable) {
		this.listener = listener;
		view = new View(this);
		view.setOnTouchListener((v, event) -> onTouch(event));
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.audio = this;
		Gdx.net = this;
		Gdx.gl = new GL20() {
			@Override
			public void glClear(int mask) {
			}

			@Override
			public void glClearColor(float red, float green, float blue, float alpha) {
			}
		};
		return view;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (created) {
			listener.resume();
		}
		lastFrameTime = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		if (created) {
			listener.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created) {
			listener.dispose();
		}
		super.onDestroy();
	}

	private boolean onTouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touched = true;
			// Every touch goes out as pointer 0 and button 0, and extra pointers' down and up are
			// not handled, unlike libGDX, which reports each pointer by index and skips events
			// when no processor is set.
			processor.touchDown(x, y, 0, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			processor.touchDragged(x, y, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touched = false;
			processor.touchUp(x, y, 0, 0);
			break;
		}
		return true;
	}

	@Override
	public int getWidth() {
		return view.getWidth();
	}

	@Override
	public int getHeight() {
		return view.getHeight();
	}

	@Override
	public float getDeltaTime() {
		return deltaTime;
	}

	@Override
	public boolean isTouched() {
		return touched;
	}

	@Override
	public void getTextInput(final TextInputListener listener, String title, String text) {
		final EditText input = new EditText(this);
		input.setText(text);
		new AlertDialog.Builder(this).setTitle(title).setView(input)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.input(input.getText().toString()))
				.setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.canceled())
				.show();
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	public FileHandle internal(final String path) {
		return new FileHandle(new File(path)) {
			@Override
			public InputStream read() {
				try {
					return getAssets().open(path);
				} catch (IOException e) {
					throw new RuntimeException("File not found: " + path + " (Internal)", e);
				}
			}

			@Override
			public boolean exists() {
				try {
					read().close();
					return true;
				} catch (RuntimeException | IOException e) {
					return false;
				}
			}
		};
	}

	@Override
	public FileHandle external(String path) {
		return new FileHandle(new File(Environment.getExternalStorageDirectory(), path));
	}

	@Override
	public Sound newSound(FileHandle file) {
		checkAudioFile(file);
		return new Sound() {
			@Override
			public long play() {
				return play(1);
			}

			@Override
			public long play(float volume) {
				// Plays nothing and returns id 0, where libGDX plays through a SoundPool and
				// returns that play's id.
				return 0;
			}

			@Override
			public void stop() {
			}

			@Override
			public void dispose() {
			}
		};
	}

	@Override
	public Music newMusic(FileHandle file) {
		checkAudioFile(file);
		return new Music() {
			private boolean playing;

			@Override
			public void play() {
				playing = true;
			}

			@Override
			public void stop() {
				playing = false;
			}

			@Override
			public boolean isPlaying() {
				return playing;
			}

			@Override
			public void setLooping(boolean isLooping) {
			}

			@Override
			public void dispose() {
				playing = false;
			}
		};
	}

	private void checkAudioFile(FileHandle file) {
		if (!file.exists()) {
			throw new RuntimeException("Error loading audio file: " + file);
		}
	}

	@Override
	public void openURI(String URI) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI)));
	}
}
