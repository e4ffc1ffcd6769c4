package belsato.zombie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import belsato.control.Asset;
import belsato.main.MapLevelScreen;

/**
 * Per-zombie state. step drives depth: the y position, the scale and when the zombie switches to
 * attacking.
 */
public class ModelZombie {
	private Vector2 pos;
	private Sprite sprite;
	private int step = 0;
	private int bodyShoot = 5;
	private int headShoot = 1;
	private float timeState = 0f; // time cua 1 model
	private boolean isDie;

	/**
	 * 0 = run, 1 = attack, 2 = die. Zombie moves the model between its run, attack and die arrays
	 * based on this value.
	 */
	private int stateActor = 0; // 0: run 1: attack 2: die

	public Sprite getSprite() {
		return sprite;
	}

	/**
	 * @param sprite
	 *            the sprite to set
	 */
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	/**
	 * @return the position
	 */
	public Vector2 getPosition() {
		return pos;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(Vector2 position) {
		this.pos = position;
	}

	/**
	 * @return the bodyShoot
	 */
	public int getBodyShoot() {
		return bodyShoot;
	}

	/**
	 * Decreases the remaining body shots by one.
	 */
	public void setBodyShoot() {
		this.bodyShoot--;
	}

	/**
	 * @return the headShoot
	 */
	public int getHeadShoot() {
		return headShoot;
	}

	/**
	 * Decreases the remaining head shots by one.
	 */
	public void setHeadShoot() {
		this.headShoot--;
	}

	/**
	 * @return the isDie
	 */
	public boolean isDie() {
		return isDie;
	}

	/**
	 * @param isDie
	 *            the isDie to set
	 */
	public void setDie(boolean isDie) {
		this.isDie = isDie;
	}

	public int getStep() {
		return step;
	}

	/**
	 * Advances one step per call and switches to attack (1) at a threshold of 500, 400 or 360
	 * steps. The checks are not exclusive; a later matching check sets the same state at a lower
	 * step. With LEVEL_ENDLESS at 4 or less, the 400 threshold applies even in campaign.
	 */
	public void setStep() {
		this.step++;
		if ((MapLevelScreen.screen == 0 || Asset.LEVEL_ENDLESS <= 2) && step >= 500) {
			stateActor = 1;
		}
		if ((MapLevelScreen.screen == 1 || MapLevelScreen.screen == 2 || Asset.LEVEL_ENDLESS <= 4) && step >= 400) {
			stateActor = 1;
		}
		if ((MapLevelScreen.screen == 3 || Asset.LEVEL_ENDLESS >= 4) && step >= 360) {
			stateActor = 1;
		}
		

	}

	public void setStep(int step) {
		this.step = step;
	}

	/**
	 * @return the timeState
	 */
	public float getTimeState() {
		return timeState;
	}

	/**
	 * Advances the timeState by a fraction of the frame delta.
	 */
	public void setTimeState() {
		// Scales the frame delta by 0.4, so the animation runs at 0.4x real time; at 60 fps that
		// is about 0.0067 per frame.
		this.timeState += 0.4 * Gdx.graphics.getDeltaTime();
	}

	/**
	 * @return the stateActor
	 */
	public int getStateActor() {
		return stateActor;
	}

	/**
	 * @param stateActor
	 *            the stateActor to set
	 */
	public void setStateActor(int stateActor) {
		this.stateActor = stateActor;
	}

}
