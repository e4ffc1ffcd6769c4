// Stand-in for the phone: starts MainActivity in Robolectric, creates the GL surface (800x480)
// and, as the GL thread does, draws frames of a set length; touches and keys go to the game view.
package belsato.device;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;

import belsato.main.MyGame;
import belsato.studio.cf.MainActivity;

public class GameDevice {

	private static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	public final MainActivity activity;
	public final MyGame game;
	public final AndroidGraphics graphics;
	public final View view;

	public GameDevice() {
		GdxNativesLoader.disableNativesLoading = true;
		// Every music lasts an hour, so a looping one never reaches its end in a run: at each end
		// the player schedules the next end once more, and the queued events would double.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		game = (MyGame) activity.getApplicationListener();
		graphics = (AndroidGraphics) Gdx.graphics;
		view = graphics.getView();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 800, 480);
	}

	public Screen screen() {
		return game.getScreen();
	}

	/** Draws count frames of 30 ms each; after each, the UI thread runs what it was sent. */
	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			// Every frame here lasts exactly 30 ms, where a real GL thread's frame times vary.
			SystemClock.sleep(30);
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A touch action at x, y of the 800x480 screen, y counted from the bottom; one frame follows. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 480 - y, 0));
		frames(1);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A key press and release, each followed by one frame. */
	public void key(int keycode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
		frames(1);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keycode));
		frames(1);
	}

	/** The app goes to the background, the GL thread delivers the pause, then the app resumes. */
	public void pauseApp() {
		ReflectionHelpers.setField(graphics, "running", false);
		ReflectionHelpers.setField(graphics, "pause", true);
		frames(1);
		ReflectionHelpers.callInstanceMethod(graphics, "resume");
		frames(1);
	}
}
