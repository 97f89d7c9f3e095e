/*
 * Checks the app's launch path under Robolectric: the package's launch intent must name _gate,
 * which finishes itself and starts listview, whose list must have more than three rows with the
 * fourth showing a fixed label.
 */
package galmetix.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherStartsTheHomeListWithItsBuiltInRows() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(_gate.class.getName(), launch.getComponent().getClassName());
		// setup() drives create, start and resume, so _gate has already finished and queued its
		// next activity before the checks below.
		_gate gate = Robolectric.buildActivity(_gate.class, launch).setup().get();
		assertTrue(gate.isFinishing());
		Intent next = shadowOf(gate).getNextStartedActivity();
		assertEquals(listview.class.getName(), next.getComponent().getClassName());

		listview home = Robolectric.buildActivity(listview.class, next).setup().get();
		ListView list = home.findViewById(R.id.myListview);
		// getChildCount counts only rows the ListView has laid out, so this guards getChildAt(3)
		// against returning null.
		assertTrue(list.getChildCount() > 3);
		IconTextView weather = (IconTextView) list.getChildAt(3);
		assertEquals("기상청날씨", ((TextView) weather.findViewById(R.id.dataItem01)).getText().toString());
	}
}
