/*
 * Robolectric tests of the main menu's ties to the outside: the back key leaving the app, the
 * AdMob banner and interstitial, and the leaderboard button with sign-in and score submission. The
 * ad and Play Games classes used here load and sign in at once and keep the best score in memory.
 * So the helpers below read their effects from the activity's view, its shown dialogs and the
 * intents it starts.
 */
package belsato.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import belsato.Player;
import belsato.control.Asset;
import belsato.main.GamePlay;
import belsato.main.MapLevelScreen;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	Player player;

	@Before
	public void start() {
		player = new Player();
	}

	private int bannerVisibility() {
		// admobView is a private field of the activity, so it is read by reflection.
		View banner = ReflectionHelpers.getField(player.device.activity, "admobView");
		return banner.getVisibility();
	}

	/**
	 * Blood at 0 ends the map in a loss within two frames; the score set here is the one the
	 * leaderboard later shows as submitted.
	 */
	private void loseGameWithScore(int score) {
		player.play(0, true);
		Asset.score = score;
		Asset.blood = 0;
		player.device.frames(2);
	}

	private long leaderboardScore() {
		// Once signed in, a tap at 400,150 on the menu starts the leaderboard activity, whose
		// score extra holds the best score submitted.
		player.device.tap(400, 150);
		Intent board = shadowOf(player.device.activity).getNextStartedActivity();
		return board.getLongExtra("score", 0);
	}

	@Test
	public void playOpensTheMapsAndBackLeavesTheGame() {
		player.openMaps();
		assertTrue(player.device.screen() instanceof MapLevelScreen);
		player.device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.device.screen() instanceof MainMenuScreen);

		player.device.key(KeyEvent.KEYCODE_BACK);
		// A second back press, now on the main menu, finishes the activity.
		assertTrue(player.device.activity.isFinishing());
	}

	@Test
	public void theBannerHidesInPlayAndTheInterstitialShowsOnceLoaded() {
		assertEquals(View.VISIBLE, bannerVisibility());
		// The single dialog is the interstitial, shown once it loaded; ten more frames add no
		// second one.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(0, MainMenuScreen.CHECK_ADMOB);
		player.device.frames(10);
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		loseGameWithScore(0);
		// The banner is gone during play and comes back on the map list, reached by tapping the
		// centre of the lose screen.
		assertEquals(View.GONE, bannerVisibility());
		player.device.tap(400, 240);
		assertTrue(player.device.screen() instanceof MapLevelScreen);
		assertEquals(View.VISIBLE, bannerVisibility());
	}

	@Test
	public void theLeaderboardSignsInThenShowsTheBestScoreSubmitted() {
		// The first tap only signs in and starts no activity.
		player.device.tap(400, 150);
		assertNull(shadowOf(player.device.activity).getNextStartedActivity());

		loseGameWithScore(500);
		player.device.key(KeyEvent.KEYCODE_BACK);
		loseGameWithScore(300);
		player.device.key(KeyEvent.KEYCODE_BACK);
		// 500 was submitted, then 300; the board keeps the higher one.
		assertEquals(500, leaderboardScore());

		GamePlay play = player.play(0, true);
		Asset.score = 900;
		// Leaving a map mid-play through the tap at 737,427 and the thoat button also submits its
		// score, so 900 replaces 500.
		player.device.tap(737, 427);
		player.press(ReflectionHelpers.getField(play, "thoat"));
		assertEquals(900, leaderboardScore());
	}
}
