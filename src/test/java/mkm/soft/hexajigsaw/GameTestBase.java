/*
 * Shared Robolectric harness for the game tests on a 360 x 640 dp xhdpi screen. Before each test
 * it clears main.processBA, so onCreate takes its first-start path again. start builds main and
 * advances the main looper so the level build's resumable steps finish. Helpers feed MotionEvents
 * through the window, click labels, fetch pieces from main._pieces and ask the SoundPool shadow
 * what played.
 */
package mkm.soft.hexajigsaw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.objects.ConsentManager;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/** Starts main as a phone would, and plays it through the screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	main activity;

	@Before
	public void startMain() {
		// a new process for each test: main runs its first start again
		main.processBA = null;
		// Tests start in the EEA-or-unknown consent case; a test may switch it off.
		ConsentManager.requestLocationInEeaOrUnknown = true;
	}

	void start() {
		// setup runs create, start and resume; the 1000 ms idle then lets the level build's Sleep
		// steps run.
		activity = Robolectric.buildActivity(main.class).setup().get();
		idle(1000);
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A touch where the player's finger is, dispatched from the top of the screen down. */
	void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Dispatching from the decor view sends the touch through the whole view tree, so views
		// above a piece get it first.
		activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Drags the piece from the middle of where it lies until its top-left is at (left, top), and lets go. */
	void drag(puzzle p, int left, int top) {
		// Grabbing the panel at its centre puts the finger on the piece, so _pieceat finds it.
		int x = p._piecepnl.getLeft() + p._piecepnl.getWidth() / 2;
		int y = p._piecepnl.getTop() + p._piecepnl.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x, y);
		// The finger moves by the same amount the panel's top-left must move: a panel at left 40
		// and width 200 is grabbed at x 140 and released at 400 to reach left 300.
		int toX = x + left - p._piecepnl.getLeft();
		int toY = y + top - p._piecepnl.getTop();
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/** A click on a label as the player gives it, past the popups' 500 ms click guard, and its animation run. */
	static void click(anywheresoftware.b4a.objects.LabelWrapper label) throws InterruptedException {
		Thread.sleep(510);
		((View) label.getObject()).performClick();
		idle(200);
	}

	puzzle piece(int i) {
		// Pieces are kept in build order, tray slot 0 first.
		return (puzzle) main._pieces.Get(i);
	}

	boolean played(String sound) {
		ShadowSoundPool pool = shadowOf(main._sp.getObject());
		// True when the shadow pool played the file named sound.wav in the activity's cache dir.
		return pool.wasPathPlayed(new File(activity.getCacheDir(), sound + ".wav").getPath());
	}
}
