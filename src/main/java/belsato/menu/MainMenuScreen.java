/*
 * Shows the Play and Leaderboard buttons and routes touches and BACK to the game's platform
 * requests. Building the screen shows the banner and requests a full-screen ad. On each frame it
 * then offers that ad while CHECK_ADMOB is 1, checks a fresh touch against the two button
 * rectangles and draws the menu.
 */
package belsato.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import belsato.control.Asset;
import belsato.control.OverlapTester;
import belsato.main.MapLevelScreen;
import belsato.main.MyGame;

/**
 * Main menu: Play opens the map screen, Leaderboard shows the scores, BACK leaves the game.
 */
public class MainMenuScreen implements Screen, InputProcessor {

	/**
	 * 1 while a requested interstitial waits to be shown; MainActivity sets it on the request and
	 * clears it once the ad is shown.
	 */
	public static int CHECK_ADMOB;
	MyGame game;
	OrthographicCamera camera;
	SpriteBatch spriteBatch;
	Rectangle play;
	Rectangle leaderboard;
	Vector3 touchPoint;

	public MainMenuScreen(MyGame game) {
		this.game = game;
		float w = 800, h = 480;
		camera = new OrthographicCamera(w, h);
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();

		spriteBatch = new SpriteBatch();
		// Button areas are in the 800x480 world: Play spans x 300 to 500 and y 220 to 300, and
		// Leaderboard spans the same x with y 110 to 190. The same rectangles place the drawn
		// images.
		play = new Rectangle(300, 220, 200, 80);
		leaderboard = new Rectangle(300, 110, 200, 80);
		touchPoint = new Vector3();
		// Taking input here lets keyDown see BACK while this screen is shown.
		Gdx.input.setInputProcessor(this);

		game.request.ShowBanner();
		game.request.RequestBannerFull();
	}

	@Override
	public void render(float delta) {
		// asks again each frame until the requested ad has loaded and been shown
		if (CHECK_ADMOB == 1)
			game.request.ShowBannerFull();

		if (Gdx.input.justTouched()) {
			// unproject turns window pixels, with y down, into world units, with y up; on an
			// 800x480 display, a touch near screen (400, 200) lands near world (400, 280), inside
			// Play.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(play, touchPoint.x, touchPoint.y)) {
				Asset.playSound(Asset.clickSound);
				game.setScreen(new MapLevelScreen(game));
				// Returning right after the switch means this replaced screen draws nothing more.
				return;
			} else if (OverlapTester.pointInRectangle(leaderboard, touchPoint.x, touchPoint.y)) {
				Asset.playSound(Asset.clickSound);
				// Leaderboard leaves the menu on screen, and the code goes on to draw this frame.
				game.request.Show();
			}
		}

		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
			spriteBatch.draw(Asset.ttBgMainMenu, 0, 0, 800, 480);
			spriteBatch.draw(Asset.ttPlay, play.x, play.y, play.width, play.height);
			spriteBatch.draw(Asset.ttLeaderboard, leaderboard.x, leaderboard.y, leaderboard.width, leaderboard.height);
		spriteBatch.end();
	}

	@Override public void resize(int width, int height) {}

	@Override public void show() { Gdx.input.setCatchBackKey(true); }

	@Override public void hide() {}

	@Override public void pause() {}

	@Override public void resume() {}

	@Override public void dispose() { spriteBatch.dispose(); }

	@Override
	public boolean keyDown(int keycode) {
		// BACK hands leaving the game to the platform side through onExit.
		if (keycode == Keys.BACK)
			game.request.onExit();
		return false;
	}

	@Override public boolean keyUp(int keycode) { return false; }

	@Override public boolean keyTyped(char character) { return false; }

	@Override public boolean touchDown(int screenX, int screenY, int pointer, int button) { return false; }

	@Override public boolean touchUp(int screenX, int screenY, int pointer, int button) { return false; }

	@Override public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }

	@Override public boolean mouseMoved(int screenX, int screenY) { return false; }

	@Override public boolean scrolled(int amount) { return false; }
}
