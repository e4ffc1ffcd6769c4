/*
 * Robolectric tests that drive the game through a Player and check how a map ends. Each test sets
 * the static kill and head-shot counters in Asset just short of a map's goal. It then runs a frame
 * or fires one aimed shot, and checks which screen follows and how the campaign level, zombie
 * timing or endless level changed. Asset's counters are static and shared between tests, so each
 * test sets the ones it relies on before the deciding frame.
 */
package belsato.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.view.KeyEvent;

import belsato.Player;
import belsato.control.Asset;
import belsato.menu.MainMenuScreen;
import belsato.zombie.ModelZombie;

@RunWith(RobolectricTestRunner.class)
public class WinTest {

	Player player;

	@Before
	public void start() {
		player = new Player();
	}

	@Test
	public void theLastKillWithEnoughHeadShotsWinsTheMapAndOpensTheNext() {
		GamePlay play = player.play(0, true);
		ModelZombie zombie = player.firstZombie(play);
		// One kill short of map 0's goal of 30, with the aimed shot at 150,210 adding the last
		// kill and head shot; the lose test shows that 4 head shots alone are too few.
		Asset.countZombieDie = 29;
		Asset.countHeadShoot = 4;
		player.aim(play, zombie, 150, 210);
		player.fire();
		player.device.frames(1);

		// Winning map 0 raises the campaign level to 2 and sets the zombie timing for the next map
		// to 2.7.
		assertTrue(player.device.screen() instanceof GameOverWin);
		assertEquals(2, Asset.LEVEL_CAMPAIGN);
		assertEquals(2.7f, Asset.deltaTimeZombie, 0.001f);

		// A tap at the centre of the 800x480 screen leaves the win screen for the map list.
		player.device.tap(400, 240);
		assertTrue(player.device.screen() instanceof MapLevelScreen);
		player.pickMap(1);
		assertTrue(player.device.screen() instanceof WeaponOption);
	}

	@Test
	public void oneShotThroughTwoZombiesOnTheLastKillStillWinsTheMap() {
		GamePlay play = player.play(0, true);
		ModelZombie zombie = player.firstZombie(play);
		// With a second zombie in the line of fire, one shot kills both, so 29 becomes 31, past
		// the goal of 30, and the map is still won.
		player.twin(play, zombie);
		Asset.countZombieDie = 29;
		Asset.countHeadShoot = 4;
		player.aim(play, zombie, 150, 210);
		player.fire();
		player.device.frames(1);

		assertEquals(31, Asset.countZombieDie);
		assertTrue(player.device.screen() instanceof GameOverWin);
	}

	@Test
	public void tooFewHeadShotsLoseAndBackGoesToTheMainMenu() {
		player.play(0, true);
		// The goal of 30 kills is already met but only 4 head shots were made, so the end check
		// within two frames loses and the campaign level stays at 1.
		Asset.countZombieDie = 30;
		Asset.countHeadShoot = 4;
		player.device.frames(2);
		assertTrue(player.device.screen() instanceof GameOverLose);
		assertEquals(1, Asset.LEVEL_CAMPAIGN);

		// Back on the lose screen returns to the main menu and swaps the level music for the menu
		// music.
		player.device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.device.screen() instanceof MainMenuScreen);
		assertTrue(Asset.musicMainMenu.isPlaying());
		assertFalse(Asset.musicLevel13.isPlaying());
	}

	@Test
	public void clearingTheBreweryTurnsToEndlessModeOnTheParks() {
		// Map 3, the brewery, is played at campaign level 4 with its goal of kills and head shots
		// already met, so the next frame ends it.
		Asset.LEVEL_CAMPAIGN = 4;
		GamePlay brewery = player.play(3, true);
		Asset.countZombieDie = 45;
		Asset.countHeadShoot = 20;
		player.device.frames(1);

		assertFalse(Asset.isCAMPAIGN);
		assertTrue(player.device.screen() instanceof GamePlay);
		// Rather than a win screen, a new GamePlay starts in endless mode and a toast says so.
		assertNotSame(brewery, player.device.screen());
		assertEquals("You are playing in mode endless!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void endlessModeLevelsUpAtFiveKillsALevel() {
		Asset.isCAMPAIGN = false;
		GamePlay play = player.play(0, true);
		ModelZombie zombie = player.firstZombie(play);
		// One kill short of five: this shot makes five, which raises the endless level to 2,
		// resets the kill count to 0 and sets deltaTimeEndless to about 1.5.
		Asset.countZombieDie = 4;
		player.aim(play, zombie, 150, 210);
		player.fire();

		assertEquals(2, Asset.LEVEL_ENDLESS);
		assertEquals(0, Asset.countZombieDie);
		assertEquals(1.5f, Asset.deltaTimeEndless, 0.1f);
	}
}
