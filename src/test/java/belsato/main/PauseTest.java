/*
 * Checks how the game pauses and resumes through the Player helper: the on-screen pause box, MENU,
 * POWER, the app being paused and BACK. Each test starts from a fresh Player, so the shared Asset
 * state is reset before play. Paused frames must freeze the zombies, the play time and the blood,
 * and the Continue button must remove the dialog and clear Asset.pause.
 */
package belsato.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Stage;

import belsato.Player;
import belsato.control.Asset;
import belsato.menu.MainMenuScreen;
import belsato.zombie.ModelZombie;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	Player player;

	@Before
	public void start() {
		player = new Player();
	}

	@Test
	public void thePauseBoxHoldsTheGameUntilContinue() {
		GamePlay play = player.play(0, true);
		ModelZombie zombie = player.firstZombie(play);
		// The point 737, 427 is the pause box near the top-right of the 800x480 screen.
		player.device.tap(737, 427);
		assertTrue(Asset.pause);
		assertNotNull(play.dialog.getStage());

		int step = zombie.getStep();
		float timePlay = Asset.timePlay;
		// Ten paused frames must move neither the zombie nor the play clock.
		player.device.frames(10);
		assertEquals(step, zombie.getStep());
		assertEquals(timePlay, Asset.timePlay, 0);

		player.press(play.tiepTuc);
		assertFalse(Asset.pause);
		// A dialog with no stage has been removed from the screen.
		assertEquals(null, play.dialog.getStage());
		player.device.frames(10);
		assertTrue(zombie.getStep() > step);
	}

	@Test
	public void anAttackDrainsNoBloodWhileTheGameIsPaused() {
		GamePlay play = player.play(0, true);
		// Step 399 makes the zombie reach the player on the next frame, and that first hit takes
		// 25 blood at once.
		player.firstZombie(play).setStep(399);
		player.device.frames(1);
		assertEquals(75, Asset.blood);
		player.device.tap(737, 427);
		player.device.frames(60);
		assertEquals(75, Asset.blood);
	}

	@Test
	public void menuPressedAgainClosesThePauseDialogAndResumes() {
		GamePlay play = player.play(0, true);
		player.device.key(KeyEvent.KEYCODE_MENU);
		player.device.key(KeyEvent.KEYCODE_MENU);
		assertFalse(Asset.pause);
		assertEquals(0, ((Stage) getField(play, "stage")).getActors().size);
	}

	@Test
	public void backAsksToQuitAndQuittingSendsTheScoreAndReturnsToTheMenu() {
		// Presses Leaderboard on the menu once before playing; the second press, after quitting,
		// is the one whose started activity carries the score.
		player.device.tap(400, 150);
		GamePlay play = player.play(0, true);
		Asset.score = 345;
		player.device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Asset.pause);
		assertNotNull(play.dialog1.getStage());

		player.press(play.co);
		assertTrue(player.device.screen() instanceof MainMenuScreen);
		assertFalse(Asset.pause);
		assertTrue(Asset.musicMainMenu.isPlaying());
		assertFalse(Asset.musicLevel13.isPlaying());
		player.device.tap(400, 150);
		assertEquals(345, shadowOf(player.device.activity).getNextStartedActivity().getLongExtra("score", 0));
	}

	@Test
	public void menuPowerAndTheAppPausingOpenThePauseDialog() {
		GamePlay play = player.play(0, true);
		player.device.key(KeyEvent.KEYCODE_MENU);
		assertTrue(Asset.pause);
		player.press(play.tiepTuc);
		assertFalse(Asset.pause);

		player.device.key(KeyEvent.KEYCODE_POWER);
		assertTrue(Asset.pause);
		player.press(play.tiepTuc);
		player.device.key(KeyEvent.KEYCODE_POWER);
		assertFalse("every other press of POWER acts", Asset.pause);

		player.device.pauseApp();
		assertTrue(Asset.pause);
		assertNotNull(play.dialog.getStage());
	}

	@Test
	public void theAppPausingDuringTheNoticeDismissesItFirst() {
		// Without the tap at 400, 300 that Player.play adds, the mission notice is still up when
		// the app pauses.
		player.openMaps();
		player.pickMap(0);
		player.pickGun(true);
		GamePlay play = (GamePlay) player.device.screen();
		player.device.pauseApp();
		assertTrue(Asset.pause);
		assertNotNull(play.dialog.getStage());
		player.press(play.tiepTuc);
		assertFalse(Asset.pause);
	}
}
