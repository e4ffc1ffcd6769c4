/*
 * Spawns and draws zombies once per frame. While the game is not paused, it advances a spawn clock
 * and the shared play time. When the clock passes the mode's interval, it adds a random batch of
 * running zombies to one Zombie instance, which then draws them all.
 */
package belsato.zombie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import belsato.control.Asset;
import belsato.main.MapLevelScreen;

public class ListZombie {
	int ran;
	float time;
	Zombie zombieSpare;
	Zombie zombie;
	private int maxZombie; // so luong zombie lon nhat
	private int countZombie; // dem so luong zombie run

	public ListZombie(int maxZombie, SpriteBatch batchZombie,
			OrthographicCamera cameraZombie) {
		zombie = new Zombie(cameraZombie, batchZombie);
		this.maxZombie = maxZombie;
		// Starts at 1 and grows by each batch, and the cap is checked before a batch. So with max
		// 10, 8 spawned and a batch of 3, the last batch brings the total to 11.
		this.countZombie = 1;
	}

	public void drawArrayZombie() {
		if (!Asset.pause) {
			time += Gdx.graphics.getDeltaTime();
			Asset.timePlay += Gdx.graphics.getDeltaTime();
		}
		if (Asset.isCAMPAIGN) {
			if (time > Asset.deltaTimeZombie && countZombie <= maxZombie
					&& !Asset.pause) {
				time = 0;
				// random zombie
				if (MapLevelScreen.screen == 0
						|| MapLevelScreen.screen == 1) {
					ran = MathUtils.random(1, 2);
				} else {
					ran = MathUtils.random(2, 3);
				}
				countZombie += ran;
				for (int i = 0; i < ran; i++) {
					zombie.loadZombieRun();
				}
				Gdx.app.log(
						this.getClass().toString(),
						Asset.timePlay
								+ " time");
			}
		} else {
			if (time > Asset.deltaTimeEndless) {
				if (!Asset.pause) {
					time = 0;
					// random zombie
					if (Asset.LEVEL_ENDLESS <= 3) {
						ran = MathUtils.random(1, 2);
					} else {
						ran = MathUtils.random(2, 3);
					}
					for (int i = 0; i < ran; i++) {
						zombie.loadZombieRun();
					}
				}

			}
		}
		// draw zombie
		zombie.drawArrZombie();
	}

}
