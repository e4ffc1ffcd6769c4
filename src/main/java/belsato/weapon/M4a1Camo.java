/*
 * Draws the M4a1Camo weapon sprites, scaled from an 800x480 layout to the real screen size. The
 * constructor loads the weapon textures through Asset unless its flag says they are loaded, always
 * fetches the gun-fire textures, and builds looping Animations at 0.05 s per frame. drawM4a1Camo
 * takes 0 for prepare, 1 for shoot with muzzle fire, and 2 for reload; any other value draws
 * nothing. All animations read the shared stateTime, and each render call opens and closes its own
 * SpriteBatch pass.
 */
package belsato.weapon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import belsato.control.Asset;

public class M4a1Camo {

	SpriteBatch spriteBatch;
	private float rateX;
	private float rateY;

	float stateTime;
	Animation atM4a1CamoPrepare;
	Animation atM4a1CamoShoot;
	Animation atM4a1CamoReload;
	Animation atGunFire;

	TextureRegion trCurrentFrameM4a1Camo;
	TextureRegion trCurrentFrameGunFire;
	float time;

	public M4a1Camo() {
		super();
		if (!Asset.GET_WEAPON_M4a1Camo)
			Asset.getWeaponM4a1Camo();
		Asset.getGunFire();
		// Example: a 1280x720 screen gives rateX 1.6 and rateY 1.5, so the (15, 5) anchor becomes
		// (24, 7.5).
		rateX = Gdx.graphics.getWidth() / 800f;
		rateY = Gdx.graphics.getHeight() / 480f;

		Array<TextureRegion> trM4a1CamoPrepare = new Array<TextureRegion>();
		for (int i = 0; i < Asset.ttM4a1CamoPrepare.size; i++) {
			trM4a1CamoPrepare.add(new TextureRegion(Asset.ttM4a1CamoPrepare
					.get(i)));
		}
		// A looping frame index is stateTime / 0.05 modulo the frame count. A stateTime of 0.12
		// with 4 frames selects frame 2.
		atM4a1CamoPrepare = new Animation(0.05f, trM4a1CamoPrepare);

		Array<TextureRegion> trM4a1CamoShoot = new Array<TextureRegion>();
		for (int i = 0; i < Asset.ttM4a1CamoShoot.size; i++) {
			trM4a1CamoShoot.add(new TextureRegion(Asset.ttM4a1CamoShoot.get(i)));
		}
		atM4a1CamoShoot = new Animation(0.05f, trM4a1CamoShoot);

		Array<TextureRegion> trM4a1CamoReload = new Array<TextureRegion>();
		for (int i = 0; i < Asset.ttM4a1CamoReload.size; i++) {
			trM4a1CamoReload
					.add(new TextureRegion(Asset.ttM4a1CamoReload.get(i)));
		}
		atM4a1CamoReload = new Animation(0.05f, trM4a1CamoReload);

		Array<TextureRegion> trGunFire = new Array<TextureRegion>();
		for (int i = 0; i < Asset.ttGunFire.size; i++) {
			trGunFire.add(new TextureRegion(Asset.ttGunFire.get(i)));
		}
		atGunFire = new Animation(0.05f, trGunFire);

		spriteBatch = new SpriteBatch();

		stateTime = 0f;
	}

	public void drawM4a1Camo(int i) {
		switch (i) {
		case 0:
			renderM4a1CamoPrepare();
			break;
		// Both calls add to stateTime, so in shoot mode the weapon and the flash advance twice per
		// rendered frame.
		case 1:
			renderM4a1CamoShoot();
			renderGunFire();
			break;
		case 2:
			renderM4a1CamoReload();
			break;
		}
	}

	public void renderM4a1CamoPrepare() {
		// time accumulates unscaled delta and is never cleared in this class, so the prepare
		// animation plays only during the first second of prepare calls for this instance.
		time += Gdx.graphics.getDeltaTime();
		// Half the frame delta per call: roughly 0.0083 s at 60 fps, which keeps each 0.05 s frame
		// up for about six calls.
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		if (time < 1) {
			trCurrentFrameM4a1Camo = atM4a1CamoPrepare.getKeyFrame(
					stateTime, true);
			spriteBatch.begin();
			spriteBatch.draw(trCurrentFrameM4a1Camo, 15 * rateX, 5 * rateY,
					trCurrentFrameM4a1Camo.getRegionWidth() * rateX,
					trCurrentFrameM4a1Camo.getRegionHeight() * rateY);
			spriteBatch.end();
		} else {
			spriteBatch.begin();
			// After that second, the first shoot texture is drawn as a still, at its texture
			// dimensions times the scale rates.
			spriteBatch.draw(Asset.ttM4a1CamoShoot.get(0), 15 * rateX,
					5 * rateY,
					Asset.ttM4a1CamoShoot.get(0).getWidth() * rateX,
					Asset.ttM4a1CamoShoot.get(0).getHeight() * rateY);
			spriteBatch.end();
		}

	}

	public void renderM4a1CamoShoot() {
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		trCurrentFrameM4a1Camo = atM4a1CamoShoot.getKeyFrame(stateTime,
				true);
		spriteBatch.begin();
		spriteBatch.draw(trCurrentFrameM4a1Camo, 15 * rateX, 5 * rateY,
				trCurrentFrameM4a1Camo.getRegionWidth() * rateX,
				trCurrentFrameM4a1Camo.getRegionHeight() * rateY);
		spriteBatch.end();
	}

	public void renderM4a1CamoReload() {
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		trCurrentFrameM4a1Camo = atM4a1CamoReload.getKeyFrame(stateTime,
				true);
		spriteBatch.begin();
		spriteBatch.draw(trCurrentFrameM4a1Camo, 15 * rateX, 5 * rateY,
				trCurrentFrameM4a1Camo.getRegionWidth() * rateX,
				trCurrentFrameM4a1Camo.getRegionHeight() * rateY);
		spriteBatch.end();
	}

	public void renderGunFire() {
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		trCurrentFrameGunFire = atGunFire.getKeyFrame(stateTime, true);
		spriteBatch.begin();
		// The flash is anchored at (400, 180) in the design layout and drawn after the weapon, so
		// it sits over it.
		spriteBatch.draw(trCurrentFrameGunFire, 400 * rateX, 180 * rateY,
				trCurrentFrameGunFire.getRegionWidth() * rateX,
				trCurrentFrameGunFire.getRegionHeight() * rateY);
		spriteBatch.end();
	}
}
