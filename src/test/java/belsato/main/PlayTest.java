/*
 * Checks aiming, shooting, reloading and zombie attacks in a game on the town map, driven frame by
 * frame through Player. Together the tests show that a shot spends two bullets: one head shot
 * leaves 28, and five body shots leave 20. They also show that a held fire button shoots again
 * every seventh 30 ms frame.
 */
package belsato.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belsato.Player;
import belsato.control.Asset;
import belsato.zombie.ModelZombie;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	Player player;

	@Before
	public void start() {
		player = new Player();
	}

	@Test
	public void draggingAimsAndTheShootBoxKillsAZombieWithAHeadShot() {
		GamePlay play = player.play(0, true);
		assertFalse("the first touch starts the game", Asset.pause);
		ModelZombie zombie = player.firstZombie(play);
		// far from the crosshair, so that aiming has to drag the view
		zombie.getPosition().x = 150;
		float x = player.camera(play).position.x;

		player.aim(play, zombie, 150, 210);
		assertNotEquals(x, player.camera(play).position.x, 1);
		player.fire();

		// A head shot kills at once and scores 30.
		assertEquals(30, Asset.score);
		assertEquals(28, Asset.bullet);
		assertEquals(1, Asset.countZombieDie);
		assertEquals(1, Asset.countHeadShoot);
		assertEquals(2, zombie.getStateActor());

		ModelZombie body = player.dying(play).first();
		assertEquals("the body lies at the depth where it was shot", zombie.getStep(), body.getStep());
		player.device.frames(3);
		assertEquals(zombie.getStep(), body.getStep());
	}

	@Test
	public void bodyShotsScoreFiveEachAndTheFifthKills() {
		GamePlay play = player.play(0, false);
		ModelZombie zombie = player.firstZombie(play);
		player.aim(play, zombie, 150, 100);
		player.fire();
		// held fire shoots again every 0.2 s: every seventh frame of 30 ms
		player.device.frames(21);
		// The first shot plus three more within 21 frames make four body shots, 4 × 5 = 20 points,
		// and the zombie still runs.
		assertEquals(20, Asset.score);
		assertEquals(0, Asset.countZombieDie);
		assertEquals(0, zombie.getStateActor());

		player.device.frames(7);
		assertEquals(25, Asset.score);
		assertEquals(20, Asset.bullet);
		assertEquals(1, Asset.countZombieDie);
		assertEquals(0, Asset.countHeadShoot);
		assertEquals(2, zombie.getStateActor());

		player.stopFiring();
		player.device.frames(7);
		assertEquals("releasing stops firing", 20, Asset.bullet);
	}

	@Test
	public void anEmptyGunReloadsInTwoPhasesToThirtyBullets() {
		player.play(0, true);
		Asset.bullet = 2;
		player.fire();
		assertEquals(0, Asset.bullet);

		player.device.frames(20);
		assertEquals(0, Asset.bullet);
		player.device.frames(10);
		// The value -15 is what the count holds between the two reload phases, seen at 30 frames
		// (0.9 s); at 60 frames the magazine is full.
		assertEquals(-15, Asset.bullet);
		player.device.frames(30);
		assertEquals(30, Asset.bullet);
	}

	@Test
	public void anAttackingZombieDrainsTheBloodToTheLoseScreen() {
		GamePlay play = player.play(0, true);
		ModelZombie zombie = player.firstZombie(play);
		zombie.setStep(399);

		player.device.frames(1);
		assertEquals(0, player.running(play).size);
		// The zombie has left the running list for the attacking one, and its first hit took 25
		// blood at once.
		assertEquals(75, Asset.blood);
		player.device.frames(16);
		assertEquals(50, Asset.blood);
		player.device.frames(17);
		assertEquals(25, Asset.blood);
		player.device.frames(19);
		// The fourth hit empties the blood, and blood reads 100 again once the lose screen is up.
		assertTrue(player.device.screen() instanceof GameOverLose);
		assertEquals(100, Asset.blood);
	}

	@Test
	public void twoAttackersTakeOneShotEveryFifthOfASecondAndDrainTheBloodAsOne() {
		GamePlay play = player.play(0, true);
		ModelZombie zombie = player.firstZombie(play);
		zombie.setStep(399);
		player.twin(play, zombie);
		player.device.frames(1);
		assertEquals(2, player.attacking(play).size);

		player.fire();
		player.device.frames(21);
		assertEquals(22, Asset.bullet);
		// Four shots of two bullets each leave 22; the two attackers took only 50 blood over 22
		// frames, the same as a single attacker would.
		assertEquals(50, Asset.blood);
	}
}
