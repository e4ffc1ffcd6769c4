/*
 * Declares the calls the game makes into its platform layer: ads, coins, buying the game, scores,
 * sign-in, sharing, toasts, confirmations and saved life, level, sound and vibration settings. In
 * the shown code, GamePlay calls HideBanner when it is built, sendScore when the player leaves for
 * the main menu, Submit when a round ends, and showToast when play switches to endless mode.
 */
package belsato.interfacedialog;

public interface RequestHandler {
	/**
	 * Show quang cao Popup
	 */
	public void ShowBannerFull();

	/**
	 * gia lap getCoin
	 */
	public int getCoins();

	/**
	 * lay trang thai cua game
	 * 
	 * @return buygame
	 */
	public boolean isBuyGame();

	public void showDialogBuyGame();

	public void showDialogBack();

	public void confirmBuyCoins();

	public void Show();

	public void HideBanner();

	/**
	 * GamePlay calls this from its quit buttons, before it switches to the main menu.
	 */
	public void sendScore(int score);

	public void sendScoreWhenDie(int score);

	/**
	 * GamePlay calls this once as a round ends, on both the lose and the win path, before it shows
	 * the result screen.
	 */
	public void Submit(int score);

	public boolean getSignedInGPGS();

	public void loginGPGS();

	public void onViewScore();

	public void onShare();

	public void onDownload();

	public void onExit();

	public void showToast(String string);

	public void setVisableAdmod(boolean isVisiable);

	public void saveCoins(int intCoins);

	public void confirm(ConfirmInterface confirmInterface);

	public void onInfo();

	public void saveLife(byte life);

	public byte getLife();

	public void saveLevelPass(byte level);

	public byte getLevelPass();
	public void RequestBannerFull();
	/**
	 * Show quang cao Banner
	 */
	public void ShowBanner();
	public void saveSoundState(boolean isSound);
	public boolean getSoundState();
	public boolean getVibrateState();
	public void saveVibrateState(boolean isVibrate);

}
