/*
 * Shows a menu of four maps in an 800x480 world and moves on to weapon selection after a map is
 * tapped and the touch is released. A tap sets a per-map flag. A later frame with no touch held
 * acts on that flag: it stores the map index in the static screen field that WeaponOption reads
 * and switches the music. It then either opens WeaponOption or, for a map still locked by
 * Asset.LEVEL_CAMPAIGN, sets notice so a hint is drawn.
 */
package belsato.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import belsato.control.Asset;
import belsato.control.OverlapTester;
import belsato.menu.MainMenuScreen;

public class MapLevelScreen implements Screen, InputProcessor {
	
	public static int screen;
	/**
	 * Set when a tap lands on that map and cleared on the frame the release is handled; while set,
	 * a highlight frame is drawn behind the map tile.
	 */
	private boolean isTown, isParks, isWarehouse, isBrewery;
	private boolean isTouchDown;
	private int notice;
	MyGame game;
	OrthographicCamera camera;
	SpriteBatch spriteBatch;
	Rectangle parks;
	Rectangle warehouse;
	Rectangle town;
	Rectangle brewery;
	Vector3 touchPoint;
	
	public MapLevelScreen(MyGame game) {
		if(!Asset.GET_MAPLEVELSCREEN)
			Asset.getMapLevelScreen();
		this.game=game;
		float w=800,h=480;
		camera=new OrthographicCamera(w, h);
		// Centring the viewport on (400, 240) makes world coordinates run from 0 to 800 and 0 to
		// 480 with y up, matching the hard-coded rectangles and draw positions.
		camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2,0);
		camera.update();
		
		spriteBatch=new SpriteBatch();
		
		parks=new Rectangle(131,232,273,174);
		warehouse=new Rectangle(436,50,273,174);
		town=new Rectangle(436,232,229,143);
		brewery=new Rectangle(131,50,229,143);
		
		touchPoint=new Vector3();
		Gdx.input.setInputProcessor(this);
		
		notice=0;
		// These are reset every time the map menu is built, including on return from weapon
		// selection, so each run starts with 0 points and 30 bullets.
		Asset.score = 0;
		Asset.bullet = 30;
		
		Asset.gameWinSound.stop();
		game.request.ShowBanner();
	}
	
	private void drawMapLevelScreen() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
			new Sprite(Asset.ttBackground).draw(spriteBatch);
			spriteBatch.draw(Asset.ttFrameMapOption, 59, 11, 682, 458);
			spriteBatch.draw(Asset.ttTitleMapOption,278,405,244,44);
			
			// Each highlight is drawn before its tile, so the tile sits on top and the larger
			// 281x190 frame shows as a border around it.
			if (isTown)
				spriteBatch.draw(Asset.ttSelectMap, 412, 210, 281, 190);
			spriteBatch.draw(Asset.ttMap1, 438, 234, 229, 143);
			
			if (isParks)
				spriteBatch.draw(Asset.ttSelectMap, 106, 210, 281, 190);
			spriteBatch.draw(Asset.ttMap2, 132, 234, 229, 143);
			
			if (isWarehouse)
				spriteBatch.draw(Asset.ttSelectMap, 412, 35, 281, 190);
			spriteBatch.draw(Asset.ttMap3, 438, 59, 229, 143);
			
			if (isBrewery)
				spriteBatch.draw(Asset.ttSelectMap, 106, 35, 281, 190);
			spriteBatch.draw(Asset.ttMap4, 132, 59, 229, 143);
			
			// Grey out the maps not yet unlocked by campaign progress
			switch(Asset.LEVEL_CAMPAIGN){
			case 1: spriteBatch.draw(Asset.ttDisable, 132, 234, 229, 143);
				spriteBatch.draw(Asset.ttDisable, 438, 59, 229, 143);
				spriteBatch.draw(Asset.ttDisable, 132, 59, 229, 143);
				break;
			case 2: 
				spriteBatch.draw(Asset.ttDisable, 438, 59, 229, 143);
				spriteBatch.draw(Asset.ttDisable, 132, 59, 229, 143);
				break;
			case 3:
				spriteBatch.draw(Asset.ttDisable, 132, 59, 229, 143);
				break;
			}
			
			// A hint stays visible only while the campaign level is below that map's requirement;
			// for example, notice 2 with LEVEL_CAMPAIGN 2 prints, but once the level reaches 3
			// nothing is drawn.
			switch(notice){
			case 1 :
				if (Asset.LEVEL_CAMPAIGN < 2)
					Asset.font1.drawWrapped(spriteBatch, "You must pass level 1 in map Desert Storm", 200, 50, 600, BitmapFont.HAlignment.LEFT);
				break;
			case 2: 
				if (Asset.LEVEL_CAMPAIGN < 3)
					Asset.font1.drawWrapped(spriteBatch, "You must pass level 2 in map CRATER", 200, 50, 600, BitmapFont.HAlignment.LEFT);
				break;
			case 3:
				if (Asset.LEVEL_CAMPAIGN < 4)
					Asset.font1.drawWrapped(spriteBatch, "You must pass level 3 in map Black Widow", 200, 50, 600, BitmapFont.HAlignment.LEFT);
				break;
			}
		spriteBatch.end();
		
	}
	
	public void update() {
		// A selection acts only after release: on the touch frame isTouchDown is already true, so
		// the flag waits until touchUp clears it. Town has no unlock check.
		if (isTown && !isTouchDown) {
			isTown = false;
			screen = 0;
			Asset.musicMainMenu.pause();
			Asset.musicLevel24.pause();
			Asset.musicLevel13.play();
			
			game.setScreen(new WeaponOption(game, 0));				
		}
		
		if (isParks && !isTouchDown) {
			// notice is set before the unlock test, so a locked map leaves its hint on screen;
			// with LEVEL_CAMPAIGN 1, this screen stays and draws the parks message.
			notice = 1;
			isParks = false;
			screen = 1;
			Asset.musicMainMenu.pause();
			Asset.musicLevel13.pause();
			Asset.musicLevel24.play();
			
			// Parks opens from level 2, warehouse from 3 and brewery from 4, which mirrors the
			// grey-out table.
			if (Asset.LEVEL_CAMPAIGN >= 2)
				game.setScreen(new WeaponOption(game, 1));
		}
		
		if (isWarehouse && !isTouchDown) {
			notice = 2;
			isWarehouse = false;
			screen = 2;
			Asset.musicMainMenu.pause();
			Asset.musicLevel24.pause();
			Asset.musicLevel13.play();
			
			if (Asset.LEVEL_CAMPAIGN >= 3)
				game.setScreen(new WeaponOption(game, 2));
		}

		if (isBrewery && !isTouchDown) {
			notice = 3;
			isBrewery = false;
			screen = 3;
			Asset.musicMainMenu.pause();
			Asset.musicLevel13.pause();
			Asset.musicLevel24.play();
			
			if (Asset.LEVEL_CAMPAIGN >= 4)
				game.setScreen(new WeaponOption(game, 3));
		}
		
		// A new tap is tested in the order town, parks, warehouse, brewery, and only the first hit
		// sets a flag.
		if (Gdx.input.justTouched()) {
			// unproject turns window pixels, whose y axis points down, into the world coordinates
			// the rectangles use.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			if (OverlapTester.pointInRectangle(town, touchPoint.x, touchPoint.y)) {
				Asset.playSound(Asset.clickSound);
				isTown = true;
			} else if (OverlapTester.pointInRectangle(parks, touchPoint.x, touchPoint.y)) {
				Asset.playSound(Asset.clickSound);
				isParks = true;
			} else if (OverlapTester.pointInRectangle(warehouse, touchPoint.x, touchPoint.y)) {
				Asset.playSound(Asset.clickSound);
				isWarehouse = true;
			} else if (OverlapTester.pointInRectangle(brewery, touchPoint.x, touchPoint.y)) {
				Asset.playSound(Asset.clickSound);
				isBrewery = true;
			}
		}
	}
	
	@Override
	public void render(float delta) {
		update();
		drawMapLevelScreen();
	}
	
	@Override public void resize(int width, int height) {}

	/**
	 * Catching the back key lets keyDown receive Keys.BACK instead of the platform handling it.
	 */
	@Override public void show() { Gdx.input.setCatchBackKey(true); }

	@Override public void hide() {}

	@Override public void pause() {}

	@Override public void resume() {}

	@Override 
	public void dispose() { 
		spriteBatch.dispose();
		Asset.font1.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Back or A returns to the main menu with its music; returning false leaves the key
		// unconsumed.
		if (keycode == Keys.BACK || keycode == Keys.A) {
			Asset.musicLevel13.pause();
			Asset.musicLevel24.pause();
			Asset.musicMainMenu.play();
			game.setScreen(new MainMenuScreen(game));
		}
		if (keycode == Keys.HOME || keycode == Keys.MENU || keycode == Keys.POWER) {
			game.request.onExit();
		}
		return false;
	}

	@Override public boolean keyUp(int keycode) { return false; }

	@Override public boolean keyTyped(char character) { return false; }

	@Override public boolean touchDown(int screenX, int screenY, int pointer, int button) { isTouchDown = true; return false; }

	@Override public boolean touchUp(int screenX, int screenY, int pointer, int button) { isTouchDown = false; return false; }

	@Override public boolean touchDragged(int screenX, int screenY, int pointer) { return false;}

	@Override public boolean mouseMoved(int screenX, int screenY) { return false; }

	@Override public boolean scrolled(int amount) { return false; }
}
