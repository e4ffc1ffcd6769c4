/*
 * Loads shared assets once, opens LoadingScreen, and holds the platform RequestHandler that
 * screens reach through game.request.
 */
package belsato.main;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import belsato.control.Asset;
import belsato.interfacedialog.RequestHandler;

public class MyGame extends Game {

	public LoadingScreen loading;
	public RequestHandler request;

	public MyGame(RequestHandler request) {
		this.request = request;
	}

	@Override
	public void create() {
		if (!Asset.LOADING)
			Asset.loading();

		Gdx.input.setCatchBackKey(true);
		setScreen(new LoadingScreen(this));
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void dispose() {
		// Shared assets are freed before the current screen.
		Asset.disposeObjects();
		getScreen().dispose();
		super.dispose();
	}

}
