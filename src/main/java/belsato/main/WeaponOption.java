/*
 * Shows the weapon choice for the map picked on MapLevelScreen, drawn over that map's background
 * through MapLevel. It starts GamePlay after a weapon is tapped and the touch is released. update
 * records a tap in a per-weapon flag. On a later frame with no touch held, it stores the choice in
 * Asset.WEAPON and builds GamePlay with MapLevelScreen.screen, while holding back returns to the
 * map menu.
 */
package belsato.main;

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
import belsato.map.MapLevel;

public class WeaponOption implements Screen, InputProcessor {
	
	/**
	 * Set by a tap on that weapon; while set, the pressed image is drawn, and the choice fires on
	 * release.
	 */
	private boolean isAk47Weed, isM4a1Camo;
	private boolean isTouchDown;
	MyGame game;	
	SpriteBatch spriteBatch;
	private MapLevel ml;
	OrthographicCamera camera;
	Rectangle m4a1Camo;
	Rectangle ak47Weed;
	Vector3 touchPoint;
	
	public WeaponOption(MyGame game, int screen) {
		if (!Asset.GET_WEAPON)
			Asset.getWeaponOption();
		this.game=game;
		spriteBatch=new SpriteBatch();
		
		// MapLevel shares this screen's SpriteBatch and draws the background for the given map
		// index.
		ml = new MapLevel(camera, screen, spriteBatch);
		
		float w=800,h=480;
		camera=new OrthographicCamera(w, h);
		camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2, 0);
		camera.update();
		
		m4a1Camo=new Rectangle(39,127,354,175);
		ak47Weed=new Rectangle(433,127,354,175);
		
		touchPoint=new Vector3();
		game.request.ShowBanner();
		Gdx.input.setInputProcessor(this);
	}
	
	private void drawWeaponOption() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
			// Drawn first, inside this batch's begin/end, so the weapon bar and cards are layered
			// on top.
			ml.renderMapLevel();

			spriteBatch.draw(Asset.ttBarWeaponOption,-5,365,810,130);
			spriteBatch.draw(Asset.ttTitleWeaponOption,238,425,325,44);
		
			if(isM4a1Camo)
				spriteBatch.draw(Asset.ttM4a1CamoDown, 26, 116, 374, 192);
			else
				spriteBatch.draw(Asset.ttM4a1CamoUp, 26, 116, 374, 192);
		
			if(isAk47Weed)
				spriteBatch.draw(Asset.ttAk47Down, 410, 103, 374, 217);
			else
				spriteBatch.draw(Asset.ttAk47Up, 410, 103, 374, 217);
			
		spriteBatch.end();
		
	}

	private void update() {
		// Back is polled each frame rather than handled in keyDown; because the map menu
		// constructor resets score and bullets, going back also resets them.
		if (Gdx.input.isKeyPressed(Keys.BACK))
			game.setScreen(new MapLevelScreen(game));

		// Ak47 sets Asset.WEAPON to true and M4A1 sets it to false; GamePlay receives that flag
		// along with the map index that MapLevelScreen stored statically.
		if (isAk47Weed && !isTouchDown) {
			isAk47Weed = false;
			Asset.WEAPON = true;
			game.setScreen(new GamePlay(game, MapLevelScreen.screen, Asset.WEAPON));				
		}
	
		if (isM4a1Camo && !isTouchDown) {
			isM4a1Camo = false;
			Asset.WEAPON = false;
			game.setScreen(new GamePlay(game, MapLevelScreen.screen, Asset.WEAPON));				
		}
		
		if (Gdx.input.justTouched()) {
			// The ak47 area is tested first; the two rectangles do not overlap, since one spans x
			// 39 to 393 and the other 433 to 787.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 1));
			if (OverlapTester.pointInRectangle(ak47Weed, touchPoint.x, touchPoint.y)) {
				Asset.playSound(Asset.clickSound);
				isAk47Weed = true;
			}else if (OverlapTester.pointInRectangle(m4a1Camo, touchPoint.x, touchPoint.y)) {
				Asset.playSound(Asset.clickSound);
				isM4a1Camo = true;
			}
		}
	}
	
	@Override
	public void render(float delta) {
		update();
		drawWeaponOption();		
	}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void show() { Gdx.input.setCatchBackKey(true); }

	@Override
	public void hide() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() { spriteBatch.dispose(); }

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.HOME || keycode == Keys.MENU || keycode == Keys.POWER) {
			game.request.onExit();
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) { return false; }

	@Override
	public boolean keyTyped(char character) { return false; }

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) { isTouchDown = true; return false;	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) { isTouchDown = false; return false; }

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }

	@Override
	public boolean mouseMoved(int screenX, int screenY) { return false; }

	@Override
	public boolean scrolled(int amount) { return false; }

}
