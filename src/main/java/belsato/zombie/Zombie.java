/*
 * Keeps every zombie in one of three lists: run, attack and die. Each frame, drawArrZombie
 * advances and draws them in order: attack, then run, then die. A running zombie moves down-screen
 * and grows as its step rises; when the step reaches the threshold it moves to attack, where a
 * timer lowers Asset.blood. Shots hit-test running and attacking zombies against per-frame
 * pixmaps, and head or body counters reaching zero move a zombie to die. A dead zombie is dropped
 * once its animation time passes 0.3.
 */
package belsato.zombie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import belsato.control.Asset;
import belsato.main.MapLevelScreen;

import java.util.Iterator;

public class Zombie {

	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Array<Sprite> spriteZombieRun;
	private Array<Sprite> spriteZombieAttack;
	private Array<Sprite> spriteZombieDie;
	private Animation animationRun;
	private Animation animationAttack;
	private Animation animationDie;
	private Array<ModelZombie> run;
	private Array<ModelZombie> attack;
	private Array<ModelZombie> die;
	/**
	 * scaleZombie is the scale gained per step and posZombie the y lost per step; each pair
	 * reaches scale 1.2 and y 20 at its step threshold, e.g. 0.3 + 0.0018 * 500 = 1.2 and 200 -
	 * 0.36 * 500 = 20.
	 */
	float scaleZombie;
	float posZombie;
	private float timeAttack;

	public Zombie(OrthographicCamera camera, SpriteBatch batch) {
		Asset.getSoundZombie();
		this.camera = camera;
		this.batch = batch;
		Asset.getZombie();

		if (spriteZombieRun != null) {
			this.spriteZombieRun.removeAll(spriteZombieRun, false);
		}
		spriteZombieRun = new Array<Sprite>();
		for (int i = 0; i < Asset.ttZombieRun.size; i++) {
			spriteZombieRun.add(new Sprite(Asset.ttZombieRun.get(i)));
		}

		if (spriteZombieAttack != null) {
			this.spriteZombieAttack.removeAll(spriteZombieAttack, false);
		}
		spriteZombieAttack = new Array<Sprite>();
		for (int i = 0; i < Asset.ttZombieAttack.size; i++) {
			spriteZombieAttack.add(new Sprite(Asset.ttZombieAttack.get(i)));
		}

		if (spriteZombieDie != null) {
			this.spriteZombieDie.removeAll(spriteZombieDie, false);
		}
		spriteZombieDie = new Array<Sprite>();
		for (int i = 0; i < Asset.ttZombieDie.size; i++) {
			spriteZombieDie.add(new Sprite(Asset.ttZombieDie.get(i)));
		}
		// create 3 animations
		animationRun = new Animation(0.025f, spriteZombieRun);
		animationAttack = new Animation(0.025f, spriteZombieAttack);
		animationDie = new Animation(0.025f, spriteZombieDie);
		animationDie.setPlayMode(Animation.NORMAL);

		// create array
		this.run = new Array<ModelZombie>();
		this.attack = new Array<ModelZombie>();
		this.die = new Array<ModelZombie>();

		// set scale && pos
		if (MapLevelScreen.screen == 0 || Asset.LEVEL_ENDLESS <= 2) {
			this.scaleZombie = 0.0018f;
			this.posZombie = 0.36f;
		}
		if ((MapLevelScreen.screen == 1 || MapLevelScreen.screen == 2)
				|| Asset.LEVEL_ENDLESS <= 4) {
			this.scaleZombie = 0.00225f;
			this.posZombie = 0.45f;
		}
		if ((MapLevelScreen.screen == 3) || Asset.LEVEL_ENDLESS >= 4) {
			this.scaleZombie = 0.0025f;
			this.posZombie = 0.5f;
		}

	}

	// veo hinh ra man hinh
	public void drawArrZombie() {
		this.batch.setProjectionMatrix(this.camera.combined);
		// get run state
		this.batch.begin();
		// Attacking zombies are drawn first and running ones after, in reverse list order, so
		// sprites drawn later cover earlier ones.
		if (!Asset.pause) {
			processZombieAttack();
		}
		if (!Asset.pause) {
			processZombieRun();
		}
		for (int i = this.run.size - 1; i >= 0; i--) {
			this.run.get(i).getSprite().draw(this.batch);
		}
		if (!Asset.pause) {
			processZombieDie();
		}
		this.batch.end();
		// check process Attack
		if (this.timeAttack < 200) {
			// The attack clock runs once a frame, however many zombies attack, and stands while paused.
			if (!Asset.pause && this.attack.size > 0)
				timeAttack += Gdx.graphics.getDeltaTime();
			for (int i = this.attack.size - 1; i >= 0; i--) {
				this.batch.begin();
				this.attack.get(i).getSprite().draw(this.batch);
				if (this.timeAttack > 0 && this.timeAttack < 0.5) {
					Asset.blood = 75;
				} else if (this.timeAttack >= 0.5 && this.timeAttack < 1) {
					Asset.blood = 50;
				} else if (this.timeAttack >= 1 && this.timeAttack < 1.5) {
					Asset.blood = 25;
				} else {
					Asset.blood = 0;
				}
				
				this.batch.end();
			}
		}

	}

	// check zombie
	private boolean checkZombie(Pixmap pimap, int x, int y) {
		// Pixmap rows count from the top, so y is flipped against the 250-pixel frame height; any
		// non-zero pixel counts as a hit.
		return pimap.getPixel(x, 250 - y) != 0;

	}

	// check touch zombie
	private void check(ModelZombie model, Array<Pixmap> pimapRun,
			Array<Sprite> spriteZombieRun) {
		// find texture
		Sprite s = model.getSprite();
		// Finds the 1-based index of the frame whose texture the sprite shows, so the pixmap at
		// the same index tests the hit.
		int newImage = 1;
		while (newImage <= spriteZombieRun.size
				&& !s.getTexture().equals(spriteZombieRun.get(newImage - 1).getTexture())) {
			newImage++;
		}
		Vector2 pos = model.getPosition();
		// Maps the camera centre into the unscaled 300 by 250 frame, e.g. step 100 on scale 0.0018
		// gives 0.48, and an offset of 82 maps to x of about 171.
		float scale = 0.3f + scaleZombie * model.getStep();
		float x = (camera.position.x - pos.x + 10) / scale;
		float y = (camera.position.y - pos.y + 20) / scale;
		float ty = (camera.position.y - pos.y + 15) / scale;
		boolean ck = checkZombie(pimapRun.get(newImage - 1), (int) x, (int) y);
		if (ck) {
			// Head box: frame x between 138 and 162 and ty between 200 and 220. A head hit scores
			// 30 and a body hit scores 5.
			if (x < 162 && x > 138 && ty > 200 && ty < 220) {
				Asset.score += 30;
				model.setHeadShoot();
				Asset.soundHeadShot.play(1f);
				Asset.HEAD_SHOOT = true;
				Asset.countHeadShoot += 1;
				processShot(model.getHeadShoot(), model, false);
			} else {
				Asset.score += 5;
				model.setBodyShoot();
				processShot(model.getBodyShoot(), model, true);
			}

		}

	}

	// process of state after shoot head or body
	private void processShot(int shot, ModelZombie model, boolean ck) {
		// Death happens when a counter reaches exactly zero; with headShoot starting at 1 and
		// bodyShoot at 5, one head hit or five body hits kill.
		if (shot == 0) { // zombie die
			if (ck) {
				int ran = MathUtils.random(0, 1);
				Asset.soundZombieDie.get(ran).play(0.6f);
			}
			Asset.countZombieDie += 1;
			Gdx.app.log(this.getClass().toString(), Asset.countZombieDie + " con");
			// In endless mode a level needs 5 times its number in kills, e.g. 10 at level 2. The
			// interval loop then runs until the interval is no longer above 1.5, so a longer
			// interval drops to about 1.5 at once.
			if (Asset.countZombieDie == 5 * Asset.LEVEL_ENDLESS
					&& !Asset.isCAMPAIGN) {
				Asset.soundLevelUp.play(1f);
				Asset.LEVEL_ENDLESS += 1;
				Asset.countZombieDie = 0;
				while (Asset.deltaTimeEndless > 1.5f) {
					Asset.deltaTimeEndless -= 0.1f;
				}
			}
			// State 2 is picked up by the iterator passes in processZombieRun and
			// processZombieAttack, which move the model to die.
			model.setStateActor(2);
		}
	}

	// state Run
	private void processZombieRun() {
		// move ZombieRun
		for (int j = this.run.size - 1; j >= 0; j--) {
			ModelZombie model = this.run.get(j);
			Vector2 pos = new Vector2();
			pos.x = model.getPosition().x;
			// Position and size are rebuilt from step each frame, so step alone decides how far
			// along and how large a runner is.
			pos.y = 200 - (posZombie * model.getStep());
			// set position
			model.setPosition(pos);

			// set bound
			float scl = 0.3f + scaleZombie * model.getStep();
			Sprite s = new Sprite(
					(Sprite) this.animationRun.getKeyFrame(model.getTimeState(), true));
			s.setBounds(pos.x, pos.y, 300 * scl, 250 * scl);
			model.setSprite(s);
			// increase step
			model.setStep();
			// increase process frame
			model.setTimeState();
			this.run.set(j, model);

		}

		// check shoot zombie
		if (Asset.IS_SHOOT) {
			// Fire time keeps adding up while shooting is held; with no bullets left, shooting
			// stops and the reload sound plays.
			Asset.timeShoot += Gdx.graphics.getDeltaTime();
			if (Asset.bullet > 0 && !Asset.pause) {
				if (Asset.timeShoot > 0.2f) {
					// Each shot costs 2 bullets and fires at most once every 0.2 s of held fire.
					// Every running and attacking zombie is hit-tested.
					Asset.bullet -= 2;
					if (Asset.WEAPON) { // ak47
						Asset.soundAk47WeedShoot.play(1f);
					} else { // m4a1
						Asset.soundM4a1CamoShoot.play(1f);
					}
					// Runners and attackers are tested against their own pixmap sets, matched to
					// their own frame arrays.
					for (int k = this.run.size - 1; k >= 0; k--) {
						check(this.run.get(k), Asset.pimapRun, spriteZombieRun);
					}
					for (int k = this.attack.size - 1; k >= 0; k--) {
						check(this.attack.get(k), Asset.pimapAttack, spriteZombieAttack);
					}
					Asset.timeShoot = 0;
				}
			} else {
				Asset.IS_SHOOT = false;
				Asset.soundAk47WeedPrepare.play();
			}
		}

		/*
		 * Check start attack done
		 */
		Iterator<ModelZombie> iter = this.run.iterator();
		while (iter.hasNext()) {
			ModelZombie m = iter.next();
			if (m.getStateActor() == 1) {
				// loadZombieAttack recomputes scale from its own threshold step, so the scale
				// passed here does not size the attacker.
				loadZombieAttack(m.getPosition(), scaleZombie * m.getStep() + 0.3f);
				Asset.soundAttack.play(1f);
				iter.remove();
			}
			if (m.getStateActor() == 2) {
				loadZombieDie(m.getPosition(), scaleZombie * m.getStep() + 0.3f);
				iter.remove();
			}
		}
	}

	// state Attack
	private void processZombieAttack() {
		// move ZombieAttack
		for (int j = this.attack.size - 1; j >= 0; j--) {
			ModelZombie model = this.attack.get(j);
			Vector2 pos = new Vector2();
			pos.x = model.getPosition().x;
			// Attackers stay at the point where runners end, y 20 and scale 1.2.
			pos.y = 20;
			float scl = 1.2f;
			// set position
			model.setPosition(pos);

			// set bound
			Sprite s = new Sprite(
					(Sprite) this.animationAttack.getKeyFrame(model.getTimeState(), true));
			s.setBounds(pos.x, pos.y, 300 * scl, 250 * scl);
			model.setSprite(s);

			/**
			 * Check quai cham dat hoac khong de chay model
			 */
			if (MapLevelScreen.screen == 0 || Asset.LEVEL_ENDLESS <= 2) {
				model.setStep(500);
			}
			if (MapLevelScreen.screen == 1 || MapLevelScreen.screen == 2
					|| Asset.LEVEL_ENDLESS <= 4) {
				model.setStep(400);
			}
			if ((MapLevelScreen.screen == 3) || Asset.LEVEL_ENDLESS >= 4) {
				model.setStep(360);

			}
			// increase process frame
			model.setTimeState();
			this.attack.set(j, model);
			// draw_Zombie
			this.attack.get(j).getSprite().draw(this.batch);
		}

		/**
		 * check state of process die
		 */
		Iterator<ModelZombie> iter = this.attack.iterator();
		while (iter.hasNext()) {
			ModelZombie m = iter.next();
			if (m.getStateActor() == 2) {
				// Forces y to 20 so the body lies where the attacker stood.
				m.getPosition().y = 20;
				loadZombieDie(m.getPosition(), 0.3f + scaleZombie * m.getStep());
				iter.remove();
			}
		}
	}

	// state Die
	private void processZombieDie() {
		for (int j = this.die.size - 1; j >= 0; j--) {
			ModelZombie model = this.die.get(j);
			Vector2 pos = new Vector2();
			pos.x = model.getPosition().x;
			// set position
			pos.y = 200 - (posZombie * model.getStep());
			model.setPosition(pos);

			// set bound
			float scl = 0.3f + scaleZombie * model.getStep();
			// Step is never increased for the dead, so each body stays at the depth and size it
			// died at.
			Sprite s = (Sprite) this.animationDie.getKeyFrame(model.getTimeState(), true);
			s.setBounds(pos.x, pos.y, 300 * scl, 250 * scl);
			model.setSprite(s);

			// increase process frame
			model.setTimeState();
			this.die.set(j, model);
			// draw_Zombie
			this.die.get(j).getSprite().draw(this.batch);
		}
		
		Iterator<ModelZombie> iter = this.die.iterator();
		while (iter.hasNext()) {
			ModelZombie m = iter.next();
			// With timeState growing by 0.4 times the delta, 0.3 is reached after about 0.75 s of
			// unpaused frames.
			if (m.getTimeState() > 0.3) {
				iter.remove();
			}
		}
	}

	/**
	 * Load model zombie to array && process start move
	 */

	// state Run
	public void loadZombieRun() {
		ModelZombie model = new ModelZombie();
		// New runners start small, at scale 0.3, at y 200 and a random x from 150 to 450.
		Vector2 pos = new Vector2(MathUtils.random(150, 450), 200);
		// set position
		model.setPosition(pos);

		// set bound
		float scl = 0.3f;
		Sprite s = new Sprite(spriteZombieRun.get(0));
		s.setBounds(pos.x, pos.y, 300 * scl, 250 * scl);
		model.setSprite(s);

		// set step
		model.setStep();

		// increase process frame
		model.setTimeState();
		run.add(model);
	}

	private void loadZombieAttack(Vector2 pos, float scl) {
		ModelZombie model = new ModelZombie();
		// set position
		model.setPosition(pos);
		// set bound && step

		/**
		 * Check quai cham dat hoac khong de bat dau chay model
		 */
		if (MapLevelScreen.screen == 0 || Asset.LEVEL_ENDLESS <= 2) {
			model.setStep(500);
		}
		if (MapLevelScreen.screen == 1 || MapLevelScreen.screen == 2
				|| Asset.LEVEL_ENDLESS <= 4) {
			model.setStep(400);
		}
		if ((MapLevelScreen.screen == 3) || Asset.LEVEL_ENDLESS >= 4) {
			model.setStep(360);
		}

		scl = 0.3f + scaleZombie * model.getStep();
		Sprite s = new Sprite(spriteZombieAttack.get(0));
		s.setBounds(pos.x, pos.y, 300 * scl, 250 * scl);
		model.setSprite(s);

		// increase process frame
		model.setTimeState();
		attack.add(model);
	}

	// process die
	private void loadZombieDie(Vector2 pos, float scl) {
		ModelZombie m = new ModelZombie();
		m.setPosition(pos);

		Sprite s = new Sprite(spriteZombieDie.get(0));
		s.setBounds(pos.x, pos.y, 300 * scl, 250 * scl);
		// The body keeps the step it died at, so it lies at that depth and scale.
		m.setStep(Math.round((scl - 0.3f) / scaleZombie));
		m.setTimeState();
		die.add(m);
	}
}
