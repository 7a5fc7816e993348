/*
 * Checks the menu that Mulai's Play button opens. It covers which game each button records in
 * Pilihan, when the level dialog options shows, and which intents the menu fires. openMenu() is
 * the shared way in and is also used by BelajarHirungTest. assertStartsDrill checks that a fired
 * intent resolves to BelajarHirung through the manifest.
 */
package belajar.berhitung.angka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DuaTest
{
	/** Mulai's Play, then the activity that its intent resolves to. */
	static Dua openMenu()
	{
		Mulai mulai = (Mulai) App.launch();
		App.click(mulai, R.id.play_activity);
		Intent play = App.started(mulai);
		// Play fires an intent by action name alone, so App.start must find Dua through the
		// manifest.
		assertEquals("belajar.berhitung.angka.Dua", play.getAction());
		return (Dua) App.start(play);
	}

	private static void assertStartsDrill(Dua dua)
	{
		Intent start = App.started(dua);
		assertEquals("belajar.berhitung.angka.BelajarHirung", start.getAction());
		assertEquals(BelajarHirung.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(start, 0).activityInfo.name);
	}

	@Test
	public void playOpensTheMenu()
	{
		Dua dua = openMenu();

		assertEquals(0, Pilihan.game_type);
		assertTrue(dua.findViewById(R.id.start_addition).isShown());
		assertFalse(dua.options.isShowing());
	}

	@Test
	public void operationAsksForLevelThenStartsTheDrill()
	{
		int[] operations = { R.id.start_addition, R.id.start_subtraction, R.id.start_multiplication,
				R.id.start_division };
		int[] levels = { R.id.basic_option, R.id.advance_option, R.id.expert_option, R.id.basic_option };
		Dua dua = openMenu();
		for (int k = 0; k < operations.length; k++)
		{
			App.click(dua, operations[k]);
			assertEquals(k + 1, Pilihan.game_type);
			assertTrue(dua.options.isShowing());

			dua.options.findViewById(levels[k]).performClick();
			// Division takes basic, so k = 3 gives level 1 again.
			assertEquals(k % 3 + 1, Pilihan.game_level);
			assertFalse(dua.options.isShowing());
			assertStartsDrill(dua);
		}
	}

	@Test
	public void backOptionOnlyClosesTheLevelDialog()
	{
		Dua dua = openMenu();

		App.click(dua, R.id.start_addition);
		dua.options.findViewById(R.id.back_option).performClick();
		assertFalse(dua.options.isShowing());
		// No level was chosen, so it stays 0 and nothing starts.
		assertEquals(0, Pilihan.game_level);
		assertNull(shadowOf(dua).getNextStartedActivity());
	}

	@Test
	public void tablesAndNumbersStartWithoutTheDialog()
	{
		Dua dua = openMenu();

		App.click(dua, R.id.start_tables);
		assertEquals(5, Pilihan.game_type);
		assertStartsDrill(dua);

		App.click(dua, R.id.start_numbers);
		assertEquals(6, Pilihan.game_type);
		assertStartsDrill(dua);
		// Neither game opens the level dialog.
		assertFalse(dua.options.isShowing());
	}

	@Test
	public void memoryMatchOpensTheStoreSearch()
	{
		Dua dua = openMenu();

		App.click(dua, R.id.MemoryMatch);
		Intent store = App.started(dua);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Example Studio", store.getDataString());

		// no store app: the tap must not crash the menu
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		App.click(dua, R.id.MemoryMatch);
		assertFalse(dua.isFinishing());
	}

	@Test
	public void menuLoadsNoSoundWhileSoundIsOff() throws Exception
	{
		Mulai mulai = (Mulai) App.launch();
		// The checkbox on Mulai turns sound off before the menu opens.
		App.click(mulai, R.id.checkbox);
		App.click(mulai, R.id.play_activity);
		Dua dua = (Dua) App.start(App.started(mulai));

		// spSecond is private, so it is read by reflection. The test takes null to mean no sound
		// was loaded.
		java.lang.reflect.Field pool = Dua.class.getDeclaredField("spSecond");
		pool.setAccessible(true);
		assertNull(pool.get(dua));
	}
}
