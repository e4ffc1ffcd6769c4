package belsato;

import static org.robolectric.util.ReflectionHelpers.getField;

import android.view.MotionEvent;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import belsato.control.Asset;
import belsato.device.GameDevice;
import belsato.main.GamePlay;
import belsato.zombie.ModelZombie;
import belsato.zombie.Zombie;

/** What a player does on the 800x480 screen, through the device stand-in. */
public class Player {

	/**
	 * Tap points of the four map tiles, indexed as MapLevelScreen.screen.
	 */
	static final float[][] MAPS = { { 550, 303 }, { 267, 319 }, { 572, 137 }, { 245, 121 } };

	public final GameDevice device = new GameDevice();

	/** Starts the game, as new, and waits out the loading screen. */
	public Player() {
		// Asset state is static and outlives each test, so every field a test relies on is reset
		// here.
		Asset.pause = false;
		Asset.isCAMPAIGN = true;
		Asset.LEVEL_CAMPAIGN = 1;
		Asset.LEVEL_ENDLESS = 1;
		Asset.blood = 100;
		Asset.deltaTimeZombie = 3f;
		Asset.deltaTimeEndless = 2.5f;
		// Forty frames of 30 ms outlast the loading screen's one second.
		device.frames(40);
	}

	public void openMaps() {
		device.tap(400, 260);
	}

	public void pickMap(int map) {
		device.tap(MAPS[map][0], MAPS[map][1]);
	}

	public void pickGun(boolean ak47) {
		device.tap(ak47 ? 610 : 216, 214);
	}

	/** From the main menu to a game on that map with that gun, past the mission notice. */
	public GamePlay play(int map, boolean ak47) {
		// The last tap dismisses the mission notice, which also starts the game.
		openMaps();
		pickMap(map);
		pickGun(ak47);
		device.tap(400, 300);
		return (GamePlay) device.screen();
	}

	public Array<ModelZombie> running(GamePlay play) {
		// These private fields are read by reflection; a rename there fails here at run time.
		return getField(zombies(play), "run");
	}

	public Array<ModelZombie> attacking(GamePlay play) {
		return getField(zombies(play), "attack");
	}

	public Array<ModelZombie> dying(GamePlay play) {
		return getField(zombies(play), "die");
	}

	/** The background camera, whose centre is the crosshair. */
	public OrthographicCamera camera(GamePlay play) {
		return getField(play, "cameraBackground");
	}

	private Zombie zombies(GamePlay play) {
		return getField(getField(play, "listZombie"), "zombie");
	}

	/** Waits for the first zombies to come and keeps only one of them. */
	public ModelZombie firstZombie(GamePlay play) {
		while (running(play).size == 0)
			device.frames(1);
		// Only zombies already running are cut; later spawns still arrive.
		running(play).truncate(1);
		return running(play).first();
	}

	/** Adds a second running zombie at the same place and step as the given one. */
	public void twin(GamePlay play, ModelZombie zombie) {
		ModelZombie other = new ModelZombie();
		// Copied so the two zombies never share one position vector.
		other.setPosition(zombie.getPosition().cpy());
		other.setStep(zombie.getStep());
		other.setSprite(new Sprite(zombie.getSprite()));
		running(play).add(other);
	}

	/**
	 * Drags the view so that the crosshair stands at frameX, frameY of the zombie's 300x250 frame
	 * (y from the bottom) when the shot that follows is checked.
	 */
	public void aim(GamePlay play, ModelZombie zombie, float frameX, float frameY) {
		// The offsets below reproduce where the zombie will be drawn at the step its shot is
		// checked, so aiming lands on the chosen point of its frame.
		float scaleZombie = getField(zombies(play), "scaleZombie");
		float posZombie = getField(zombies(play), "posZombie");
		// the shot is checked five frames on: four of the drag and the shot's own
		int step = zombie.getStep() + 5;
		float scale = 0.3f + scaleZombie * step;
		OrthographicCamera camera = camera(play);
		float dx = zombie.getPosition().x - 10 + frameX * scale - camera.position.x;
		float dy = 200 - posZombie * (step - 1) - 15 + frameY * scale - camera.position.y;
		// The first move goes 100 px past the gesture detector's tap square so a pan starts; the
		// second brings the drag to the full offset.
		device.touch(MotionEvent.ACTION_DOWN, 400, 240);
		device.touch(MotionEvent.ACTION_MOVE, 500, 240);
		device.touch(MotionEvent.ACTION_MOVE, 400 - dx, 240 - dy);
		device.touch(MotionEvent.ACTION_UP, 400 - dx, 240 - dy);
	}

	/** Presses the shoot box; the first shot is checked in this frame. */
	public void fire() {
		// The shoot box; holding DOWN keeps firing until stopFiring.
		device.touch(MotionEvent.ACTION_DOWN, 137, 113);
	}

	public void stopFiring() {
		device.touch(MotionEvent.ACTION_UP, 137, 113);
	}

	/** Taps a dialog's button where the stage has laid it out. */
	public void press(Object button) {
		Actor actor = (Actor) button;
		// The centre in stage units, which on the 800x480 stage are what tap expects.
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		device.tap(centre.x, centre.y);
	}
}
