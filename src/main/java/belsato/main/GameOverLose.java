/*
 * Draws the end-of-game result over the menu background and then waits for input. It makes itself
 * the input processor when built, so BACK reaches keyDown, while render polls for a fresh touch on
 * each frame. GameOverWin reuses all of this and changes only the result text.
 */
package belsato.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import belsato.control.Asset;
import belsato.menu.MainMenuScreen;

/**
 * Result of a lost game with its score. A touch goes on to the map screen, BACK to the main menu.
 */
public class GameOverLose implements Screen, InputProcessor {

	MyGame game;
	OrthographicCamera camera;
	SpriteBatch spriteBatch;
	String result = "Game over";

	public GameOverLose(MyGame game) {
		this.game = game;
		// A fixed 800x480 view centred at (400, 240) puts world (0, 0) at the bottom-left, so the
		// text positions below use that design size on any display.
		camera = new OrthographicCamera(800, 480);
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();
		spriteBatch = new SpriteBatch();
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		if (Gdx.input.justTouched()) {
			game.setScreen(new MapLevelScreen(game));
			// Returning here skips drawing a screen that has just been replaced.
			return;
		}
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
			spriteBatch.draw(Asset.ttBgMainMenu, 0, 0, 800, 480);
			Asset.font.draw(spriteBatch, result, 350, 300);
			Asset.font.draw(spriteBatch, "Score " + Asset.score, 350, 260);
			Asset.font.draw(spriteBatch, "Touch the screen to continue!", 300, 200);
		spriteBatch.end();
	}

	@Override public void resize(int width, int height) {}

	/**
	 * Catching BACK keeps Android from closing the activity and delivers the key to keyDown
	 * instead.
	 */
	@Override public void show() { Gdx.input.setCatchBackKey(true); }

	@Override public void hide() {}

	@Override public void pause() {}

	@Override public void resume() {}

	@Override public void dispose() { spriteBatch.dispose(); }

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			// Both level tracks are paused, whichever one was playing, so only the menu music
			// sounds after returning.
			Asset.musicLevel13.pause();
			Asset.musicLevel24.pause();
			Asset.musicMainMenu.play();
			game.setScreen(new MainMenuScreen(game));
		}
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
