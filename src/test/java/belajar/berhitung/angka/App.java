/*
 * Walks the app from screen to screen the way the system would. launch() and start() resolve an
 * intent through the package manager and bring up the activity that answers it. started() returns
 * the intent that this activity then fired, so tests chain click, started and start.
 */
package belajar.berhitung.angka;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts activities as the app joins them: its launcher entry, then the intents it starts. */
final class App
{
	static Activity launch()
	{
		return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("belajar.berhitung.angka"));
	}

	/** Resolves the intent through the package manager and opens what answers it. */
	static Activity start(Intent intent)
	{
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		assertNotNull("nothing answers " + intent, info);
		try
		{
			Class<? extends Activity> type = Class.forName(info.activityInfo.name)
					.asSubclass(Activity.class);
			// setup() runs create, start and resume and makes the activity visible, so its views
			// take clicks at once.
			return Robolectric.buildActivity(type, intent).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	/** The intent that the activity started last. */
	static Intent started(Activity from)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return intent;
	}

	static void click(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
	}
}
