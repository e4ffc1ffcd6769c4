package belsato.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The backdrop of one map (0 town, 1 parks, 2 warehouse, 3 brewery), drawn with the caller's
 * batch. It reaches past the 800x480 view on every side, so the camera can move over it.
 */
public class MapLevel {

	SpriteBatch batch;
	private Texture ttMap;

	public MapLevel(OrthographicCamera camera, int screen, SpriteBatch batch) {
		this.batch = batch;
		// Screen is 0-based and files 1-based: screen 0 reads map1.png.
		ttMap = new Texture(Gdx.files.internal("mapoption/map" + (screen + 1) + ".png"));
	}

	// the caller has begun the batch
	public void renderMapLevel() {
		// The 1600x960 image spans -400..1200 by -240..720, centred on the 800x480 view with half
		// a view to spare on each side.
		batch.draw(ttMap, -400, -240, 1600, 960);
	}

	public void disposeMapLevel(int screen) {
		// Frees only this backdrop; the batch belongs to the caller.
		ttMap.dispose();
	}
}
