/*
 * Runs one round of the shooter on one map: the constructor builds the cameras, map, weapon,
 * zombie list, the two dialogs and the input chain, and render draws each frame and advances a
 * small state machine that ends in the lose, win or main menu screen. A mission notice is shown
 * first (isBeginning), and the first touch dismisses it. Flow is driven by static fields in Asset
 * (pause, bullet, blood, score, kill and headshot counts) that the weapon, zombies and other
 * screens also read and write. Asset.pause is flipped rather than set in most places, so every
 * open of a dialog must be matched by the flip in its close button.
 */
package belsato.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import belsato.control.Asset;
import belsato.control.CameraController;
import belsato.control.OverlapTester;
import belsato.map.MapLevel;
import belsato.menu.MainMenuScreen;
import belsato.weapon.Weapon;
import belsato.zombie.ListZombie;

/**
 * MAn hinh game play
 * 
 * 
 */

public class GamePlay implements Screen, InputProcessor {
	BitmapFont font;
	private boolean isHeadShoot;
	boolean isTouchDown;
	float time;
	private double timeHeadShoot;
	float timeTouchDown;
	/**
	 * State codes for the render switch; only GAME_RUNNING, GAME_OVER and GAME_WIN change what
	 * happens.
	 */
	final int GAME_RUNNING = 1;
	final int GAME_PAUSE = 2;
	final int GAME_OVER = 3;
	final int GAME_WIN = 4;
	final int GAME_EXIT = 5;
	/**
	 * Toggled on every POWER key press, so keyDown only acts on every other press.
	 */
	boolean isPower = false;
	boolean isHome = false;
	/**
	 * Whether the pause dialog should be shown; pauseGame adds the dialog to the stage only while
	 * this is true.
	 */
	boolean ps = false;
	/**
	 * True while the quit dialog is open; it stops render from drawing the mission notice under
	 * that dialog.
	 */
	boolean isBack = false;
	InputMultiplexer inputMultiplexer;
	/**
	 * Scale from the 800x480 design size to the real screen, e.g. a 1280x720 screen gives rateX
	 * 1.6 and rateY 1.5.
	 */
	private float rateX, rateY;
	MyGame game;
	private int screen;
	boolean weapon;
	/**
	 * Hit boxes in real screen pixels, with y measured from the bottom, because touchDown tests
	 * raw touch positions against them.
	 */
	Rectangle shoot, pause;
	SpriteBatch batch;
	private Stage stage;
	Dialog dialog;
	ImageButton tiepTuc, thoat;
	Dialog dialog1;
	ImageButton khong, co;
	private Weapon wp;
	private OrthographicCamera cameraWeapon;
	private OrthographicCamera cameraBackground;
	Vector3 touchPoint;
	private MapLevel ml;
	private OrthographicCamera cameraGun;
	CameraController controller;
	GestureDetector gestureDetector;
	int numberZombie;
	ListZombie listZombie;
	int state;
	/**
	 * True while the mission notice is shown and before the player's first touch; zombies and the
	 * HUD are not drawn in this phase.
	 */
	private boolean isBeginning;

	public GamePlay(MyGame game, int screen, boolean weapon) {
		// Gameplay textures and sounds are loaded once and reused by later rounds.
		if (!Asset.GET_GAMEPLAY)
			Asset.getGamePlay();

		inputMultiplexer = new InputMultiplexer();
		rateX = Gdx.graphics.getWidth() / 800f;
		rateY = Gdx.graphics.getHeight() / 480f;

		this.game = game;
		game.request.HideBanner();
		this.screen = screen;
		this.weapon = weapon;
		// Design box (76,52,123,123) scaled to pixels; on a 1600x960 screen rateX and rateY are 2,
		// so the box is (152,104,246,246).
		shoot = new Rectangle(76 * rateX, 52 * rateY,
				123 * rateX, 123 * rateY);
		pause = new Rectangle(689 * rateX, 379 * rateY,
				97 * rateX, 97 * rateY);
		batch = new SpriteBatch();
		float w = 800;
		float h =480;
		// resize later sets this stage's viewport to the real screen size, which is why dialog
		// sizes and bounds are multiplied by rateX and rateY.
		stage = new Stage(w, h, false);
		inputMultiplexer.addProcessor(stage);
		Asset.font2.setScale(0.6f * rateX, 0.6f * rateY);
		dialog = new Dialog("", new Window.WindowStyle(Asset.font2, Color.WHITE, null));
		tiepTuc = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				Asset.ttContinueUp)), new TextureRegionDrawable(
				new TextureRegion(Asset.ttContinueDown)));
		// Undoes what opening the pause dialog did: it flips pause and ps back and takes the
		// dialog off the stage.
		tiepTuc.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Asset.clickSound.play(1);

				Asset.pause = !Asset.pause;
				ps = !ps;
				dialog.remove();
			}
		});

		thoat = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				Asset.ttExit1)), new TextureRegionDrawable(new TextureRegion(
				Asset.ttExit2)));
		// Leaves the round: it reports the score, goes to the main menu and swaps the level music
		// for the menu music.
		thoat.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Asset.clickSound.play(1);

				Asset.pause = false;
				GamePlay.this.game.request.sendScore(Asset.score);
				GamePlay.this.game.setScreen(new MainMenuScreen(
						GamePlay.this.game));
				Asset.musicLevel13.pause();
				Asset.musicLevel24.pause();
				Asset.musicMainMenu.play();
			}
		});
		dialog.add(tiepTuc).width(295 * rateX);
		dialog.add(thoat).width(295 * rateX);

		// Quit dialog, opened by the ESCAPE and BACK keys in keyDown.
		dialog1 = new Dialog("\n\n\n\n Do you want to quit game?",
				new Window.WindowStyle(Asset.font2, Color.WHITE, null));
		khong = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				Asset.ttContinueUp)), new TextureRegionDrawable(
				new TextureRegion(Asset.ttContinueDown)));
		// Flips pause back and clears isBack, so the notice can be drawn again if the round has
		// not started yet.
		khong.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Asset.clickSound.play(1);

				Asset.pause = !Asset.pause;
				isBack = false;
				dialog1.remove();
			}
		});

		co = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				Asset.ttExit1)),
				new TextureRegionDrawable(new TextureRegion(Asset.ttExit2)));
		co.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Asset.clickSound.play(1);

				Asset.pause = false;
				isBack = false;
				GamePlay.this.game.request.sendScore(Asset.score);
				GamePlay.this.game.setScreen(new MainMenuScreen(
						GamePlay.this.game));
				Asset.musicLevel13.pause();
				Asset.musicLevel24.pause();
				Asset.musicMainMenu.play();
			}
		});
		dialog1.add(khong).width(295 * rateX);
		dialog1.add(co).width(295 * rateX);
		Asset.font2.setScale(0.6f, 0.6f);
		wp = new Weapon(cameraWeapon);

		// Centering each 800x480 camera at (400,240) puts world (0,0) at the bottom-left, so HUD
		// draws use design coordinates directly.
		cameraWeapon = new OrthographicCamera(w, h);
		cameraWeapon.position.set(cameraWeapon.viewportWidth / 2f,
				cameraWeapon.viewportHeight / 2f, 0);
		cameraWeapon.update();
		cameraBackground = new OrthographicCamera(w, h);
		cameraBackground.position.set(cameraBackground.viewportWidth / 2f,
				cameraBackground.viewportHeight / 2f, 0);
		touchPoint = new Vector3();
		ml = new MapLevel(cameraBackground, screen, batch);
		wp.createWeapon(weapon);
		cameraGun = new OrthographicCamera(w, h);
		cameraGun.position.set(cameraGun.viewportWidth / 2f,
				cameraGun.viewportHeight / 2f, 0);
		cameraGun.update();
		// The gesture controller moves cameraBackground, which pans the map and the zombies drawn
		// with it.
		controller = new CameraController(cameraBackground, this);
		gestureDetector = new GestureDetector(20, 0.5f, 1.1f, .15f, controller);
		inputMultiplexer.addProcessor(gestureDetector);
		// Order matters: the stage sees events first, so a touch the dialog buttons handle does
		// not also reach the gestures or touchDown here.
		inputMultiplexer.addProcessor(this);

		Gdx.input.setInputProcessor(inputMultiplexer);
		// Zombie count grows with the map: 30, 35, 40, and 45 for any index above 2; winning a
		// campaign map needs countZombieDie to reach at least this number.
		if (screen == 0)
			numberZombie = 30;
		else if (screen == 1) {
			numberZombie = 35;
		} else if (screen == 2) {
			numberZombie = 40;
		} else
			numberZombie = 45;
		// Zombies are drawn with cameraBackground, so they move with the map when it is panned.
		listZombie = new ListZombie(numberZombie, batch, cameraBackground);
		state = GAME_RUNNING;
		Asset.HEAD_SHOOT = false;
		Asset.IS_SHOOT = false;
		// Flipped so the round starts paused behind the notice; the first touch in touchDown flips
		// it again to start play.
		Asset.pause = !Asset.pause;
		isBeginning = true;
		// Endless rounds start from score 0 and blood 100, while campaign rounds keep the score
		// and blood from the previous map.
		if (!Asset.isCAMPAIGN) {
			Asset.score=0;
			Asset.blood=100;
		}
	}

	/**
	 * Rebuilds the pause dialog with new buttons each time; the earlier dialog is taken off the
	 * stage and replaced, and the new one is shown while ps is set.
	 */
	private void pauseGame() {
		// Clears the notice phase so render draws the game, and the pause overlay, instead of the
		// notice.
		isBeginning = false;
		dialog.remove();
		dialog = new Dialog("", new Window.WindowStyle(Asset.font2, Color.WHITE, null));
		tiepTuc = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				Asset.ttContinueUp)), new TextureRegionDrawable(
				new TextureRegion(Asset.ttContinueDown)));
		tiepTuc.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Asset.clickSound.play(1);

				Asset.pause = !Asset.pause;
				isBack = false;
				ps = !ps;
				dialog.remove();
			}
		});

		thoat = new ImageButton(new TextureRegionDrawable(new TextureRegion(
				Asset.ttExit1)), new TextureRegionDrawable(new TextureRegion(
				Asset.ttExit2)));
		thoat.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Asset.clickSound.play(1);

				Asset.pause = false;
				isBack = false;
				GamePlay.this.game.request.sendScore(Asset.score);
				GamePlay.this.game.setScreen(new MainMenuScreen(
						GamePlay.this.game));
				Asset.musicLevel13.pause();
				Asset.musicLevel24.pause();
				Asset.musicMainMenu.play();
			}
		});
		dialog.add(tiepTuc).width(295 * rateX);
		dialog.add(thoat).width(295 * rateX);
		// Flips pause; callers that also flip it themselves toggle it twice.
		Asset.pause = !Asset.pause;
		// 600x340 design box at (100,70), scaled to pixels for the screen-sized stage viewport.
		dialog.setBounds(100 * rateX, 70 * rateY, 600 * rateX, 340 * rateY);
		if (ps)
			stage.addActor(dialog);

	}

	@Override
	public void render(float delta) {
		// A tap on the pause box skips this whole frame, drawing and stage included; the touch is
		// unprojected in cameraGun (design) coordinates and scaled to the screen-sized box.
		if (Gdx.input.justTouched()) {
			cameraGun.unproject(touchPoint.set(Gdx.input.getX(), Gdx
					.input.getY(), 0));
			if (OverlapTester.pointInRectangle(pause, touchPoint.x * rateX,
					touchPoint.y * rateY)) {
				Asset.playSound(Asset.clickSound);
				return;
			}
		}

		// Each frame is built in layers: map with cameraBackground, then zombies, HUD and weapon
		// with cameraGun, then the stage dialogs on top.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(cameraBackground.combined);
		cameraBackground.update();
		batch.begin();
		ml.renderMapLevel();
		batch.end();

		// Zombies, HUD, weapon and the state checks only run once the notice has been dismissed.
		if (!isBeginning) {
			listZombie.drawArrayZombie();
			batch.setProjectionMatrix(cameraGun.combined);
			cameraGun.update();
			batch.begin();
			// While paused, a full-screen backdrop replaces the HUD; the pause title is added only
			// when the pause dialog is meant to be open.
			if (Asset.pause) {
				batch.draw(Asset.ttBgPause, 0, 0);
				if (ps) {
					batch.draw(Asset.ttPause, 260f, 300f);
				}
			}
			if (!Asset.pause) {
				batch.draw(Asset.ttScore, 224f, 410f,
						Asset.ttScore.getWidth(),
						Asset.ttScore.getHeight());
				if (Asset.IS_SHOOT) {
					batch.draw(Asset.ttGunShotDown, 400f,
							240f, Asset.ttGunShotDown
									.getWidth(),
							Asset.ttGunShotDown
									.getHeight());
				}

				else
					batch.draw(Asset.ttGunShotUp, 400f, 240f,
							Asset.ttGunShotUp.getWidth(),
							Asset.ttGunShotUp.getHeight());
				if (isTouchDown) {
					batch.draw(Asset.ttShootDown, 76f, 52f,
							123f, 123f);
				}

				else
					batch.draw(Asset.ttShootUp, 76f, 52f,
							123f, 123f);
				batch.draw(Asset.ttBlood, -60f, 340f,
						Asset.ttBlood.getWidth(),
						Asset.ttBlood.getHeight());
				batch.draw(Asset.ttBullet, 17f, 20f,
						Asset.ttBullet.getWidth(),
						Asset.ttBullet.getHeight());
				batch.draw(Asset.ttPauseUp, 690f, 380f,
						Asset.ttPauseUp.getWidth(),
						Asset.ttPauseUp.getHeight());

				Asset.font.draw(batch, "Score", 280f, 470f);
				Asset.font.draw(batch, "Level", 300f, 441f);
				Asset.font.draw(batch,
						String.valueOf(Asset.score), 440f, 469f);
				if (Asset.isCAMPAIGN)
					Asset.font.draw(
							batch,
							String.valueOf(Asset.LEVEL_CAMPAIGN),
							430f, 442f);

				else
					Asset.font.draw(
							batch,
							String.valueOf(Asset.LEVEL_ENDLESS),
							430f, 442f);

				Asset.font.draw(batch,
						String.valueOf(Asset.blood), 90f, 382f);
				// bullet goes negative during reload, so any negative value is shown as 0.
				if (Asset.bullet >= 0)
					Asset.font.draw(
							batch,
							String.valueOf(Asset.bullet),
							90f, 53f);
				else {
					Asset.font.draw(batch, "0", 90f, 53f);
				}

			}
			batch.end();

			switch (state) {
			case GAME_RUNNING:
				// Nothing advances while paused, including the reload timer and the win and loss
				// checks.
				if (!Asset.pause) {

					// Reload runs in two timed steps: once bullet falls to 0 or below (down to
					// -9), it becomes -15 after 0.75 s, then 30 after another 0.75 s, so a full
					// reload takes about 1.5 s of unpaused play.
					if (Asset.bullet <= 0
							&& Asset.bullet > -10) {
						wp.renderWeaponReload(weapon);
						time += Gdx.graphics.getDeltaTime();

						if (time > 0.75f) {
							Asset.soundAk47WeedPrepare.play(1);
							Asset.bullet = -15;
							time = 0;
						}
					} else {
						if (Asset.bullet == -15) {
							wp.renderWeaponReload(weapon);
							time += Gdx.graphics.getDeltaTime();
							if (time > 0.75f) {
								Asset.soundAk47WeedPrepare.play(1);
								Asset.bullet = 30;
								time = 0;
							}
						} else {
							if (Asset.IS_SHOOT
									&& !Asset.pause) {

								wp.renderWeaponShoot(weapon);
							} else
								wp.renderWeapon(weapon);
						}

					}
					// timeHeadShoot is never reset on this screen, so the banner gets 0.15 s per
					// headshot in total; with 3 headshots it has been shown for 0.45 s when it
					// stops.
					isHeadShoot = Asset.HEAD_SHOOT;

					if (isHeadShoot) {
						if (timeHeadShoot < 0.15 * Asset.countHeadShoot) {
							timeHeadShoot += Gdx.graphics
									.getDeltaTime();
							batch.begin();
							batch.draw(Asset.ttHeadShot, 320f,
									280f,
									Asset.ttHeadShot
											.getWidth(),
									Asset.ttHeadShot
											.getHeight());
							batch.end();
						}

						isHeadShoot = false;
					}

					// Only an exact 0 ends the round here.
					if (Asset.blood == 0)
						state = GAME_OVER;
					// The campaign map is won once kills reach numberZombie; the headshot count
					// required rises with the campaign level (5, 10, 15, then 20 for level 4 and
					// above), and having fewer still loses the round.
					if (Asset.countZombieDie >= numberZombie
							&& Asset.isCAMPAIGN) {
						if (Asset.LEVEL_CAMPAIGN == 1)
							Asset.ZOMBIE_HEADSHOT = 5;
						else if (Asset.LEVEL_CAMPAIGN == 2)
							Asset.ZOMBIE_HEADSHOT = 10;
						else if (Asset.LEVEL_CAMPAIGN == 3)
							Asset.ZOMBIE_HEADSHOT = 15;
						else
							Asset.ZOMBIE_HEADSHOT = 20;
						if (Asset.countHeadShoot < Asset.ZOMBIE_HEADSHOT)
							state = GAME_OVER;
						else {
							
							// Raises the level only while it trails the map index by one or more
							// and is below 4; e.g. map 0 at level 1 gives 2 > 1, so the level
							// becomes 2 and deltaTimeZombie drops by 0.3.
							if (MapLevelScreen.screen+2 > Asset.LEVEL_CAMPAIGN
									&& Asset.LEVEL_CAMPAIGN<4) {
								Asset.soundLevelUp.play(1);
								Asset.LEVEL_CAMPAIGN++;
								Asset.deltaTimeZombie -= 0.3;
							}
							// Winning map 3 ends the campaign and starts an endless round on map 1
							// with weapon set to true, instead of showing the win screen.
							if (screen == 3) {
								Asset.isCAMPAIGN = false;
								game.setScreen(new GamePlay(game, 1, true));
								game.request.showToast("You are playing in mode endless!");
							}

							else
								state = GAME_WIN;
						}
						Asset.timePlay = 0;
					}
				}
				break;
			case GAME_PAUSE:
				break;
			// Sets CHECK_ADMOB to 0, submits the score and refills blood to 100 before the lose
			// screen, so the next round starts with full blood.
			case GAME_OVER:
				MainMenuScreen.CHECK_ADMOB = 0;
				game.request.Submit(Asset.score);
				Asset.blood = 100;
				game.setScreen(new GameOverLose(game));
				break;
			case GAME_WIN:
				MainMenuScreen.CHECK_ADMOB = 0;
				game.request.Submit(Asset.score);
				Asset.gameWinSound.play(1);
				game.setScreen(new GameOverWin(game));
				break;
			case GAME_EXIT:
				break;
			}
		} else {
			// The notice is drawn only when the quit dialog is not open over it.
			if (isBeginning && !isBack)
				notice();
		}
		stage.draw();
	}

	/**
	 * Draws the notice frame and the mission text for the current map; the headshot counts in the
	 * text match the ZOMBIE_HEADSHOT values checked in render.
	 */
	private void notice() {
		batch.begin();
		batch.draw(Asset.ttFrameNotice, 98, 105,
				Asset.ttFrameNotice.getWidth(),
				Asset.ttFrameNotice.getHeight());
		if (Asset.isCAMPAIGN) {
			if (screen == 0)
				Asset.font2
						.drawMultiLine(
								batch,
								"Mission 1:\n	Kill all Zombies in this Map.\nRequirements: \nComplete in 120s, \nYou must achieve 5 HeadShot.\nTouch the screen to continue!",
								130f, 360f);
			else if (screen == 1)
				Asset.font2
						.drawMultiLine(
								batch,
								"Mission 2:\n	Kill all Zombies in this Map.\nRequirements : \nComplete in 120s, \nYou must achieve 10 HeadShot.\nTouch the screen to continue!",
								130f, 360f);
			else if (screen == 2)
				Asset.font2
						.drawMultiLine(
								batch,
								"Mission 3:\n	Kill all Zombies in this Map.\nYêu cầu: \nComplete in 110s, \nYou must achieve 15 HeadShot.\nTouch the screen to continue!",
								130f, 360f);
			else
				Asset.font2
						.drawMultiLine(
								batch,
								"Mission 4:\n	Kill all Zombies in this Map.\nYêu cầu: \nComplete in 110s, \nYou must achieve 20 HeadShot.\nTouch the screen to continue!",
								130f, 360f);

		} else
			Asset.font2
					.drawMultiLine(
							batch,
							"You are playing in mode endless:\nKeep kill all enemies. \nTouch the screen to continue!",
							130f, 350f);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// The stage viewport matches the real screen, so the stage is in pixel coordinates rather
		// than the 800x480 design space.
		stage.setViewport(width, height, false);

	}

	@Override
	public void show() {
		// The kill and headshot counters are reset each time the screen is shown, so the win check
		// in render only counts this round.
		Asset.ZOMBIE_HEADSHOT = 0;
		Asset.countHeadShoot = 0;
		Asset.countZombieDie = 0;
		// Makes the BACK key reach keyDown, where it opens the quit dialog.
		Gdx.input.setCatchBackKey(true);
		cameraBackground.update();
		batch.setProjectionMatrix(cameraBackground.combined);
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		// Called when the app is paused; during the notice it ends the notice phase and shows the
		// pause dialog, so play starts paused on return.
		if (isBeginning) {
			isBeginning = false;
			Gdx.app.error(getClass().toString(), ps + " dung hay sai");
			Asset.pause = !Asset.pause;
			Gdx.app.error(getClass().toString(), Asset.pause + " Asset.pause");
			ps = !ps;
			pauseGame();
		} else if (!ps) {
			ps = true;
			pauseGame();
		}
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Frees the map, stage, batch and the shared Asset objects.
		ml.disposeMapLevel(MapLevelScreen.screen);
		stage.dispose();
		// the font field is never loaded by this screen
		if (font != null)
			font.dispose();
		batch.dispose();
		Asset.disposeObjects();
	}

	@Override
	public boolean keyDown(int keycode) {
		// ESCAPE and BACK open the quit dialog and flip pause.
		if (keycode == Keys.ESCAPE ||keycode==Keys.BACK) {
			isBack = true;
			Asset.pause = !Asset.pause;
			dialog1.setBounds(100 * rateX, 70 * rateY, 600 * rateX, 340 * rateY);
			stage.addActor(dialog1);
		}
		// MENU toggles ps and opens the pause dialog; during the notice pause is flipped
		// again to balance the flip inside pauseGame.
		if (keycode == Keys.MENU) {
			if (isBeginning && !isBack) {
				ps = !ps;
				pauseGame();
				Asset.pause = !Asset.pause;
			} else {
				ps = !ps;
				pauseGame();
				Gdx.app.error(getClass().toString(), ps + " vao ko");
			}
		}
		// POWER alternates: only every other press acts, and during the notice it does
		// nothing.
		if (keycode == Keys.POWER) {
			if (!isPower) {
				if (isBeginning && !isBack) {

				} else {
					ps = !ps;
					pauseGame();

				}
				Gdx.app.error(getClass().toString(), Asset.pause
						+ " vao power ko");
			}
			isPower = !isPower;

		}
		// HOME only logs a message.
		if (keycode == Keys.HOME) {
			Gdx.app.error(getClass().toString(), "ban vua bam vao Home");
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// The shoot and pause boxes are only checked while bullets remain, so during a reload
		// neither one responds to touches here.
		if (!isBeginning) {
			if (Asset.bullet > 0) {
				// Touch y is counted from the top of the screen, so it is flipped to match the
				// bottom-up hit boxes.
				if (OverlapTester.pointInRectangle(shoot, screenX,
						Gdx.graphics.getHeight() - screenY)) {

					isTouchDown = true;
					Asset.IS_SHOOT = true;
					// Starts the shot; IS_SHOOT stays true until touchUp, and render draws the
					// shooting weapon while it is set.
					Asset.timeShoot = 0.19f;
				}
				if (OverlapTester.pointInRectangle(pause, screenX,
						Gdx.graphics.getHeight() - screenY)) {
					Asset.clickSound.play(1);
					ps = !ps;
					Asset.pause = !Asset.pause;
					dialog.setBounds(100 * rateX, 70 * rateY, 600 * rateX,
							340 * rateY);
					stage.addActor(dialog);
				}
			}
		} else {
			// The first touch ends the notice, plays the preparing sound for the chosen weapon and
			// flips pause back so the round starts.
			isBeginning = false;
			if (weapon) {
				Asset.soundAk47WeedPrepare.play();
			} else {
				Asset.soundM4a1CamoPrepare.play();
			}
			Asset.pause = !Asset.pause;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		// Lifting any finger ends shooting and releases the shoot button image.
		isTouchDown = false;
		Asset.IS_SHOOT = false;

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;
	}

	@Override
	public boolean scrolled(int amount) {

		return false;
	}

}
