/*
 * Draws the Ak47Weed weapon sprites, scaled from an 800x480 layout to the actual screen. The
 * constructor makes sure Asset has loaded the textures, then wraps each texture list in a looping
 * Animation at 0.05 s per frame. It also creates the SpriteBatch that every render call brackets
 * with its own begin/end. drawAk47Weed selects a mode: 0 is prepare, 1 is shoot plus muzzle fire,
 * 2 is reload, and any other value draws nothing. One stateTime drives all four animations, so
 * switching modes resumes at the current time instead of restarting.
 */
package belsato.weapon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import belsato.control.Asset;

public class Ak47Weed {

	SpriteBatch spriteBatch;
	private float rateX;
	private float rateY;

	float stateTime;
	Animation atAk47WeedPrepare;
	Animation atAk47WeedShoot;
	Animation atAk47WeedReload;
	Animation atGunFire;

	TextureRegion trCurrentFrameAk47Weed;
	TextureRegion trCurrentFrameGunFire;
	float time;

	public Ak47Weed() {
		super();
		if (!Asset.GET_WEAPON_Ak47Weed)
			Asset.getWeaponAk47Weed();
		Asset.getGunFire();
		// Example: on a 1600x960 screen both rates are 2, so the (15, 5) anchor lands at (30, 10)
		// and each frame is drawn at twice its pixel size.
		rateX = Gdx.graphics.getWidth() / 800f;
		rateY = Gdx.graphics.getHeight() / 480f;

		Array<TextureRegion> trAk47WeedPrepare = new Array<TextureRegion>();
		for (int i = 0; i < Asset.ttAk47WeedPrepare.size; i++) {
			trAk47WeedPrepare.add(new TextureRegion(Asset.ttAk47WeedPrepare
					.get(i)));
		}
		// Frame indices come from stateTime / 0.05, wrapped by the frame count because every
		// Animation here is sampled with looping true.
		atAk47WeedPrepare = new Animation(0.05f, trAk47WeedPrepare);

		Array<TextureRegion> trAk47WeedShoot = new Array<TextureRegion>();
		for (int i = 0; i < Asset.ttAk47WeedShoot.size; i++) {
			trAk47WeedShoot.add(new TextureRegion(Asset.ttAk47WeedShoot.get(i)));
		}
		atAk47WeedShoot = new Animation(0.05f, trAk47WeedShoot);

		Array<TextureRegion> trAk47WeedReload = new Array<TextureRegion>();
		for (int i = 0; i < Asset.ttAk47WeedReload.size; i++) {
			trAk47WeedReload
					.add(new TextureRegion(Asset.ttAk47WeedReload.get(i)));
		}
		atAk47WeedReload = new Animation(0.05f, trAk47WeedReload);

		Array<TextureRegion> trGunFire = new Array<TextureRegion>();
		for (int i = 0; i < Asset.ttGunFire.size; i++) {
			trGunFire.add(new TextureRegion(Asset.ttGunFire.get(i)));
		}
		atGunFire = new Animation(0.05f, trGunFire);

		spriteBatch = new SpriteBatch();

		stateTime = 0f;
	}

	public void drawAk47Weed(int i) {
		switch (i) {
		case 0:
			renderAk47WeedPrepare();
			break;
		// Shoot advances stateTime in both calls, so in this mode the animation runs twice as fast
		// as in prepare or reload.
		case 1:
			renderAk47WeedShoot();
			renderGunFire();
			break;
		case 2:
			renderAk47WeedReload();
			break;
		}
	}

	public void renderAk47WeedPrepare() {
		// time counts real seconds spent in prepare, and nothing in this class resets it. After
		// the first second, every later prepare call shows the still frame below.
		time += Gdx.graphics.getDeltaTime();
		// Half-speed clock: at 60 fps each call adds about 0.0083 s, so a 0.05 s frame stays on
		// screen for about six calls.
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		if (time < 1) {
			trCurrentFrameAk47Weed = atAk47WeedPrepare.getKeyFrame(stateTime,
					true);
			spriteBatch.begin();
			spriteBatch.draw(trCurrentFrameAk47Weed, 15 * rateX, 5 * rateY,
					trCurrentFrameAk47Weed.getRegionWidth() * rateX,
					trCurrentFrameAk47Weed.getRegionHeight() * rateY);
			spriteBatch.end();
		} else {
			spriteBatch.begin();
			// Shows the first shoot texture at its full texture size, scaled like the animated
			// frames.
			spriteBatch.draw(Asset.ttAk47WeedShoot.get(0), 15 * rateX,
					5 * rateY,
					Asset.ttAk47WeedShoot.get(0).getWidth() * rateX,
					Asset.ttAk47WeedShoot.get(0).getHeight() * rateY);
			spriteBatch.end();
		}

	}

	public void renderAk47WeedShoot() {
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		trCurrentFrameAk47Weed = atAk47WeedShoot
				.getKeyFrame(stateTime, true);
		spriteBatch.begin();
		spriteBatch.draw(trCurrentFrameAk47Weed, 15 * rateX, 5 * rateY,
				trCurrentFrameAk47Weed.getRegionWidth() * rateX,
				trCurrentFrameAk47Weed.getRegionHeight() * rateY);
		spriteBatch.end();
	}

	public void renderAk47WeedReload() {
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		trCurrentFrameAk47Weed = atAk47WeedReload.getKeyFrame(stateTime,
				true);
		spriteBatch.begin();
		spriteBatch.draw(trCurrentFrameAk47Weed, 15 * rateX, 5 * rateY,
				trCurrentFrameAk47Weed.getRegionWidth() * rateX,
				trCurrentFrameAk47Weed.getRegionHeight() * rateY);
		spriteBatch.end();
	}

	public void renderGunFire() {
		stateTime += 0.5 * Gdx.graphics.getDeltaTime();
		trCurrentFrameGunFire = atGunFire.getKeyFrame(stateTime, true);
		spriteBatch.begin();
		// The muzzle flash is placed at (410, 175) in the 800x480 layout. It is drawn after the
		// weapon frame, so it appears on top.
		spriteBatch.draw(trCurrentFrameGunFire, 410 * rateX, 175 * rateY,
				trCurrentFrameGunFire.getRegionWidth() * rateX,
				trCurrentFrameGunFire.getRegionHeight() * rateY);
		spriteBatch.end();
	}
}
