package belsato.interfacedialog;

/**
 * Callbacks for a yes/no confirmation
 * 
 */

public interface ConfirmInterface {
	/**
	 * Called when the user accepts the confirmation; no() is the decline path, and only one of the
	 * two is expected per prompt.
	 */
	public void yes();

	public void no();
}
