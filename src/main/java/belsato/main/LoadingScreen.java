/*
 * Counts frame time and, once more than a second has passed, starts the menu music and switches to
 * the main menu. Until then it draws a loading label over the menu background, which loading() has
 * already provided.
 */
package belsato.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import belsato.control.Asset;
import belsato.menu.MainMenuScreen;

/**
 * Shown for a second after the shared assets are loaded, then hands over to the main menu and its
 * music.
 */
public class LoadingScreen implements Screen {

	MyGame game;
	OrthographicCamera camera;
	SpriteBatch spriteBatch;
	float time;

	public LoadingScreen(MyGame game) {
		this.game = game;
		camera = new OrthographicCamera(800, 480);
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();
		spriteBatch = new SpriteBatch();
	}

	@Override
	public void render(float delta) {
		// With the 30 ms frames the tests use, time passes 1 on the 34th frame, which falls within
		// the 40 frames the tests wait.
		time += delta;
		if (time > 1) {
			Asset.musicMainMenu.play();
			game.setScreen(new MainMenuScreen(game));
			return;
		}
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
			spriteBatch.draw(Asset.ttBgMainMenu, 0, 0, 800, 480);
			Asset.font.draw(spriteBatch, "Loading...", 360, 250);
		spriteBatch.end();
	}

	@Override public void resize(int width, int height) {}

	@Override public void show() {}

	@Override public void hide() {}

	@Override public void pause() {}

	@Override public void resume() {}

	@Override public void dispose() { spriteBatch.dispose(); }
}
