/*
 * Turns one-finger drags into camera movement for aiming and ignores every other gesture. It keeps
 * only the camera it was given and reads Asset.pause on each drag.
 */
package belsato.control;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;

import belsato.main.GamePlay;

/**
 * Aiming: a drag moves the background camera, whose centre is the crosshair. Every gesture returns
 * false, so the touches still reach GamePlay.
 */
public class CameraController implements GestureListener {

	private OrthographicCamera camera;

	public CameraController(OrthographicCamera camera, GamePlay gamePlay) {
		this.camera = camera;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Moves against the finger in x and with it in y, because screen y grows downward while
		// world y grows upward; zoom turns pixels into world units. At zoom 1, a 10-pixel drag to
		// the right moves the camera 10 units left, so the scene follows the finger.
		if (!Asset.pause)
			camera.position.add(-deltaX * camera.zoom, deltaY * camera.zoom, 0);
		return false;
	}

	@Override public boolean touchDown(float x, float y, int pointer, int button) { return false; }

	@Override public boolean tap(float x, float y, int count, int button) { return false; }

	@Override public boolean longPress(float x, float y) { return false; }

	@Override public boolean fling(float velocityX, float velocityY, int button) { return false; }

	@Override public boolean panStop(float x, float y, int pointer, int button) { return false; }

	@Override public boolean zoom(float initialDistance, float distance) { return false; }

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}
}
