/*
 * Checks the start-up path on a simulated device: a fresh GameDevice opens on the loading screen,
 * and after 40 frames it shows the main menu with its music playing and the ad banner visible.
 */
package belsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import android.view.View;

import com.google.android.gms.ads.AdView;

import belsato.control.Asset;
import belsato.device.GameDevice;
import belsato.main.LoadingScreen;
import belsato.menu.MainMenuScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsThroughTheLoadingScreenToTheMainMenuWithItsMusicAndBanner() {
		GameDevice device = new GameDevice();
		assertTrue(device.screen() instanceof LoadingScreen);

		device.frames(40);

		assertTrue(device.screen() instanceof MainMenuScreen);
		assertTrue(Asset.musicMainMenu.isPlaying());
		// The banner view is private to the activity, so the test reads it by reflection.
		AdView banner = ReflectionHelpers.getField(device.activity, "admobView");
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
