/*
 * Hosts the libGDX game view in a RelativeLayout, with an AdMob banner pinned to the top, an
 * interstitial ad, and a GameHelper for Google Play Games sign-in and leaderboards. The game calls
 * the RequestHandler methods from its own thread. Banner, interstitial and exit requests become
 * Message codes posted to mHandle, which acts on them on the main thread. Toasts and sign-in go
 * through runOnUiThread instead. The interstitial uses MainMenuScreen.CHECK_ADMOB as a one-shot
 * flag: RequestBannerFull sets it to 1 and loads, and ShowBannerFull shows the ad only while the
 * flag is 1, then clears it.
 */
package belsato.studio.cf;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import belsato.interfacedialog.ConfirmInterface;
import belsato.interfacedialog.RequestHandler;
import belsato.main.MyGame;
import belsato.menu.MainMenuScreen;

public class MainActivity extends AndroidApplication implements
		RequestHandler, GameHelper.GameHelperListener {

	View gameView;
	MyGame myGame;
	/**
	 * Root view holding the game view first and the banner second, so the banner is drawn over the
	 * game.
	 */
	protected RelativeLayout layout;
	static final int REQUEST_BANNER_FULL = 4;
	private InterstitialAd interstitialAd;

	AdView admobView;

	/**
	 * Ad unit and leaderboard identifiers handed to AdView, InterstitialAd and Games.Leaderboards.
	 */
	static final String ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";
	static final String ID_BANNER_FULL = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	static final String ID_LEADERBOARD = "YOUR_LEADERBOARD_ID";

	// Ad and exit requests come from the game thread and are handled on the UI thread
	@SuppressLint("HandlerLeak")
	private Handler mHandle = new Handler() {
		// Runs on the main thread because this Handler was built without a Looper while the
		// activity was being constructed, so the view and ad calls below happen where Android
		// requires them.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case HIDE_BANNER:
				admobView.setVisibility(View.GONE);
				break;
			case SHOW_BANNER:
				admobView.setVisibility(View.VISIBLE);
				break;
			case EXIT_DIALOG:
				finish();
				break;
			case SHOW_BANNER_FULL:
				// If the load has not finished, CHECK_ADMOB stays 1, so a later ShowBannerFull can
				// still show the ad once it is ready.
				if (!interstitialAd.isLoaded())
					return;
				// Clearing the flag after show() means one RequestBannerFull yields at most one
				// display, even if ShowBannerFull is sent repeatedly.
				if (MainMenuScreen.CHECK_ADMOB == 1) {
					interstitialAd.show();
					MainMenuScreen.CHECK_ADMOB = 0;
				}
				break;
			case REQUEST_BANNER_FULL:
				// The flag is set before loadAd, so a show request arriving during the load is
				// allowed once isLoaded() turns true.
				MainMenuScreen.CHECK_ADMOB = 1;
				interstitialAd.loadAd(new AdRequest.Builder().build());
				break;
			}
		};
	};

	/**
	 * Codes carried in msg.what; they must stay distinct from each other and from
	 * REQUEST_BANNER_FULL (4), because the handler's switch tells them apart only by value.
	 */
	static final int EXIT_DIALOG = 2;
	static final int HIDE_BANNER = 1;
	static final int SHOW_BANNER = 0;
	static final int SHOW_BANNER_FULL = 3;
	static final int SUBMIT_SCORE = 5;
	static final int SHOW_LEADERBOARD = 6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new RelativeLayout(this);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = true;
		// initializeForView builds the GL surface that runs MyGame, which receives this activity.
		gameView = initializeForView(new MyGame(this), cfg);
		layout.addView(gameView);
		setContentView(layout);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(ID_BANNER_FULL);
		interstitialAd.setAdListener(new AdListener() {

		});
		// Added after the game view, so the banner overlays its top edge: full width, wrapped
		// height, aligned to the parent top.
		admobView = createAdView();
		layout.addView(admobView);
		startAdvertising(admobView);
		// setup(this) registers this activity as the sign-in listener and has to run here, before
		// onStart calls gameHelper.onStart.
		if (gameHelper == null) {
			gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
			gameHelper.enableDebugLog(true);
		}
		gameHelper.setup(this);
	}

	private AdView createAdView() {
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(ID_BANNER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		adView.setLayoutParams(params);
		return adView;
	}

	/**
	 * Sends a default ad request for the banner, which is already attached to the layout.
	 */
	private void startAdvertising(AdView adView) {
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Asks the VM to collect garbage each time the activity returns to the foreground.
		Runtime.getRuntime().gc();
		System.gc();
	};

	/**
	 * Builds the exit confirmation but does not show it. The null listener on No just dismisses
	 * it, and setCancelable lets the back key close it.
	 */
	protected Dialog createDialog() {
		AlertDialog.Builder alertboxExit = new AlertDialog.Builder(this);
		alertboxExit.setTitle("Warning !!!");
		alertboxExit.setMessage("Do you want to exit game?");
		alertboxExit.setNeutralButton("Yes",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		alertboxExit.setNegativeButton("No", null);
		alertboxExit.setCancelable(true);

		return alertboxExit.create();
	}

	@Override
	public void confirm(ConfirmInterface iConfirm) {

	}

	public void showAbout() {

	}

	@Override
	public void onInfo() {

	}

	@Override
	public void sendScore(int score) {
		// Forwards to Submit, so the score only reaches the leaderboard when a Games session is
		// signed in.
		Submit(score);
	}

	@Override
	public void onDownload() {

	}

	@Override
	public void showToast(final String string) {
		// Posted to the UI thread because a Toast must be created on a Looper thread, and this is
		// called from the game thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(MainActivity.this, string, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onShare() {

	}

	@Override
	public void onViewScore() {

	}

	@Override
	public void saveLife(byte life) {

	}

	@Override
	public void saveSoundState(boolean state) {

	}

	@Override
	public void saveVibrateState(boolean state) {

	}

	@Override
	public boolean getSoundState() {
		return false;
	}

	@Override
	public boolean getVibrateState() {
		return false;
	}

	@Override
	public byte getLife() {
		return 0;
	}

	@Override
	public void confirmBuyCoins() {

	}

	@Override
	public int getCoins() {
		return 0;
	}

	@Override
	public void setVisableAdmod(final boolean isVisable) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

			}
		});
	}

	@Override
	public byte getLevelPass() {
		return 0;
	}

	@Override
	public void saveLevelPass(byte levelId) {

	}

	@Override
	public void saveCoins(int n) {

	}

	@Override
	protected void onStop() {
		super.onStop();
		Runtime.getRuntime().gc();
		System.gc();
		// Pairs with gameHelper.onStart in onStart, so the Games client connects and disconnects
		// with the activity's visibility.
		gameHelper.onStop();
	}

	@Override
	public void sendScoreWhenDie(int score) {

	}

	private GameHelper gameHelper;

	public void showDialogBuyGame() {

	}

	@Override
	public boolean isBuyGame() {
		return false;
	}

	@Override
	public void showDialogBack() {

	}

	public void onStart() {
		super.onStart();
		gameHelper.onStart(this);
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Lets GameHelper finish sign-in resolutions and leaderboard activities that were started
		// for a result.
		gameHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Frees the banner's resources before the activity itself is torn down.
		admobView.destroy();
		super.onDestroy();
	}

	@Override
	public void onExit() {
		// The handler calls finish() directly for this code, so the activity closes without
		// showing createDialog.
		Message msg = new Message();
		msg.what = EXIT_DIALOG;
		mHandle.sendMessage(msg);
	}

	@Override
	public void ShowBanner() {
		Message msg = new Message();
		msg.what = SHOW_BANNER;
		mHandle.sendMessage(msg);
	}

	@Override
	public void HideBanner() {
		Message msg = new Message();
		msg.what = HIDE_BANNER;
		mHandle.sendMessage(msg);
	}

	@Override
	public void ShowBannerFull() {
		Message msg = new Message();
		msg.what = SHOW_BANNER_FULL;
		mHandle.sendMessage(msg);
	}

	@Override
	public void RequestBannerFull() {
		Message msg = new Message();
		msg.what = REQUEST_BANNER_FULL;
		mHandle.sendMessage(msg);
	}

	@Override
	public void Submit(int score) {
		// When the user is not signed in, the score is dropped; nothing queues it for later.
		if (getSignedInGPGS()) {
			Games.Leaderboards.submitScore(gameHelper.getApiClient(),
					ID_LEADERBOARD, score);
		}
	}

	@Override
	public void Show() {
		// Signed in: opens the leaderboard UI, whose result comes back through onActivityResult
		// under code 10000. Signed out and idle: starts sign-in instead. While a connection is in
		// progress, the tap does nothing.
		if (gameHelper.isSignedIn()) {
			startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(
							gameHelper.getApiClient(), ID_LEADERBOARD),
					10000);
		} else if (!gameHelper.isConnecting()) {
			loginGPGS();
		}
	}

	@Override
	public boolean getSignedInGPGS() {
		return gameHelper.isSignedIn();
	}

	@Override
	public void loginGPGS() {
		// The catch covers only posting the Runnable; beginUserInitiatedSignIn runs later on the
		// UI thread, outside this try.
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					gameHelper.beginUserInitiatedSignIn();
				}
			});
		} catch (final Exception ex) {
		}
	}

}
