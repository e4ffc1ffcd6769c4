/*
 * Front end for the two weapon drawers. createWeapon builds only Ak47Weed when isWeapon is true,
 * or only M4a1Camo when it is false, leaving the other field null. Each render method forwards a
 * fixed mode (0 prepare, 1 shoot, 2 reload) to the chosen drawer. So callers must pass the same
 * isWeapon value they gave createWeapon.
 */
package belsato.weapon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Weapon {
	SpriteBatch spriteBatch;

	Ak47Weed ak47;
	M4a1Camo m4;

	float stateTime;
	Animation atAk47Weed;
	Animation atM4a1Camo;

	TextureRegion trCurrentFrameAk47Weed;
	TextureRegion trCurrentFrameM4a1Camo;

	OrthographicCamera camera;

	public Weapon(OrthographicCamera camera) {
		super();

		this.camera = camera;
	}

	/**
	 * Each call makes a new SpriteBatch and a new weapon instance, which reloads its animations
	 * and resets its timers.
	 */
	public void createWeapon(boolean isWeapon) {
		spriteBatch = new SpriteBatch();

		if (isWeapon)
			ak47 = new Ak47Weed();
		else
			m4 = new M4a1Camo();
	}

	public void renderWeapon(boolean isWeapon) {
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		if (isWeapon)
			ak47.drawAk47Weed(0);
		else
			m4.drawM4a1Camo(0);
	}

	public void renderWeaponShoot(boolean isWeapon) {
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		if (isWeapon)
			ak47.drawAk47Weed(1);
		else
			m4.drawM4a1Camo(1);
	}

	public void renderWeaponReload(boolean isWeapon) {
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		if (isWeapon)
			ak47.drawAk47Weed(2);
		else
			m4.drawM4a1Camo(2);
	}

}
