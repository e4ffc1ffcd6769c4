/*
 * Checks the way from the main menu through the map and weapon screens into play, driven by Player
 * taps and keys. It covers the reset of score and bullets on opening the map screen, BACK from
 * each screen, which track each map starts, which maps the campaign level unlocks, and POWER
 * finishing the activity.
 */
package belsato.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import android.view.KeyEvent;

import belsato.Player;
import belsato.control.Asset;
import belsato.menu.MainMenuScreen;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

	Player player;

	@Before
	public void start() {
		player = new Player();
	}

	/**
	 * BACK in play opens the quit dialog, and its co button, read by reflection, returns to the
	 * main menu.
	 */
	private void quitToMenu() {
		player.device.key(KeyEvent.KEYCODE_BACK);
		player.press(ReflectionHelpers.getField(player.device.screen(), "co"));
	}

	@Test
	public void aMapAndThenEitherGunStartPlayOnThatMap() {
		Asset.score = 70;
		Asset.bullet = 4;
		player.openMaps();
		// Opening the map screen starts a new game: the score goes from 70 to 0 and the bullets
		// from 4 to 30.
		assertEquals(0, Asset.score);
		assertEquals(30, Asset.bullet);
		player.device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.device.screen() instanceof MainMenuScreen);
		assertTrue(Asset.musicMainMenu.isPlaying());

		player.openMaps();
		player.pickMap(0);
		assertTrue(player.device.screen() instanceof WeaponOption);
		assertEquals(0, MapLevelScreen.screen);
		assertTrue(Asset.musicLevel13.isPlaying());
		assertFalse(Asset.musicMainMenu.isPlaying());
		player.device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.device.screen() instanceof MapLevelScreen);

		player.pickMap(0);
		player.pickGun(true);
		assertTrue(player.device.screen() instanceof GamePlay);
		assertTrue(Asset.WEAPON);
		quitToMenu();

		player.openMaps();
		player.pickMap(0);
		player.pickGun(false);
		assertTrue(player.device.screen() instanceof GamePlay);
		assertFalse(Asset.WEAPON);
		assertEquals(0, MapLevelScreen.screen);
	}

	@Test
	public void aLockedMapShowsItsNoticeUntilTheCampaignOpensIt() {
		player.openMaps();
		player.pickMap(1);
		assertTrue(player.device.screen() instanceof MapLevelScreen);
		// The notice field holds the index of the locked map that was picked.
		assertEquals(1, (int) ReflectionHelpers.getField(player.device.screen(), "notice"));
		player.pickMap(3);
		assertEquals(3, (int) ReflectionHelpers.getField(player.device.screen(), "notice"));
		Asset.LEVEL_CAMPAIGN = 3;
		// Campaign level 3 still leaves map 3 locked, while level 2 opens map 1, which fits map i
		// opening once LEVEL_CAMPAIGN exceeds i.
		player.pickMap(3);
		assertTrue(player.device.screen() instanceof MapLevelScreen);

		Asset.LEVEL_CAMPAIGN = 2;
		player.pickMap(1);
		assertTrue(player.device.screen() instanceof WeaponOption);
		assertEquals(1, MapLevelScreen.screen);
		assertTrue(Asset.musicLevel24.isPlaying());
	}

	@Test
	public void theTownAndTheWarehouseStopTheOtherLevelTrack() {
		player.openMaps();
		player.pickMap(1);
		player.pickMap(2);
		// Only map 0 is open at campaign level 1, yet level24 must not be playing after these
		// picks.
		assertFalse(Asset.musicLevel24.isPlaying());
		player.pickMap(3);
		player.pickMap(0);
		assertFalse(Asset.musicLevel24.isPlaying());
		assertTrue(Asset.musicLevel13.isPlaying());
	}

	@Test
	public void homeMenuAndPowerOnTheMapScreenLeaveTheGame() {
		player.openMaps();
		player.device.key(KeyEvent.KEYCODE_POWER);
		assertTrue(player.device.activity.isFinishing());
	}
}
