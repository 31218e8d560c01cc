package com.jaldavia.jumpingcars;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stats.StatsServer;

/**
 * Plays the game as a player would: starts MainActivity with the stats server stand-in behind the
 * JVM's proxy setting, runs frames, taps and swipes on the game view (game coordinates).
 * A press only counts where it differs from the last one, as the game compares positions.
 */
class Player extends ExternalResource {
	StatsServer server;
	ActivityController<MainActivity> controller;

	@Override
	protected void before() throws Exception {
		// Port 0 lets the system pick a free port. The proxy properties send the game's HTTP
		// requests to this server in the same JVM.
		server = new StatsServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@Override
	protected void after() {
		server.stop();
	}

	Player start() {
		// Each call builds a new activity, while settings stay on the same storage within a test.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return this;
	}

	/** Waits on a started game until the title screen is shown after loading and the advert. */
	TitleScreen title() {
		frames(5000);
		return (TitleScreen) screen();
	}

	/** From the title screen: START, then the start button; the car drives in. */
	Play drive() {
		tap(200, 580);
		frames(1000);
		tap(220, 320);
		frames(3500);
		return (Play) screen();
	}

	/** Starts the game, past its first-game tutorial, and drives from the title screen. */
	Play startAndDrive() {
		start();
		// This is written before the title screen is left, so drive() skips the tutorial.
		Settings.writeSetting("firstime", "NO");
		title();
		return drive();
	}

	/** Steers into lane 2, where the map's first stone stands, and drives until the crash. */
	void crash(Play play) {
		swipe(300, 400, 200, 400);
		// The loop is bounded at 100 × 100 ms, so a missing crash ends in a failed assertion
		// instead of a hang.
		for (int i = 0; i < 100 && play.mode.equals("PLAYING"); i++) {
			frames(100);
		}
	}

	void frames(long millis) {
		// idleFor advances the main looper's clock and runs the tasks that fall due, so game time
		// passes without waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down and event times are both now and the meta state is 0. The event goes to the decor
		// view so that it reaches the game view.
		controller.get().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(int x, int y) {
		swipe(x, y, x, y);
	}

	void swipe(int x, int y, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A frame passes with the finger down before it moves, so the game sees the press first.
		frames(100);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
		frames(100);
	}

	/** Types the text into the open name dialog and presses OK. */
	void answer(String text) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(100);
	}

	String nextUri() {
		return shadowOf(controller.get()).getNextStartedActivity().getDataString();
	}

	Game game() {
		return get(controller.get(), "listener");
	}

	Screen screen() {
		return get(game(), "screen");
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object object, String name) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(object);
			} catch (NoSuchFieldException e) {
				// declared further up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
