/*
 * Checks the step at which a new zombie first leaves state 0, for given maps and endless levels,
 * by stepping it one step at a time.
 */
package belsato.zombie;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import belsato.control.Asset;
import belsato.main.MapLevelScreen;

public class ModelZombieTest {

	private int stepsToAttack(int map, int endlessLevel) {
		// Both statics are set before the zombie is built, because the test expects the zombie to
		// read them for its attack step.
		MapLevelScreen.screen = map;
		Asset.LEVEL_ENDLESS = endlessLevel;
		ModelZombie zombie = new ModelZombie();
		while (zombie.getStateActor() == 0)
			zombie.setStep();
		return zombie.getStep();
	}

	@Test
	public void zombiesAttackAtTheStepOfTheirMapAndEndlessLevel() {
		// Maps 0 and 2 at endless level 1 attack at step 400, map 3 at step 360, and map 1 at
		// endless level 4 also at step 360.
		assertEquals(400, stepsToAttack(0, 1));
		assertEquals(400, stepsToAttack(2, 1));
		assertEquals(360, stepsToAttack(3, 1));
		assertEquals(360, stepsToAttack(1, 4));
	}
}
