package belsato.main;

/**
 * Result of a won campaign map; it acts as the lose screen does.
 */
public class GameOverWin extends GameOverLose {

	public GameOverWin(MyGame game) {
		super(game);
		// Set after super(), which has already assigned "Game over".
		result = "You win!";
	}
}
