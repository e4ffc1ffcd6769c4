/*
 * Keeps the game's textures, sounds, music and fonts together with the play state the screens
 * share, all in static fields that are read and written directly. loading() brings in the menu
 * textures, most sounds, the three tracks and the fonts. Each other loader fills one group on
 * demand, and the flagged loaders also set their GET_ flag. disposeObjects() frees whatever the
 * flags mark as loaded, plus the gun-fire, zombie and zombie-sound arrays, then clears the flags
 * so later loaders load afresh. Every loader uses Gdx.files or Gdx.audio, so none can run before
 * the libGDX application has started.
 */
package belsato.control;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * Shared game state and the loaders of textures, sounds and musics. Each get* loader is guarded by
 * its GET_ flag, except those that every gun or zombie builds afresh.
 */
public class Asset {

	// main menu, loading and game over screens
	public static Texture ttBgMainMenu, ttPlay, ttLeaderboard;

	// map screen
	public static Texture ttBackground, ttFrameMapOption, ttTitleMapOption, ttSelectMap;
	/**
	 * MapLevel loads its own texture from these same files, so disposing these previews does not
	 * affect a map being drawn.
	 */
	public static Texture ttMap1, ttMap2, ttMap3, ttMap4, ttDisable;

	// weapon screen
	public static Texture ttBarWeaponOption, ttTitleWeaponOption;
	public static Texture ttM4a1CamoUp, ttM4a1CamoDown, ttAk47Up, ttAk47Down;

	// game play
	public static Texture ttBgPause, ttPause, ttScore, ttGunShotUp, ttGunShotDown;
	public static Texture ttShootUp, ttShootDown, ttBlood, ttBullet, ttPauseUp, ttHeadShot;
	public static Texture ttFrameNotice, ttContinueUp, ttContinueDown, ttExit1, ttExit2;

	// guns and zombies
	public static Array<Texture> ttAk47WeedPrepare, ttAk47WeedShoot, ttAk47WeedReload;
	public static Array<Texture> ttM4a1CamoPrepare, ttM4a1CamoShoot, ttM4a1CamoReload;
	/**
	 * Created empty so disposeObjects() can walk these arrays even when getGunFire() or
	 * getZombie() never ran; those loaders replace them with new arrays.
	 */
	public static Array<Texture> ttGunFire = new Array<Texture>();
	public static Array<Texture> ttZombieRun = new Array<Texture>();
	public static Array<Texture> ttZombieAttack = new Array<Texture>();
	public static Array<Texture> ttZombieDie = new Array<Texture>();
	/**
	 * Pixmaps keep their pixels in main memory, where single pixels can be read, unlike textures,
	 * which live on the GPU.
	 */
	public static Array<Pixmap> pimapRun = new Array<Pixmap>();
	public static Array<Pixmap> pimapAttack = new Array<Pixmap>();

	/**
	 * Loaded once by loading() and never freed by disposeObjects(), so they last across games.
	 */
	public static Sound clickSound, gameWinSound, soundLevelUp, soundHeadShot, soundAttack;
	public static Sound soundAk47WeedPrepare, soundAk47WeedShoot, soundM4a1CamoPrepare, soundM4a1CamoShoot;
	/**
	 * Stays empty until getSoundZombie() fills it, so disposeObjects() never meets a null array
	 * here.
	 */
	public static Array<Sound> soundZombieDie = new Array<Sound>();
	public static Music musicMainMenu, musicLevel13, musicLevel24;
	public static BitmapFont font, font1, font2;

	/**
	 * Each flag is set by its loader and cleared by disposeObjects(); the textures it covers start
	 * null, so only a set flag lets disposeObjects() free them.
	 */
	public static boolean GET_MAPLEVELSCREEN, GET_WEAPON, GET_GAMEPLAY;
	public static boolean GET_WEAPON_Ak47Weed, GET_WEAPON_M4a1Camo;

	/**
	 * While this is true, CameraController ignores drags.
	 */
	public static boolean pause = false;
	public static boolean isCAMPAIGN = true;
	// true: AK47, false: M4A1
	public static boolean WEAPON;
	public static boolean HEAD_SHOOT, IS_SHOOT, LOADING;
	public static int score;
	/**
	 * Statics outlive screens and games, so each new game has to set these back; the test Player
	 * resets blood, levels, delays and pause before every test.
	 */
	public static int blood = 100;
	public static int bullet = 30;
	public static int LEVEL_CAMPAIGN = 1;
	public static int LEVEL_ENDLESS = 1;
	public static int countZombieDie, countHeadShoot, ZOMBIE_HEADSHOT;
	// seconds between two spawns in campaign and in endless mode
	public static float deltaTimeZombie = 3f;
	public static float deltaTimeEndless = 2.5f;
	public static float timePlay, timeShoot;

	private static Texture texture(String name) {
		return new Texture(Gdx.files.internal(name));
	}

	/**
	 * Sound decodes the whole clip into memory for short effects; sound("click") reads
	 * sound/click.wav.
	 */
	private static Sound sound(String name) {
		return Gdx.audio.newSound(Gdx.files.internal("sound/" + name + ".wav"));
	}

	private static Music music(String name) {
		// Music streams from its file instead, and looping makes each track repeat until something
		// pauses it.
		Music music = Gdx.audio.newMusic(Gdx.files.internal("music/" + name + ".wav"));
		music.setLooping(true);
		return music;
	}

	// frames name1.png to nameN.png
	private static Array<Texture> frames(String name, int count) {
		// frames("zombie/run", 3) loads zombie/run1.png, run2.png and run3.png at indices 0 to 2;
		// a count of 0 yields an empty array.
		Array<Texture> frames = new Array<Texture>();
		for (int i = 1; i <= count; i++)
			frames.add(texture(name + i + ".png"));
		return frames;
	}

	private static Array<Pixmap> masks(String name, int count) {
		Array<Pixmap> masks = new Array<Pixmap>();
		// Uses the same numbering as frames(), so mask i matches frame i.
		for (int i = 1; i <= count; i++)
			masks.add(new Pixmap(Gdx.files.internal(name + i + ".png")));
		return masks;
	}

	private static void dispose(Array<? extends Disposable> objects) {
		for (Disposable o : objects)
			o.dispose();
		// Clearing after disposing leaves an empty array, so a second disposeObjects() frees
		// nothing twice.
		objects.clear();
	}

	private static void dispose(Disposable... objects) {
		// Fixed groups are freed through this form; a null entry would throw, which is why the
		// callers check the GET_ flags first.
		for (Disposable o : objects)
			o.dispose();
	}

	public static void loading() {
		ttBgMainMenu = texture("menu/background.png");
		ttPlay = texture("menu/play.png");
		ttLeaderboard = texture("menu/leaderboard.png");

		clickSound = sound("click");
		gameWinSound = sound("win");
		soundLevelUp = sound("levelup");
		soundHeadShot = sound("headshot");
		soundAttack = sound("attack");
		soundAk47WeedPrepare = sound("ak47prepare");
		soundAk47WeedShoot = sound("ak47shoot");
		soundM4a1CamoPrepare = sound("m4a1prepare");
		soundM4a1CamoShoot = sound("m4a1shoot");

		musicMainMenu = music("mainmenu");
		musicLevel13 = music("level13");
		musicLevel24 = music("level24");

		font = new BitmapFont();
		font1 = new BitmapFont();
		font2 = new BitmapFont();
		LOADING = true;
	}

	public static void getMapLevelScreen() {
		ttBackground = texture("mapoption/background.png");
		ttFrameMapOption = texture("mapoption/frame.png");
		ttTitleMapOption = texture("mapoption/title.png");
		ttSelectMap = texture("mapoption/select.png");
		ttMap1 = texture("mapoption/map1.png");
		ttMap2 = texture("mapoption/map2.png");
		ttMap3 = texture("mapoption/map3.png");
		ttMap4 = texture("mapoption/map4.png");
		ttDisable = texture("mapoption/disable.png");
		GET_MAPLEVELSCREEN = true;
	}

	public static void getWeaponOption() {
		ttBarWeaponOption = texture("weaponoption/bar.png");
		ttTitleWeaponOption = texture("weaponoption/title.png");
		ttM4a1CamoUp = texture("weaponoption/m4a1up.png");
		ttM4a1CamoDown = texture("weaponoption/m4a1down.png");
		ttAk47Up = texture("weaponoption/ak47up.png");
		ttAk47Down = texture("weaponoption/ak47down.png");
		GET_WEAPON = true;
	}

	public static void getGamePlay() {
		ttBgPause = texture("gameplay/bgpause.png");
		ttPause = texture("gameplay/pause.png");
		ttScore = texture("gameplay/score.png");
		ttGunShotUp = texture("gameplay/gunshotup.png");
		ttGunShotDown = texture("gameplay/gunshotdown.png");
		ttShootUp = texture("gameplay/shootup.png");
		ttShootDown = texture("gameplay/shootdown.png");
		ttBlood = texture("gameplay/blood.png");
		ttBullet = texture("gameplay/bullet.png");
		ttPauseUp = texture("gameplay/pauseup.png");
		ttHeadShot = texture("gameplay/headshot.png");
		ttFrameNotice = texture("gameplay/notice.png");
		ttContinueUp = texture("gameplay/continueup.png");
		ttContinueDown = texture("gameplay/continuedown.png");
		ttExit1 = texture("gameplay/exit1.png");
		ttExit2 = texture("gameplay/exit2.png");
		GET_GAMEPLAY = true;
	}

	/**
	 * Each gun's prepare, shoot and reload animations have two frames; the per-gun flag lets
	 * disposeObjects() free only the guns that were picked.
	 */
	public static void getWeaponAk47Weed() {
		ttAk47WeedPrepare = frames("weapon/ak47prepare", 2);
		ttAk47WeedShoot = frames("weapon/ak47shoot", 2);
		ttAk47WeedReload = frames("weapon/ak47reload", 2);
		GET_WEAPON_Ak47Weed = true;
	}

	public static void getWeaponM4a1Camo() {
		ttM4a1CamoPrepare = frames("weapon/m4a1prepare", 2);
		ttM4a1CamoShoot = frames("weapon/m4a1shoot", 2);
		ttM4a1CamoReload = frames("weapon/m4a1reload", 2);
		GET_WEAPON_M4a1Camo = true;
	}

	public static void getGunFire() {
		ttGunFire = frames("weapon/gunfire", 2);
	}

	// each hit mask is read from the same image as its frame
	public static void getZombie() {
		// Run has three frames, while attack and die have two each; the die frames get no mask.
		ttZombieRun = frames("zombie/run", 3);
		ttZombieAttack = frames("zombie/attack", 2);
		ttZombieDie = frames("zombie/die", 2);
		pimapRun = masks("zombie/run", 3);
		pimapAttack = masks("zombie/attack", 2);
	}

	public static void getSoundZombie() {
		// Makes a new array on each call, holding the two death sounds at indices 0 and 1.
		soundZombieDie = new Array<Sound>();
		soundZombieDie.add(sound("zombiedie1"));
		soundZombieDie.add(sound("zombiedie2"));
	}

	public static void playSound(Sound sound) {
		sound.play(1);
	}

	public static void disposeObjects() {
		// Frees only what the get* loaders made; the fonts, menu textures, sounds and music from
		// loading() stay loaded.
		if (GET_MAPLEVELSCREEN)
			dispose(ttBackground, ttFrameMapOption, ttTitleMapOption, ttSelectMap, ttMap1, ttMap2,
					ttMap3, ttMap4, ttDisable);
		if (GET_WEAPON)
			dispose(ttBarWeaponOption, ttTitleWeaponOption, ttM4a1CamoUp, ttM4a1CamoDown, ttAk47Up,
					ttAk47Down);
		if (GET_GAMEPLAY)
			dispose(ttBgPause, ttPause, ttScore, ttGunShotUp, ttGunShotDown, ttShootUp, ttShootDown,
					ttBlood, ttBullet, ttPauseUp, ttHeadShot, ttFrameNotice, ttContinueUp,
					ttContinueDown, ttExit1, ttExit2);
		if (GET_WEAPON_Ak47Weed) {
			dispose(ttAk47WeedPrepare);
			dispose(ttAk47WeedShoot);
			dispose(ttAk47WeedReload);
		}
		if (GET_WEAPON_M4a1Camo) {
			dispose(ttM4a1CamoPrepare);
			dispose(ttM4a1CamoShoot);
			dispose(ttM4a1CamoReload);
		}
		// These arrays are freed without a flag; an empty array, whether from the start or from an
		// earlier call, makes each call a no-op.
		dispose(ttGunFire);
		dispose(ttZombieRun);
		dispose(ttZombieAttack);
		dispose(ttZombieDie);
		dispose(pimapRun);
		dispose(pimapAttack);
		dispose(soundZombieDie);
		// Clearing the flags last makes the next get* call load its group again, and a repeated
		// disposeObjects() skips the groups already freed.
		GET_MAPLEVELSCREEN = GET_WEAPON = GET_GAMEPLAY = false;
		GET_WEAPON_Ak47Weed = GET_WEAPON_M4a1Camo = false;
	}
}
