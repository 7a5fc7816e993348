/*
 * Checks the start screen: the ad view and buttons, the sound checkbox and the shared
 * Pilihan.sound_selector it sets, and the store intents. It also checks the two ways back closes
 * the app: a confirm dialog from the back key and a rate dialog from onBackPressed. connect() sets
 * the mobile network for the rate button. prefs() opens the file where a rating is kept, so a
 * later launch skips the dialog.
 */
package belajar.berhitung.angka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MulaiTest
{
	/**
	 * The store page that the rate buttons open for this package.
	 */
	private static final String DETAILS = "market://details?id=belajar.berhitung.angka";

	@Test
	public void launcherOpensStartScreenWithSoundOn()
	{
		Mulai mulai = (Mulai) App.launch();

		assertTrue(mulai.findViewById(R.id.adView) instanceof AdView);
		for (int id : new int[] { R.id.play_activity, R.id.rate_it, R.id.free_apps })
			assertTrue(((Button) mulai.findViewById(id)).getText().length() > 0);
		// Sound starts on: the selector is 1 and both sound ids are nonzero.
		assertTrue(((CheckBox) mulai.findViewById(R.id.checkbox)).isChecked());
		assertEquals(1, Pilihan.sound_selector);
		assertNotEquals(0, mulai.backSoundId);
		assertNotEquals(0, mulai.buttonSoundId);
	}

	@Test
	public void rateAndFreeAppsOpenTheStore()
	{
		Mulai mulai = (Mulai) App.launch();

		App.click(mulai, R.id.rate_it);
		Intent rate = App.started(mulai);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(DETAILS, rate.getDataString());

		App.click(mulai, R.id.free_apps);
		assertEquals("market://search?q=pub:Example Studio", App.started(mulai).getDataString());
	}

	@Test
	public void checkboxTurnsSoundOffAndOnAgain()
	{
		Mulai mulai = (Mulai) App.launch();

		App.click(mulai, R.id.checkbox);
		assertEquals(0, Pilihan.sound_selector);
		// Off means the selector is 0 and both ids are cleared. Checking the box again loads them
		// anew.
		assertEquals(0, mulai.backSoundId);
		assertEquals(0, mulai.buttonSoundId);

		App.click(mulai, R.id.checkbox);
		assertEquals(1, Pilihan.sound_selector);
		assertNotEquals(0, mulai.backSoundId);
		assertNotEquals(0, mulai.buttonSoundId);
	}

	@Test
	public void backKeyAsksBeforeClosing()
	{
		Mulai mulai = (Mulai) App.launch();

		// True means the key was consumed and the dialog shown instead of closing.
		assertTrue(mulai.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertEquals("Tutup Aplikasi?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the dismiss that the button posted, so isShowing reflects it.
		ShadowLooper.idleMainLooper();
		assertFalse(ask.isShowing());
		assertFalse(mulai.isFinishing());

		mulai.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(mulai.isFinishing());
	}

	@Test
	public void backShowsRateDialogAndExitCloses()
	{
		Mulai mulai = (Mulai) App.launch();

		mulai.onBackPressed();
		assertTrue(mulai.rateDialog.isShowing());
		// exit_first finishes at once, without opening the store.
		mulai.rateDialog.findViewById(R.id.exit_first).performClick();
		assertTrue(mulai.isFinishing());
	}

	@Test
	public void rateOnlineStoresRatedSoBackThenCloses()
	{
		Mulai mulai = (Mulai) App.launch();
		connect(true);

		mulai.onBackPressed();
		mulai.rateDialog.findViewById(R.id.rate_first).performClick();
		// Rating while online stores rated, opens the details page and finishes.
		assertTrue(prefs().getBoolean("rated", false));
		assertEquals(DETAILS, App.started(mulai).getDataString());
		assertTrue(mulai.isFinishing());

		// The preference stays in the application, so a new launch skips the dialog and back
		// closes at once.
		Mulai again = (Mulai) App.launch();
		again.onBackPressed();
		assertFalse(again.rateDialog.isShowing());
		assertTrue(again.isFinishing());
	}

	@Test
	public void rateOfflineSaysNoDataConnectionAndStoresNothing()
	{
		Mulai mulai = (Mulai) App.launch();
		connect(false);

		mulai.onBackPressed();
		mulai.rateDialog.findViewById(R.id.rate_first).performClick();
		// While offline, the tap only shows a toast. No rated key is written, not even false.
		assertEquals("NO DATA CONNECTION", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().contains("rated"));
	}

	private static SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("mySharedPreferencesmaths", Context.MODE_PRIVATE);
	}

	private static void connect(boolean mobile)
	{
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile is set connected or disconnected and wifi is set to null, so the mobile state
		// alone decides.
		NetworkInfo.State state = mobile ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		NetworkInfo.DetailedState detail = mobile ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED;
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo
				.newInstance(detail, ConnectivityManager.TYPE_MOBILE, 0, true, state));
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
	}
}
