package belsato.control;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests for touch points against the screens' button areas.
 */
public class OverlapTester {

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		// Edges count as inside; a zero-size rectangle matches only its own corner.
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
